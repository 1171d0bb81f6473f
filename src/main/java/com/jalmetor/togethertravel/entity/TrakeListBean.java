/*
 * Holds a parsed reply as a plain mutable holder: a result string, a msg string and a list of
 * DataBean rows, each one reward with its id, title, price and payback text. Nothing here checks
 * or converts a value. Every field stays null until a setter or a mapper fills it, and getData()
 * hands back the same list object that setData() was given.
 */
package com.jalmetor.togethertravel.entity;

import java.util.List;

/**
 * Reply of v2_crowdfundingList: the crowdfunding rewards of a travel-mate post.
 */
public class TrakeListBean {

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

        private String crowdfunding_id;
        private String crowdfunding_title;
        /**
         * The price is a String, so any sum or comparison must parse it first;
         * Double.parseDouble("9.90") gives 9.9, while a null or blank value throws.
         */
        private String crowdfunding_price;
        private String crowdfunding_payback;

        public String getCrowdfunding_id() {
            return crowdfunding_id;
        }

        public void setCrowdfunding_id(String crowdfunding_id) {
            this.crowdfunding_id = crowdfunding_id;
        }

        public String getCrowdfunding_title() {
            return crowdfunding_title;
        }

        public void setCrowdfunding_title(String crowdfunding_title) {
            this.crowdfunding_title = crowdfunding_title;
        }

        public String getCrowdfunding_price() {
            return crowdfunding_price;
        }

        public void setCrowdfunding_price(String crowdfunding_price) {
            this.crowdfunding_price = crowdfunding_price;
        }

        public String getCrowdfunding_payback() {
            return crowdfunding_payback;
        }

        public void setCrowdfunding_payback(String crowdfunding_payback) {
            this.crowdfunding_payback = crowdfunding_payback;
        }
    }
}
