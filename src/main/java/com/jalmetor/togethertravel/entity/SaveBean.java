/*
 * Holds result, msg and one DataBean with two Strings, an id and an image; the class adds no logic
 * and the fields stay null until set.
 */
package com.jalmetor.togethertravel.entity;

/**
 * Reply of v2_releaseYueban: the travel-mate post just made.
 */
public class SaveBean {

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
         * The new post's id and image are held under product_ names, so getProduct_id and
         * getProduct_image are the only way to read them.
         */
        private String product_id;
        private String product_image;

        public String getProduct_id() {
            return product_id;
        }

        public void setProduct_id(String product_id) {
            this.product_id = product_id;
        }

        public String getProduct_image() {
            return product_image;
        }

        public void setProduct_image(String product_image) {
            this.product_image = product_image;
        }
    }
}
