/*
 * Carries a result, a msg and a list of works. Each DataBean holds the work's id, like state and
 * like count, the poster's image, nickname and is-realname flag, and a nested WorkImageBean with a
 * full image URL and a thumbnail URL. Reaching a thumbnail takes three steps: an entry from
 * getData(), then getWork_image(), then getThumb_image_url(), and either of the two object links
 * may be null.
 */
package com.jalmetor.togethertravel.entity;

import java.util.List;

/**
 * Reply of v3_youqiantuWorkList: the works posted to one paid theme.
 */
public class Havemoneylistbean {

    private String result;
    private String msg;
    /**
     * The getter returns this list itself, so adding or removing entries through it changes the
     * bean.
     */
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

        private String work_id;
        private String is_like;
        /**
         * The like count held as text; changing it by one means parsing, so "7" parses to 7, plus
         * one gives 8, and it is stored back as "8".
         */
        private String work_likeNum;
        private String user_image;
        private String user_nickname;
        private String user_is_realname;
        /**
         * The only field of DataBean that is an object rather than a String; it is null when never
         * set.
         */
        private WorkImageBean work_image;

        public String getWork_id() {
            return work_id;
        }

        public void setWork_id(String work_id) {
            this.work_id = work_id;
        }

        public String getIs_like() {
            return is_like;
        }

        public void setIs_like(String is_like) {
            this.is_like = is_like;
        }

        public String getWork_likeNum() {
            return work_likeNum;
        }

        public void setWork_likeNum(String work_likeNum) {
            this.work_likeNum = work_likeNum;
        }

        public String getUser_image() {
            return user_image;
        }

        public void setUser_image(String user_image) {
            this.user_image = user_image;
        }

        public String getUser_nickname() {
            return user_nickname;
        }

        public void setUser_nickname(String user_nickname) {
            this.user_nickname = user_nickname;
        }

        public String getUser_is_realname() {
            return user_is_realname;
        }

        public void setUser_is_realname(String user_is_realname) {
            this.user_is_realname = user_is_realname;
        }

        public WorkImageBean getWork_image() {
            return work_image;
        }

        public void setWork_image(WorkImageBean work_image) {
            this.work_image = work_image;
        }

        /**
         * A static nested class, so it can be built without a DataBean; it only holds two URL
         * strings.
         */
        public static class WorkImageBean {

            private String image_url;
            private String thumb_image_url;

            public String getImage_url() {
                return image_url;
            }

            public void setImage_url(String image_url) {
                this.image_url = image_url;
            }

            public String getThumb_image_url() {
                return thumb_image_url;
            }

            public void setThumb_image_url(String thumb_image_url) {
                this.thumb_image_url = thumb_image_url;
            }
        }
    }
}
