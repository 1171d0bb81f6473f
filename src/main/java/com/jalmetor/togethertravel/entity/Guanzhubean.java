/*
 * Carries a result, a msg and one DataBean with two strings, is_follow and follow_num.
 */
package com.jalmetor.togethertravel.entity;

/**
 * Reply of v3_followUser: the follow state and follower count after following or unfollowing.
 */
public class Guanzhubean {

    private String result;
    private String msg;
    /**
     * Null until setData runs, so check it before reading is_follow or follow_num.
     */
    private DataBean data;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String is_follow;
        /**
         * A count kept as a String, so displaying it needs no conversion, but arithmetic needs
         * parsing: Integer.parseInt("12") gives 12, while a null value throws
         * NumberFormatException.
         */
        private String follow_num;

        public String getIs_follow() {
            return is_follow;
        }

        public void setIs_follow(String is_follow) {
            this.is_follow = is_follow;
        }

        public String getFollow_num() {
            return follow_num;
        }

        public void setFollow_num(String follow_num) {
            this.follow_num = follow_num;
        }
    }
}
