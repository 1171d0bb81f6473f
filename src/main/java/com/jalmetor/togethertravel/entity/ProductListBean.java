/*
 * Holds a result and a List of ProductBean entries, with no msg field; each entry has image,
 * title, id, price and a collection count, all as Strings. Nothing is computed here, so display
 * code reads the strings directly.
 */
package com.jalmetor.togethertravel.entity;

import java.util.List;

/**
 * Reply of index: the products of one country or city.
 */
public class ProductListBean {

    private String result;
    /**
     * A null list means data was never set, while an empty list means it was set with no products;
     * both need handling before get(0).
     */
    private List<ProductBean> data;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public List<ProductBean> getData() {
        return data;
    }

    public void setData(List<ProductBean> data) {
        this.data = data;
    }

    public static class ProductBean {

        private String product_image;
        private String product_title;
        private String product_id;
        /**
         * Price as text; any arithmetic or currency formatting needs parsing first.
         */
        private String product_price;
        /**
         * Collection count as a String with a capital C in its name; the getter and setter keep
         * that spelling.
         */
        private String product_CollectNum;

        public String getProduct_image() {
            return product_image;
        }

        public void setProduct_image(String product_image) {
            this.product_image = product_image;
        }

        public String getProduct_title() {
            return product_title;
        }

        public void setProduct_title(String product_title) {
            this.product_title = product_title;
        }

        public String getProduct_id() {
            return product_id;
        }

        public void setProduct_id(String product_id) {
            this.product_id = product_id;
        }

        public String getProduct_price() {
            return product_price;
        }

        public void setProduct_price(String product_price) {
            this.product_price = product_price;
        }

        public String getProduct_CollectNum() {
            return product_CollectNum;
        }

        public void setProduct_CollectNum(String product_CollectNum) {
            this.product_CollectNum = product_CollectNum;
        }
    }
}
