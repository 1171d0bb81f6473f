/*
 * Wraps result, msg and a list of DataBean rows, one per wallet record, each with an isadd flag, a
 * price, a title, a time and a tx_status, all kept as strings.
 */
package com.jalmetor.togethertravel.entity;

import java.util.List;

/**
 * Reply of v2_userWalletRecord: the user's wallet records.
 */
public class WallteHistoryBean {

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
         * A flag kept as text; compare it with equals, and expect null when it is absent.
         */
        private String isadd;
        /**
         * Price is a String, so summing rows means parsing each one; new
         * BigDecimal("3.50").add(new BigDecimal("1.25")) gives 4.75, and a null price throws.
         */
        private String price;
        private String title;
        /**
         * time is an unparsed string. Sorting rows by it compares text, which matches time order
         * only if every value shares one fixed-width format.
         */
        private String time;
        private String tx_status;

        public String getIsadd() {
            return isadd;
        }

        public void setIsadd(String isadd) {
            this.isadd = isadd;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getTx_status() {
            return tx_status;
        }

        public void setTx_status(String tx_status) {
            this.tx_status = tx_status;
        }
    }
}
