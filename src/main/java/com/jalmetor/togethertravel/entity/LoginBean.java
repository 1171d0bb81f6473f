/*
 * Carries a result, a msg and one DataBean describing the logged-in user: id, token, name, avatar,
 * type, sex, a share_code and a nested EasemobInfoBean holding a username and password. Only the
 * nested classes are Serializable, and both are static nested, so serializing a DataBean writes it
 * and its easemob_info without touching the outer LoginBean.
 */
package com.jalmetor.togethertravel.entity;

import java.io.Serializable;

/**
 * Reply of login and third_login. Its DataBean is passed whole between screens, so it is
 * Serializable.
 */
public class LoginBean {

    private String result;
    private String msg;
    /**
     * Null until setData runs, so getData().getUser_id() needs a null check first.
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

    /**
     * No serialVersionUID is declared, so the JVM derives one from the field layout; adding or
     * removing a field makes previously serialized copies fail to load with InvalidClassException.
     */
    public static class DataBean implements Serializable {

        private String user_id;
        /**
         * Kept as one String alongside the rest of the user data, so it is written out with the
         * other fields whenever a DataBean is serialized.
         */
        private String user_token;
        private String user_name;
        private String user_avatar;
        private String user_type;
        private String user_sex;
        private String share_code;
        /**
         * This type must stay Serializable itself: serializing a DataBean whose easemob_info is
         * not null writes this object too, and a non-serializable type here would throw
         * NotSerializableException.
         */
        private EasemobInfoBean easemob_info;

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public String getUser_token() {
            return user_token;
        }

        public void setUser_token(String user_token) {
            this.user_token = user_token;
        }

        public String getUser_name() {
            return user_name;
        }

        public void setUser_name(String user_name) {
            this.user_name = user_name;
        }

        public String getUser_avatar() {
            return user_avatar;
        }

        public void setUser_avatar(String user_avatar) {
            this.user_avatar = user_avatar;
        }

        public String getUser_type() {
            return user_type;
        }

        public void setUser_type(String user_type) {
            this.user_type = user_type;
        }

        public String getUser_sex() {
            return user_sex;
        }

        public void setUser_sex(String user_sex) {
            this.user_sex = user_sex;
        }

        public String getShare_code() {
            return share_code;
        }

        public void setShare_code(String share_code) {
            this.share_code = share_code;
        }

        public EasemobInfoBean getEasemob_info() {
            return easemob_info;
        }

        public void setEasemob_info(EasemobInfoBean easemob_info) {
            this.easemob_info = easemob_info;
        }

        public static class EasemobInfoBean implements Serializable {

            private String username;
            private String password;

            public String getUsername() {
                return username;
            }

            public void setUsername(String username) {
                this.username = username;
            }

            public String getPassword() {
                return password;
            }

            public void setPassword(String password) {
                this.password = password;
            }
        }
    }
}
