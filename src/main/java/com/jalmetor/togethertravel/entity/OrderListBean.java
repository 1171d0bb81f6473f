/*
 * Holds a result, msg and a List of DataBean orders, each order a set of eight String fields
 * covering id, status, image, date, title, number, price and product kind. The class stores and
 * returns these values as given and performs no checks, so any field of an order may be null.
 */
package com.jalmetor.togethertravel.entity;

import java.util.List;

/**
 * Reply of user_orders: the user's orders of one kind.
 */
public class OrderListBean {

    private String result;
    private String msg;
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

        /**
         * order_id and order_num are separate fields; which one a later call needs is decided by
         * that call, not here.
         */
        private String order_id;
        /**
         * Status is text with no values fixed in this class, so branching on it means comparing
         * strings exactly.
         */
        private String order_status;
        private String order_image;
        private String order_date;
        private String order_title;
        private String order_num;
        /**
         * Price is a String; summing or formatting amounts needs conversion, and BigDecimal avoids
         * the rounding that float or double parsing can add.
         */
        private String order_price;
        /**
         * Kept next to status so order kinds can be told apart; its values are also not defined
         * here.
         */
        private String product_type;

        public String getOrder_status() {
            return order_status;
        }

        public void setOrder_status(String order_status) {
            this.order_status = order_status;
        }

        public String getOrder_image() {
            return order_image;
        }

        public void setOrder_image(String order_image) {
            this.order_image = order_image;
        }

        public String getOrder_date() {
            return order_date;
        }

        public void setOrder_date(String order_date) {
            this.order_date = order_date;
        }

        public String getOrder_title() {
            return order_title;
        }

        public void setOrder_title(String order_title) {
            this.order_title = order_title;
        }

        public String getOrder_num() {
            return order_num;
        }

        public void setOrder_num(String order_num) {
            this.order_num = order_num;
        }

        public String getOrder_price() {
            return order_price;
        }

        public void setOrder_price(String order_price) {
            this.order_price = order_price;
        }

        public String getProduct_type() {
            return product_type;
        }

        public void setProduct_type(String product_type) {
            this.product_type = product_type;
        }

        public String getOrder_id() {
            return order_id;
        }

        public void setOrder_id(String order_id) {
            this.order_id = order_id;
        }
    }
}
