/*
 * Holds a toggle reply as result, msg and one DataBean with two String fields, the like total and
 * a status; the class stores both without checking either.
 */
package com.jalmetor.togethertravel.entity;

/**
 * Reply of v3_workLike: the like state and like count of a work after the toggle.
 */
public class MoneyLikeBean {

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
         * The total is text: showing it works as is, but comparing or adding needs parsing first.
         */
        private String work_countLike;
        /**
         * The status decides which like state applies; its values are not defined here, so callers
         * must compare the exact strings.
         */
        private String work_status;

        public String getWork_countLike() {
            return work_countLike;
        }

        public void setWork_countLike(String work_countLike) {
            this.work_countLike = work_countLike;
        }

        public String getWork_status() {
            return work_status;
        }

        public void setWork_status(String work_status) {
            this.work_status = work_status;
        }
    }
}
