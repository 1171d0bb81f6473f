/*
 * Wraps a result string and a DataBean with one status string; there is no msg field.
 */
package com.jalmetor.togethertravel.entity;

/**
 * Reply of v2_yuebanCollect: the collect state of a travel-mate post after the toggle.
 */
public class YuebanFollowBean {

    private String result;
    private DataBean data;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * The new collect state arrives as text named yueban_status, while YuebanDetailBean and
         * YuebanListBean hold a collect flag as yueban_isCollect. Copying it across means reading
         * one name and setting the other.
         */
        private String yueban_status;

        public String getYueban_status() {
            return yueban_status;
        }

        public void setYueban_status(String yueban_status) {
            this.yueban_status = yueban_status;
        }
    }
}
