/*
 * Carries the reply that lists users for one destination: a result status and message, then data
 * as a list of DataBean, one per user, each holding image, id, age, nickname, label, sex and
 * follow flag as strings.
 */
package com.jalmetor.togethertravel.entity;

import java.util.List;

/**
 * Reply of v3_userSelectDestination: the users who picked one destination.
 */
public class userselectbean {

    private String result;
    private String msg;
    /**
     * A list, unlike the single data object in the other replies in this package, so a null or
     * empty value means no users; the class itself never substitutes an empty list.
     */
    private List<DataBean> data;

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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One row per user; every field is a String, so age must be parsed before numeric use and
     * is_follow compared as text.
     */
    public static class DataBean {

        private String user_image;
        private String user_id;
        private String user_age;
        private String user_nickname;
        private String user_label;
        private String user_sex;
        /**
         * Follow state as sent by the server; setting it here changes only this object, not
         * anything on the server.
         */
        private String is_follow;

        public String getUser_image() {
            return user_image;
        }

        public void setUser_image(String user_image) {
            this.user_image = user_image;
        }

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public String getUser_age() {
            return user_age;
        }

        public void setUser_age(String user_age) {
            this.user_age = user_age;
        }

        public String getUser_nickname() {
            return user_nickname;
        }

        public void setUser_nickname(String user_nickname) {
            this.user_nickname = user_nickname;
        }

        public String getUser_label() {
            return user_label;
        }

        public void setUser_label(String user_label) {
            this.user_label = user_label;
        }

        public String getUser_sex() {
            return user_sex;
        }

        public void setUser_sex(String user_sex) {
            this.user_sex = user_sex;
        }

        public String getIs_follow() {
            return is_follow;
        }

        public void setIs_follow(String is_follow) {
            this.is_follow = is_follow;
        }
    }
}
