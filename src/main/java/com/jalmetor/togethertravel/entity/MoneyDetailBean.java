/*
 * Models a detail reply as result, msg and a single DataBean that gathers the author's profile,
 * the work's text and release time, its counters and flags, and a list of image entries. Every
 * value, counts and flags included, is a String, and the image list is a List of small
 * WorkImagesBean objects that each wrap one URL. The class only stores and returns what its
 * setters receive.
 */
package com.jalmetor.togethertravel.entity;

import java.util.List;

/**
 * Reply of v3_workDetail: one work of a paid theme.
 */
public class MoneyDetailBean {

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

        private String user_image;
        private String user_is_realname;
        private String user_id;
        private String user_nickname;
        private String work_releaseTime;
        private String work_content;
        /**
         * Like is_like below, a flag kept as text; this class assigns no meaning to its values, so
         * readers must compare the exact strings.
         */
        private String user_is_follow;
        /**
         * count_comment, count_like and work_readNum are counts stored as Strings, so showing them
         * needs no conversion, but raising one, for example from "4" to "5" after a like, needs
         * Integer parsing and a guard against null.
         */
        private String count_comment;
        private String is_like;
        private String count_like;
        private String work_readNum;
        /**
         * May be null or empty; code that picks the first image must check for null and size
         * before calling get(0).
         */
        private List<WorkImagesBean> work_images;

        public String getUser_image() {
            return user_image;
        }

        public void setUser_image(String user_image) {
            this.user_image = user_image;
        }

        public String getUser_is_realname() {
            return user_is_realname;
        }

        public void setUser_is_realname(String user_is_realname) {
            this.user_is_realname = user_is_realname;
        }

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public String getUser_nickname() {
            return user_nickname;
        }

        public void setUser_nickname(String user_nickname) {
            this.user_nickname = user_nickname;
        }

        public String getWork_releaseTime() {
            return work_releaseTime;
        }

        public void setWork_releaseTime(String work_releaseTime) {
            this.work_releaseTime = work_releaseTime;
        }

        public String getWork_content() {
            return work_content;
        }

        public void setWork_content(String work_content) {
            this.work_content = work_content;
        }

        public String getUser_is_follow() {
            return user_is_follow;
        }

        public void setUser_is_follow(String user_is_follow) {
            this.user_is_follow = user_is_follow;
        }

        public String getCount_comment() {
            return count_comment;
        }

        public void setCount_comment(String count_comment) {
            this.count_comment = count_comment;
        }

        public String getIs_like() {
            return is_like;
        }

        public void setIs_like(String is_like) {
            this.is_like = is_like;
        }

        public String getCount_like() {
            return count_like;
        }

        public void setCount_like(String count_like) {
            this.count_like = count_like;
        }

        public String getWork_readNum() {
            return work_readNum;
        }

        public void setWork_readNum(String work_readNum) {
            this.work_readNum = work_readNum;
        }

        /**
         * Returns the stored list itself, not a copy, so adding or removing images through it
         * changes this bean.
         */
        public List<WorkImagesBean> getWork_images() {
            return work_images;
        }

        public void setWork_images(List<WorkImagesBean> work_images) {
            this.work_images = work_images;
        }

        /**
         * Wraps a single image URL in its own object, so the images are a list of objects rather
         * than bare strings.
         */
        public static class WorkImagesBean {

            private String image_url;

            public String getImage_url() {
                return image_url;
            }

            public void setImage_url(String image_url) {
                this.image_url = image_url;
            }
        }
    }
}
