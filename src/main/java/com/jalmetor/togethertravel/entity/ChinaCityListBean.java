/*
 * Plain holder for the reply: a result string and a list of city rows. setData stores the list
 * reference it receives, not a copy, and data is null until set, so a caller must check for null
 * before looping over it.
 */
package com.jalmetor.togethertravel.entity;

import java.util.List;

/**
 * Reply of v2_chinaCityList and v2_chinaCityList_des: the cities of China, optionally filtered by
 * keyword.
 */
public class ChinaCityListBean {

    private String result;
    private List<DataBean> data;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One city. city_id, city_name and is_hot are all strings, so any test of is_hot is a string
     * comparison done by the caller.
     */
    public static class DataBean {

        private String city_id;
        private String city_name;
        private String is_hot;

        public String getCity_id() {
            return city_id;
        }

        public void setCity_id(String city_id) {
            this.city_id = city_id;
        }

        public String getCity_name() {
            return city_name;
        }

        public void setCity_name(String city_name) {
            this.city_name = city_name;
        }

        public String getIs_hot() {
            return is_hot;
        }

        public void setIs_hot(String is_hot) {
            this.is_hot = is_hot;
        }
    }
}
