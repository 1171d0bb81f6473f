/*
 * Holds a reply made of a result string, a message string and a list of collected entries. Each
 * entry carries a product id, title, type, image, price, count and date, all as strings. The outer
 * class and its nested DataBean are plain holders with one getter and setter per field and no
 * checks, so every field stays null until set, and any numeric or date reading is left to callers.
 */
package com.jalmetor.togethertravel.entity;

import java.util.List;

public class CollectionListBean {

    private String result;
    private String msg;
    /**
     * getData hands back this same list object, so edits through either reference show in both; it
     * is null when no list was set.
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
     * Static nested, so entries need no enclosing instance; because price and count are strings, a
     * price such as 12.5 must be parsed by whoever reads it.
     */
    public static class DataBean {

        private String product_id;
        private String collect_num;
        private String collect_title;
        private String collect_type;
        private String collect_image;
        private String collect_price;
        private String collect_date;

        public String getCollect_num() {
            return collect_num;
        }

        public void setCollect_num(String collect_num) {
            this.collect_num = collect_num;
        }

        public String getCollect_date() {
            return collect_date;
        }

        public void setCollect_date(String collect_date) {
            this.collect_date = collect_date;
        }

        public String getCollect_image() {
            return collect_image;
        }

        public void setCollect_image(String collect_image) {
            this.collect_image = collect_image;
        }

        public String getCollect_title() {
            return collect_title;
        }

        public void setCollect_title(String collect_title) {
            this.collect_title = collect_title;
        }

        public String getCollect_type() {
            return collect_type;
        }

        public void setCollect_type(String collect_type) {
            this.collect_type = collect_type;
        }

        public String getCollect_price() {
            return collect_price;
        }

        public void setCollect_price(String collect_price) {
            this.collect_price = collect_price;
        }

        public String getProduct_id() {
            return product_id;
        }

        public void setProduct_id(String product_id) {
            this.product_id = product_id;
        }
    }
}
