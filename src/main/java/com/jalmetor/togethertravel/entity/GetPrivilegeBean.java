/*
 * Carries a result, a msg and a list of privileges, each with an id, an introduction text, an
 * image string and an int price.
 */
package com.jalmetor.togethertravel.entity;

import java.util.List;

/**
 * Reply of privilege_service: the privileges the user can buy with points.
 */
public class GetPrivilegeBean {

    private String result;
    private String msg;
    /**
     * The same list object that the getter returns; null until setData is called.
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

        private String service_introduction;
        private String service_image;
        /**
         * A String, unlike service_price, so ids are kept as text.
         */
        private String service_id;
        /**
         * The only primitive field here: it reads 0 when never set, so a missing price cannot be
         * told apart from a real price of 0.
         */
        private int service_price;

        public String getService_id() {
            return service_id;
        }

        public void setService_id(String service_id) {
            this.service_id = service_id;
        }

        public int getService_price() {
            return service_price;
        }

        public void setService_price(int service_price) {
            this.service_price = service_price;
        }

        public String getService_introduction() {
            return service_introduction;
        }

        public void setService_introduction(String service_introduction) {
            this.service_introduction = service_introduction;
        }

        public String getService_image() {
            return service_image;
        }

        public void setService_image(String service_image) {
            this.service_image = service_image;
        }
    }
}
