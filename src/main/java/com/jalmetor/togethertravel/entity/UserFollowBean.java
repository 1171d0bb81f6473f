/*
 * Wraps a result string and a DataBean holding only is_follow; there is no msg field to read.
 */
package com.jalmetor.togethertravel.entity;

/**
 * Reply of v3_followUser, read for the new follow state only.
 */
public class UserFollowBean {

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

        /**
         * The follow state is text, not a boolean: compare it with equals rather than ==, and
         * expect null when it is absent.
         */
        private String is_follow;

        public String getIs_follow() {
            return is_follow;
        }

        public void setIs_follow(String is_follow) {
            this.is_follow = is_follow;
        }
    }
}
