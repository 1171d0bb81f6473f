/*
 * Carries a result and a list of DataBean entries, each holding a single label_title string.
 * Reading all the titles means looping over getData() and calling getLabel_title on each entry.
 */
package com.jalmetor.togethertravel.entity;

import java.util.List;

/**
 * Reply of v2_userLabel: the tags a user can pick.
 */
public class LableBean {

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

    public static class DataBean {

        private String label_title;

        public String getLabel_title() {
            return label_title;
        }

        public void setLabel_title(String label_title) {
            this.label_title = label_title;
        }
    }
}
