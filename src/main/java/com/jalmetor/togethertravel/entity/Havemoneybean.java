/*
 * Wraps a list of youqiantu items: result and message strings plus a List of DataBean, each
 * holding string fields, an id and two boolean flags. The flags are the only non-String state;
 * they default to false and, unlike the strings, can never be null. The list is stored and
 * returned by reference, so edits made through getData change this object.
 */
package com.jalmetor.togethertravel.entity;

import java.util.List;

public class Havemoneybean {

    private String result;
    private String msg;
    /**
     * Null until setData runs, and the list can also be empty, so a caller iterating it must check
     * for both.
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

    /**
     * Keeps the caller's list without copying it.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String release_time;
        private String youqiantu_title;
        private String youqiantu_infomation;
        private String money;
        /**
         * Of the two youqiantu wrappers, only this DataBean has an id field.
         */
        private String youqiantu_id;
        private String youqiantu_image;
        private String member_num;
        private String image_num;
        private String youqiantu_status;
        private String end_text;
        private String end_time;
        /**
         * Primitive boolean, so it is false until setIs_true is called; nothing else in the class
         * sets or reads it.
         */
        private boolean is_true;
        private boolean is_tag;

        /**
         * The reader is named is_true() while the writer is setIs_true, so code that pairs
         * accessors by JavaBeans naming would look for isIs_true and not find this method.
         */
        public boolean is_true() {
            return is_true;
        }

        public void setIs_true(boolean is_true) {
            this.is_true = is_true;
        }

        /**
         * Same pattern as is_true(): returns the primitive flag, which is false by default.
         */
        public boolean is_tag() {
            return is_tag;
        }

        public void setIs_tag(boolean is_tag) {
            this.is_tag = is_tag;
        }

        public String getEnd_text() {
            return end_text;
        }

        public void setEnd_text(String end_text) {
            this.end_text = end_text;
        }

        public String getYouqiantu_image() {
            return youqiantu_image;
        }

        public void setYouqiantu_image(String youqiantu_image) {
            this.youqiantu_image = youqiantu_image;
        }

        public String getRelease_time() {
            return release_time;
        }

        public void setRelease_time(String release_time) {
            this.release_time = release_time;
        }


        public String getEnd_time() {
            return end_time;
        }

        public void setEnd_time(String end_time) {
            this.end_time = end_time;
        }

        public String getYouqiantu_title() {
            return youqiantu_title;
        }

        public void setYouqiantu_title(String youqiantu_title) {
            this.youqiantu_title = youqiantu_title;
        }

        public String getYouqiantu_infomation() {
            return youqiantu_infomation;
        }

        public void setYouqiantu_infomation(String youqiantu_infomation) {
            this.youqiantu_infomation = youqiantu_infomation;
        }

        /**
         * Money is text as given, so it must be parsed before any arithmetic.
         */
        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getYouqiantu_id() {
            return youqiantu_id;
        }

        public void setYouqiantu_id(String youqiantu_id) {
            this.youqiantu_id = youqiantu_id;
        }

        public String getMember_num() {
            return member_num;
        }

        public void setMember_num(String member_num) {
            this.member_num = member_num;
        }

        public String getImage_num() {
            return image_num;
        }

        public void setImage_num(String image_num) {
            this.image_num = image_num;
        }

        public String getYouqiantu_status() {
            return youqiantu_status;
        }

        public void setYouqiantu_status(String youqiantu_status) {
            this.youqiantu_status = youqiantu_status;
        }
    }
}
