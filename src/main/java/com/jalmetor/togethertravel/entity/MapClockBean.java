/*
 * Carries a result, a msg and a list of check-in entries. Each DataBean joins card data (id, lat,
 * lng, read count and introduction) with the poster's id, age, image, label, nickname, sex and
 * is_realname flag. All twelve of these fields are Strings, so coordinates and counts need parsing
 * before they can be used as numbers. The class has only the implicit default constructor and
 * setters, so a DataBean built on the device is filled one setter at a time, and any field that is
 * not set stays null.
 */
package com.jalmetor.togethertravel.entity;

import java.util.List;

/**
 * Reply of v3_mapClock: the check-in cards near a point. DataBean is also built on the device from
 * a new card.
 */
public class MapClockBean {

    private String result;
    private String msg;
    /**
     * The getter returns this list itself; it is null until setData is called.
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

    public static class DataBean {

        private String clock_id;
        /**
         * Held as text, so any numeric use needs parsing: Double.parseDouble("31.23") gives 31.23,
         * while null throws NullPointerException and non-numeric text throws
         * NumberFormatException.
         */
        private String clock_lat;
        private String clock_lng;
        /**
         * A count held as a String; for a card built on the device it stays null unless it is set
         * explicitly.
         */
        private String clock_readNum;
        private String clock_introduce;
        private String user_id;
        /**
         * Also text, so an age of 25 arrives as "25" and this class passes it on unparsed.
         */
        private String user_age;
        private String user_image;
        private String user_label;
        private String user_nickname;
        private String user_sex;
        private String is_realname;

        public String getClock_id() {
            return clock_id;
        }

        public void setClock_id(String clock_id) {
            this.clock_id = clock_id;
        }

        public String getClock_lat() {
            return clock_lat;
        }

        public void setClock_lat(String clock_lat) {
            this.clock_lat = clock_lat;
        }

        public String getClock_lng() {
            return clock_lng;
        }

        public void setClock_lng(String clock_lng) {
            this.clock_lng = clock_lng;
        }

        public String getClock_readNum() {
            return clock_readNum;
        }

        public void setClock_readNum(String clock_readNum) {
            this.clock_readNum = clock_readNum;
        }

        public String getClock_introduce() {
            return clock_introduce;
        }

        public void setClock_introduce(String clock_introduce) {
            this.clock_introduce = clock_introduce;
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

        public String getUser_image() {
            return user_image;
        }

        public void setUser_image(String user_image) {
            this.user_image = user_image;
        }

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

        public String getUser_sex() {
            return user_sex;
        }

        public void setUser_sex(String user_sex) {
            this.user_sex = user_sex;
        }

        public String getIs_realname() {
            return is_realname;
        }

        public void setIs_realname(String is_realname) {
            this.is_realname = is_realname;
        }
    }
}
