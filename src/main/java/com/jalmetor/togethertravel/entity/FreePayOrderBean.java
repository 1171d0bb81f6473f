/*
 * Carries a result, a msg and one DataBean that identifies the created order by a numeric id and a
 * string number.
 */
package com.jalmetor.togethertravel.entity;

/**
 * Reply of free_pay and visa_pay: the order created for a free trip or a visa.
 */
public class FreePayOrderBean {

    private String result;
    private String msg;
    /**
     * Stays null until setData is called, so check it before reading the order fields.
     */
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
         * A primitive int, so it reads 0 rather than null when never set; order_num beside it is a
         * String and reads null instead.
         */
        private int order_id;
        private String order_num;

        public int getOrder_id() {
            return order_id;
        }

        public void setOrder_id(int order_id) {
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
