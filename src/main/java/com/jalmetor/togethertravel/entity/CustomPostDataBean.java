/*
 * Plain holder for the reply: result and msg strings plus one nested order. data is null until
 * set, so a caller checks it before reading the order.
 */
package com.jalmetor.togethertravel.entity;

/**
 * Reply of custom_postdata: the order created for a custom trip.
 */
public class CustomPostDataBean {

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

    /**
     * The created order, carried both as order_id and as order_num, each a string with no checks
     * here.
     */
    public static class DataBean {

        private String order_id;
        private String order_num;

        public String getOrder_id() {
            return order_id;
        }

        public void setOrder_id(String order_id) {
            this.order_id = order_id;
        }

        public String getOrder_num() {
            return order_num;
        }

        public void setOrder_num(String order_num) {
            this.order_num = order_num;
        }
    }
}
