/*
 * Carries the real-name reply: result and msg at the top, and in DataBean the name, number, avatar
 * and two uploaded image references, all as strings with getter/setter pairs named after the
 * reply's keys.
 */
package com.jalmetor.togethertravel.entity;

/**
 * Reply of v3_realname_deatail: the real-name details the user sent.
 */
public class namestatesbean {

    private String result;
    /**
     * Server message kept beside result; both are plain strings, and either may be null if the
     * reply omits it.
     */
    private String msg;
    /**
     * Null when the reply carries no data object, so getData() needs a check before its fields are
     * read.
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

        private String name;
        private String num;
        private String user_avatar;
        /**
         * realname_image1 and realname_image2 are two separate fields, not a list, so a third
         * image has no place here.
         */
        private String realname_image1;
        private String realname_image2;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public String getUser_avatar() {
            return user_avatar;
        }

        public void setUser_avatar(String user_avatar) {
            this.user_avatar = user_avatar;
        }

        public String getRealname_image1() {
            return realname_image1;
        }

        public void setRealname_image1(String realname_image1) {
            this.realname_image1 = realname_image1;
        }

        public String getRealname_image2() {
            return realname_image2;
        }

        public void setRealname_image2(String realname_image2) {
            this.realname_image2 = realname_image2;
        }
    }
}
