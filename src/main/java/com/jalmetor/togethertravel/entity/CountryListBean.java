/*
 * Plain holder for the reply: a result string and a list of CountryBean rows. setData keeps the
 * very list it is given, and data is null until set, so callers must check it before iterating.
 */
package com.jalmetor.togethertravel.entity;

import java.util.List;

/**
 * Reply of destination_country: the countries offered from one city.
 */
public class CountryListBean {

    private String result;
    private List<CountryBean> data;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public List<CountryBean> getData() {
        return data;
    }

    public void setData(List<CountryBean> data) {
        this.data = data;
    }

    /**
     * One country: an id, a name in two forms (country_name and country_ename) and an image. All
     * are strings with no checks here, so either name may be empty and the caller chooses which
     * one to show.
     */
    public static class CountryBean {

        private String country_id;
        private String country_name;
        private String country_ename;
        private String country_image;

        public String getCountry_id() {
            return country_id;
        }

        public void setCountry_id(String country_id) {
            this.country_id = country_id;
        }

        public String getCountry_name() {
            return country_name;
        }

        public void setCountry_name(String country_name) {
            this.country_name = country_name;
        }

        public String getCountry_ename() {
            return country_ename;
        }

        public void setCountry_ename(String country_ename) {
            this.country_ename = country_ename;
        }

        public String getCountry_image() {
            return country_image;
        }

        public void setCountry_image(String country_image) {
            this.country_image = country_image;
        }
    }
}
