/*
 * Wraps a result string and one DataBean holding a single url string; there is no msg field.
 * getData() returns null when no data was set, so getData().getUrl() needs a null check first.
 */
package com.jalmetor.togethertravel.entity;

/**
 * Reply of banbengengxin: where to get a newer version of the app.
 */
public class UpdateBean {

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

        private String url;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
