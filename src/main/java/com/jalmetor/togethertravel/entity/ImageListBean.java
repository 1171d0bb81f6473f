/*
 * Carries a result, a msg and a list of destination entries, each with an image, a name, an
 * introduction and an id under des_ names. All four DataBean fields are strings set through their
 * setters with no checks, so each reads null until set.
 */
package com.jalmetor.togethertravel.entity;

import java.util.List;

/**
 * Reply of v3_userDestination: the destinations a user can pick as favourite.
 */
public class ImageListBean {

    private String result;
    private String msg;
    /**
     * The getter returns this same list, not a copy; it is null until setData is called.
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

        private String des_image;
        private String des_name;
        private String des_introduce;
        /**
         * As a String id, two equal ids held in different String objects compare true with equals
         * but may compare false with ==.
         */
        private String des_id;

        public String getDes_image() {
            return des_image;
        }

        public void setDes_image(String des_image) {
            this.des_image = des_image;
        }

        public String getDes_name() {
            return des_name;
        }

        public void setDes_name(String des_name) {
            this.des_name = des_name;
        }

        public String getDes_introduce() {
            return des_introduce;
        }

        public void setDes_introduce(String des_introduce) {
            this.des_introduce = des_introduce;
        }

        public String getDes_id() {
            return des_id;
        }

        public void setDes_id(String des_id) {
            this.des_id = des_id;
        }
    }
}
