/*
 * Holds one user profile as a result, a msg and a DataBean of nineteen string fields, from contact
 * details and birthday to follow counts and a price. Every field, numeric ones included, is a
 * String that stays null until set. Any count, age or price must therefore be checked for null and
 * parsed before arithmetic.
 */
package com.jalmetor.togethertravel.entity;

/**
 * Reply of user_information and v2_userInfo: the profile of a user.
 */
public class UserInfoBean {

    private String result;
    private String msg;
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

        /**
         * The field is spelled user_imgae, and its getter and setter follow that spelling. If a
         * name-based mapper such as the Gson seen in WechatInfoBean fills this class, the field
         * name is the key it reads, so renaming only the field here would leave it null.
         */
        private String user_imgae;
        private String user_nickname;
        private String user_tel;
        private String user_email;
        private String user_sex;
        private String user_birthday;
        private String user_label;
        private String user_place;
        private String user_profession;
        private String user_interest;
        private String user_declaration;
        /**
         * Age is held as its own text rather than derived from user_birthday; nothing here keeps
         * the two in step, so they can disagree.
         */
        private String user_age;
        /**
         * follow_num and is_follow_num are separate counts kept as strings; Integer.parseInt("12")
         * gives 12, but a null or empty value throws, so check before parsing.
         */
        private String follow_num;
        private String is_follow_num;
        /**
         * A flag kept as text; compare it with equals rather than ==, since two equal strings need
         * not be the same object.
         */
        private String user_is_realname;
        private String des_id;
        private String is_des_id;
        /**
         * UserFollowBean carries a field of the same name and type, so the state returned by a
         * follow toggle can be copied straight in through setIs_follow.
         */
        private String is_follow;
        /**
         * The price is a String; Double.parseDouble("15.5") gives 15.5 and null throws, so parse
         * only after a null check.
         */
        private String user_price;

        public String getUser_imgae() {
            return user_imgae;
        }

        public void setUser_imgae(String user_imgae) {
            this.user_imgae = user_imgae;
        }

        public String getUser_nickname() {
            return user_nickname;
        }

        public void setUser_nickname(String user_nickname) {
            this.user_nickname = user_nickname;
        }

        public String getUser_tel() {
            return user_tel;
        }

        public void setUser_tel(String user_tel) {
            this.user_tel = user_tel;
        }

        public String getUser_email() {
            return user_email;
        }

        public void setUser_email(String user_email) {
            this.user_email = user_email;
        }

        public String getUser_sex() {
            return user_sex;
        }

        public void setUser_sex(String user_sex) {
            this.user_sex = user_sex;
        }

        public String getUser_birthday() {
            return user_birthday;
        }

        public void setUser_birthday(String user_birthday) {
            this.user_birthday = user_birthday;
        }

        public String getUser_label() {
            return user_label;
        }

        public void setUser_label(String user_label) {
            this.user_label = user_label;
        }

        public String getUser_place() {
            return user_place;
        }

        public void setUser_place(String user_place) {
            this.user_place = user_place;
        }

        public String getUser_profession() {
            return user_profession;
        }

        public void setUser_profession(String user_profession) {
            this.user_profession = user_profession;
        }

        public String getUser_interest() {
            return user_interest;
        }

        public void setUser_interest(String user_interest) {
            this.user_interest = user_interest;
        }

        public String getUser_declaration() {
            return user_declaration;
        }

        public void setUser_declaration(String user_declaration) {
            this.user_declaration = user_declaration;
        }

        public String getUser_age() {
            return user_age;
        }

        public void setUser_age(String user_age) {
            this.user_age = user_age;
        }

        public String getFollow_num() {
            return follow_num;
        }

        public void setFollow_num(String follow_num) {
            this.follow_num = follow_num;
        }

        public String getIs_follow_num() {
            return is_follow_num;
        }

        public void setIs_follow_num(String is_follow_num) {
            this.is_follow_num = is_follow_num;
        }

        public String getUser_is_realname() {
            return user_is_realname;
        }

        public void setUser_is_realname(String user_is_realname) {
            this.user_is_realname = user_is_realname;
        }

        public String getDes_id() {
            return des_id;
        }

        public void setDes_id(String des_id) {
            this.des_id = des_id;
        }

        public String getIs_des_id() {
            return is_des_id;
        }

        public void setIs_des_id(String is_des_id) {
            this.is_des_id = is_des_id;
        }

        public String getIs_follow() {
            return is_follow;
        }

        public void setIs_follow(String is_follow) {
            this.is_follow = is_follow;
        }

        public String getUser_price() {
            return user_price;
        }

        public void setUser_price(String user_price) {
            this.user_price = user_price;
        }
    }
}
