/*
 * Carries a result and one DataBean whose single field, is_fried, is a string. Reading it goes
 * through getData().getIs_fried(), which throws NullPointerException if setData was never called.
 */
package com.jalmetor.togethertravel.entity;

/**
 * Reply of user_is_friend.
 */
public class IsFriendBean {

    private String result;
    private DataBean data;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String is_fried;

        public String getIs_fried() {
            return is_fried;
        }

        public void setIs_fried(String is_fried) {
            this.is_fried = is_fried;
        }
    }
}
