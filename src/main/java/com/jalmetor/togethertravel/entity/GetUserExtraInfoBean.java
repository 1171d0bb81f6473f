/*
 * Carries a result and a list of profile entries, each with a label, nickname, birthday, sex and
 * image, all kept as strings. The data field is a List, so even a single profile arrives as one
 * list entry rather than as a single object.
 */
package com.jalmetor.togethertravel.entity;

import java.util.List;

/**
 * Reply of v2_getUserBingInfo: the profile a third-party login brought along.
 */
public class GetUserExtraInfoBean {

    private String result;
    /**
     * Null until setData is called; an empty list and a null list are distinct states that a
     * reader has to check for.
     */
    private List<DataBean> data;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String user_label;
        private String user_nickname;
        /**
         * Held as plain text with no date parsing, so its format is whatever string was set.
         */
        private String user_birthday;
        private String user_sex;
        private String user_image;

        public String getUser_label() {
            return user_label;
        }

        public void setUser_label(String user_label) {
            this.user_label = user_label;
        }

        public String getUser_nickname() {
            return user_nickname;
        }

        public void setUser_nickname(String user_nickname) {
            this.user_nickname = user_nickname;
        }

        public String getUser_birthday() {
            return user_birthday;
        }

        public void setUser_birthday(String user_birthday) {
            this.user_birthday = user_birthday;
        }

        public String getUser_sex() {
            return user_sex;
        }

        public void setUser_sex(String user_sex) {
            this.user_sex = user_sex;
        }

        public String getUser_image() {
            return user_image;
        }

        public void setUser_image(String user_image) {
            this.user_image = user_image;
        }
    }
}
