/*
 * Holds a reply with a result string, a message string and a list of people entries. Each entry
 * gives an id, image, nickname, sex, label, age, place, profession, declaration, interest and four
 * flag-like values, all as strings. The outer class and nested DataBean are plain holders with one
 * getter and setter per field and no checks, so unset fields stay null. Unlike CustomDetailBean,
 * neither class implements Serializable, so Java serialization of these objects would throw
 * NotSerializableException.
 */
package com.jalmetor.togethertravel.entity;

import java.util.List;

public class FansListBean {
    private String result;
    private String msg;
    /**
     * Kept and returned as the same list object and null until set, so an empty list and a missing
     * one are different states that callers must tell apart.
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
     * Static nested, so entries can be created on their own, as in new FansListBean.DataBean(),
     * without an outer instance.
     */
    public static class DataBean {

        private String people_id;
        private String people_image;
        private String people_nickname;
        private String people_sex;
        private String people_label;
        /**
         * Age is a string, so sorting entries by it compares text: "9" sorts after "10" unless
         * callers parse it first.
         */
        private String people_age;
        private String people_place;
        private String people_profession;
        private String people_declaration;
        private String people_interest;
        /**
         * is_fried, is_top, people_is_realname and is_follow are plain strings, and no accepted
         * values are enforced here. Any check on them compares strings, and null means the value
         * was never set.
         */
        private String is_fried;
        private String is_top;
        private String people_is_realname;
        private String is_follow;

        public String getPeople_id() {
            return people_id;
        }

        public void setPeople_id(String people_id) {
            this.people_id = people_id;
        }

        public String getPeople_image() {
            return people_image;
        }

        public void setPeople_image(String people_image) {
            this.people_image = people_image;
        }

        public String getPeople_nickname() {
            return people_nickname;
        }

        public void setPeople_nickname(String people_nickname) {
            this.people_nickname = people_nickname;
        }

        public String getPeople_sex() {
            return people_sex;
        }

        public void setPeople_sex(String people_sex) {
            this.people_sex = people_sex;
        }

        public String getPeople_label() {
            return people_label;
        }

        public void setPeople_label(String people_label) {
            this.people_label = people_label;
        }

        public String getPeople_age() {
            return people_age;
        }

        public void setPeople_age(String people_age) {
            this.people_age = people_age;
        }

        public String getPeople_place() {
            return people_place;
        }

        public void setPeople_place(String people_place) {
            this.people_place = people_place;
        }

        public String getPeople_profession() {
            return people_profession;
        }

        public void setPeople_profession(String people_profession) {
            this.people_profession = people_profession;
        }

        public String getPeople_declaration() {
            return people_declaration;
        }

        public void setPeople_declaration(String people_declaration) {
            this.people_declaration = people_declaration;
        }

        public String getPeople_interest() {
            return people_interest;
        }

        public void setPeople_interest(String people_interest) {
            this.people_interest = people_interest;
        }

        public String getIs_fried() {
            return is_fried;
        }

        public void setIs_fried(String is_fried) {
            this.is_fried = is_fried;
        }

        public String getIs_top() {
            return is_top;
        }

        public void setIs_top(String is_top) {
            this.is_top = is_top;
        }

        public String getPeople_is_realname() {
            return people_is_realname;
        }

        public void setPeople_is_realname(String people_is_realname) {
            this.people_is_realname = people_is_realname;
        }

        public String getIs_follow() {
            return is_follow;
        }

        public void setIs_follow(String is_follow) {
            this.is_follow = is_follow;
        }
    }
}
