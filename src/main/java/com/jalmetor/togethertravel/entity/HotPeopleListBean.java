/*
 * Wraps a list of people entries: result and message strings plus a List of DataBean, where each
 * entry keeps profile values such as id, image, nickname, sex, age, place and interest as strings.
 * Nothing is parsed or validated. Each getter returns exactly what the matching setter stored, or
 * null if that setter never ran, and the list is shared by reference with whoever set it.
 */
package com.jalmetor.togethertravel.entity;

import java.util.List;

public class HotPeopleListBean {

    private String result;
    private String msg;
    /**
     * Null until setData runs; an empty list and a null list are different states, and a caller
     * must handle both.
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
     * Static nested class; every field starts null.
     */
    public static class DataBean {

        private String people_id;
        private String people_image;
        private String people_nickname;
        private String people_sex;
        private String people_label;
        /**
         * Age is text, so sorting or filtering by age needs parsing, and the caller must handle a
         * null or non-numeric value.
         */
        private String people_age;
        private String people_place;
        private String people_profession;
        private String people_declaration;
        private String people_interest;
        /**
         * is_fried and is_realname are strings, not booleans, and are stored without any check on
         * their values.
         */
        private String is_fried;
        private String is_realname;


        public String getIs_realname() {
            return is_realname;
        }

        public void setIs_realname(String is_realname) {
            this.is_realname = is_realname;
        }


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

        /**
         * Interest is a single string; nothing here splits it into several interests.
         */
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
    }
}
