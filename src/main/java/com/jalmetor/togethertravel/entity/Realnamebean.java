/*
 * Holds result, msg and a DataBean with one String status; the outer object only stores and
 * returns these references.
 */
package com.jalmetor.togethertravel.entity;

/**
 * Reply of v3_is_realname: the state of the user's real-name check.
 */
public class Realnamebean {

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
         * Status values are not defined in this class, so every check must compare the exact text,
         * and getData() is null when no data object was set.
         */
        private String status;

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }
}
