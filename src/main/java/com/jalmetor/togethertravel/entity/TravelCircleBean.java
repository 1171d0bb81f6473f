/*
 * Models one page of a travel-post list as a result string, a message string and a list of
 * DataBean entries. Each entry holds the poster's profile fields, the post text, counts, flags, a
 * release location and a list of TravelImagesBean images. Every value, including counts,
 * coordinates and flags, is a String, so callers must parse any of them before doing arithmetic or
 * comparisons, and must handle null or non-numeric text. Getters return the stored references and
 * setters keep the passed references without copying, so changing a list obtained from getData or
 * getTravel_images changes the bean itself. Fields stay null until set.
 */
package com.jalmetor.togethertravel.entity;

import java.util.List;

public class TravelCircleBean {

    /**
     * Kept as raw text and never interpreted here, so checking for success is left to callers;
     * null means it was never set.
     */
    private String result;
    private String msg;
    /**
     * Null, not empty, when never set, so any loop over the entries needs a null check first.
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

    /**
     * One post in the list; it is static so it can be created without an outer TravelCircleBean
     * instance.
     */
    public static class DataBean {

        private String travel_id;
        private String travel_user_id;
        private String travel_user_avatar;
        private String travel_user_nickname;
        private String travel_user_sex;
        private String travel_user_age;
        private String travel_release_time;
        private String travel_content;
        /**
         * Counts are Strings. To show one more like on "3", parse it with Integer.parseInt to get
         * 3, add 1 and store String.valueOf(4) back. parseInt throws NumberFormatException on null
         * or non-numeric text.
         */
        private String travel_likes_num;
        private String travel_comment_num;
        /**
         * This flag is text rather than boolean, so its meaning depends on the exact strings
         * supplied; nothing here checks them.
         */
        private String is_like;
        private String travel_user_label;
        /**
         * Longitude and latitude are separate Strings that must be parsed, for example with
         * Double.parseDouble, before use as coordinates; either may be null on its own.
         */
        private String travel_release_lng;
        private String travel_release_lat;
        private String travel_release_place;
        private String is_follow;
        private String is_realname;
        /**
         * Images attached to the post, kept in the order they were set; null when never set.
         */
        private List<TravelImagesBean> travel_images;

        public String getIs_realname() {
            return is_realname;
        }

        public void setIs_realname(String is_realname) {
            this.is_realname = is_realname;
        }

        public String getTravel_id() {
            return travel_id;
        }

        public void setTravel_id(String travel_id) {
            this.travel_id = travel_id;
        }

        public String getTravel_user_avatar() {
            return travel_user_avatar;
        }

        public void setTravel_user_avatar(String travel_user_avatar) {
            this.travel_user_avatar = travel_user_avatar;
        }

        public String getTravel_user_nickname() {
            return travel_user_nickname;
        }

        public void setTravel_user_nickname(String travel_user_nickname) {
            this.travel_user_nickname = travel_user_nickname;
        }

        public String getTravel_user_sex() {
            return travel_user_sex;
        }

        public void setTravel_user_sex(String travel_user_sex) {
            this.travel_user_sex = travel_user_sex;
        }

        public String getTravel_user_age() {
            return travel_user_age;
        }

        public void setTravel_user_age(String travel_user_age) {
            this.travel_user_age = travel_user_age;
        }

        public String getTravel_release_time() {
            return travel_release_time;
        }

        public void setTravel_release_time(String travel_release_time) {
            this.travel_release_time = travel_release_time;
        }

        public String getTravel_content() {
            return travel_content;
        }

        public void setTravel_content(String travel_content) {
            this.travel_content = travel_content;
        }

        public String getTravel_likes_num() {
            return travel_likes_num;
        }

        public void setTravel_likes_num(String travel_likes_num) {
            this.travel_likes_num = travel_likes_num;
        }

        public String getTravel_comment_num() {
            return travel_comment_num;
        }

        public void setTravel_comment_num(String travel_comment_num) {
            this.travel_comment_num = travel_comment_num;
        }

        public String getIs_like() {
            return is_like;
        }

        public void setIs_like(String is_like) {
            this.is_like = is_like;
        }

        public String getTravel_user_id() {
            return travel_user_id;
        }

        public void setTravel_user_id(String travel_user_id) {
            this.travel_user_id = travel_user_id;
        }

        public String getTravel_user_label() {
            return travel_user_label;
        }

        public void setTravel_user_label(String travel_user_label) {
            this.travel_user_label = travel_user_label;
        }

        public String getTravel_release_lng() {
            return travel_release_lng;
        }

        public void setTravel_release_lng(String travel_release_lng) {
            this.travel_release_lng = travel_release_lng;
        }

        public String getTravel_release_lat() {
            return travel_release_lat;
        }

        public void setTravel_release_lat(String travel_release_lat) {
            this.travel_release_lat = travel_release_lat;
        }

        public String getTravel_release_place() {
            return travel_release_place;
        }

        public void setTravel_release_place(String travel_release_place) {
            this.travel_release_place = travel_release_place;
        }

        public List<TravelImagesBean> getTravel_images() {
            return travel_images;
        }

        public void setTravel_images(List<TravelImagesBean> travel_images) {
            this.travel_images = travel_images;
        }

        public String getIs_follow() {
            return is_follow;
        }

        public void setIs_follow(String is_follow) {
            this.is_follow = is_follow;
        }

        /**
         * This is a separate type from the TravelImagesBean nested in the detail bean. The two
         * share field names, but one cannot be assigned to the other.
         */
        public static class TravelImagesBean {

            private String image_url;
            /**
             * The proportion stays as text; any layout that uses it must parse it and decide what
             * to do with null or unparsable values.
             */
            private String image_proportion;

            public String getImage_url() {
                return image_url;
            }

            public void setImage_url(String image_url) {
                this.image_url = image_url;
            }

            public String getImage_proportion() {
                return image_proportion;
            }

            public void setImage_proportion(String image_proportion) {
                this.image_proportion = image_proportion;
            }
        }
    }
}
