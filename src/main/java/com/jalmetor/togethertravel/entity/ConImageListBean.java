/*
 * Plain holder for the reply: a result string and a list of rows. The list is stored as given by
 * setData and is null until set, and its order is the only order kept.
 */
package com.jalmetor.togethertravel.entity;

import java.util.List;

/**
 * Reply of getimage_info: avatar and name of each conversation, in the order they were sent.
 */
public class ConImageListBean {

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
     * One row: image_url, name and user_id, all strings. An empty or missing value passes through
     * unchanged, so the caller supplies any default avatar or name.
     */
    public static class DataBean {

        private String image_url;
        private String name;
        private String user_id;

        public String getImage_url() {
            return image_url;
        }

        public void setImage_url(String image_url) {
            this.image_url = image_url;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }
    }
}
