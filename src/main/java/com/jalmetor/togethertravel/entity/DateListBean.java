/*
 * Plain holder for the reply: a result string and a list of DateBean cells. The list is kept as
 * given by setData and is null until set, and this class does not check that its size matches the
 * days of the month.
 */
package com.jalmetor.togethertravel.entity;

import java.util.List;

/**
 * Reply of custom_price: the prices of each day of one month, one cell per day of the calendar
 * grid.
 */
public class DateListBean {

    private String result;
    private List<DateBean> data;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public List<DateBean> getData() {
        return data;
    }

    public void setData(List<DateBean> data) {
        this.data = data;
    }

    /**
     * One day: day, adult_price and child_price, all strings. Prices must be parsed before any
     * sum; for example, two adults at "100" and one child at "60" come to 2 × 100 + 60 = 260.
     */
    public static class DateBean {

        private String day;
        private String adult_price;
        private String child_price;

        public String getDay() {
            return day;
        }

        public void setDay(String day) {
            this.day = day;
        }

        public String getAdult_price() {
            return adult_price;
        }

        public void setAdult_price(String adult_price) {
            this.adult_price = adult_price;
        }

        public String getChild_price() {
            return child_price;
        }

        public void setChild_price(String child_price) {
            this.child_price = child_price;
        }
    }
}
