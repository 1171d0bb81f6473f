/*
 * Wraps result, msg and a list with one DataBean per stored picture, each giving the full image
 * and its thumbnail as strings.
 */
package com.jalmetor.togethertravel.entity;

import java.util.List;

/**
 * Reply of upload_picture: the stored image and its thumbnail, per uploaded file.
 */
public class UploadPicBean {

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

    /**
     * Each element pairs the two addresses of one picture. No row carries a file name or index, so
     * its position in the list is all that tells rows apart.
     */
    public static class DataBean {

        private String original_image;
        private String thumbnail;

        public String getOriginal_image() {
            return original_image;
        }

        public void setOriginal_image(String original_image) {
            this.original_image = original_image;
        }

        public String getThumbnail() {
            return thumbnail;
        }

        public void setThumbnail(String thumbnail) {
            this.thumbnail = thumbnail;
        }
    }
}
