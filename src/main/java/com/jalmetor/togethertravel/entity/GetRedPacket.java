/*
 * Carries a result and one DataBean holding two flags, is_given and is_tel, both as strings. Their
 * values are not checked here, so whatever text is set comes back unchanged, and each reads null
 * until its setter runs.
 */
package com.jalmetor.togethertravel.entity;

/**
 * Reply of v2_getUserGiven: whether the user may still take the red packet.
 */
public class GetRedPacket {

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

        private String is_given;
        private String is_tel;

        public String getIs_given() {
            return is_given;
        }

        public void setIs_given(String is_given) {
            this.is_given = is_given;
        }

        public String getIs_tel() {
            return is_tel;
        }

        public void setIs_tel(String is_tel) {
            this.is_tel = is_tel;
        }
    }
}
