/*
 * Models the detail of one travel post: result and message strings around a single DataBean. That
 * DataBean holds follow and like flags, the author's id, a TravelInfoBean with the author profile
 * and content, and lists of images, comments and likes. The outer class and every nested class
 * implement Serializable, so the whole object graph can be written through Java serialization;
 * this works only if the list objects stored in it are themselves serializable. As in the list
 * bean, every scalar is a String that stays null until set, and getters and setters pass
 * references through without copying.
 */
package com.jalmetor.togethertravel.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Serializable is useful here only because each nested type also implements it. A field of a
 * non-serializable type would make writing the object throw NotSerializableException.
 */
public class TravelCricleDetailBean implements Serializable{

    private String result;
    private String msg;
    /**
     * A single object rather than a list; it is null when never set, so a call chain such as
     * getData().getTravel_info() needs a null check at each step.
     */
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

    /**
     * It is static nested, so instances exist without an enclosing TravelCricleDetailBean and
     * serialize without pulling one along.
     */
    public static class DataBean implements Serializable{

        /**
         * The follow and like flags for the whole post sit at this level, next to the author id,
         * not inside TravelInfoBean.
         */
        private String is_follow;
        private String travel_user_id;
        private String is_like;
        /**
         * The author profile and content live in this nested object, while the author id and flags
         * sit directly on DataBean, so reading all author data takes both levels.
         */
        private TravelInfoBean travel_info;
        private List<TravelImagesBean> travel_images;
        /**
         * Declared as the List interface, so serialization depends on the list instance supplied.
         * A java.util.ArrayList works; a non-serializable view such as one from subList would not.
         */
        private List<CommentListBean> comment_list;
        /**
         * Unlike the other lists, this one is declared as ArrayList, so its setter accepts only
         * that class and the field is serializable by type.
         */
        private ArrayList<LikeListBean> like_list;

        public String getIs_follow() {
            return is_follow;
        }

        public void setIs_follow(String is_follow) {
            this.is_follow = is_follow;
        }

        public String getTravel_user_id() {
            return travel_user_id;
        }

        public void setTravel_user_id(String travel_user_id) {
            this.travel_user_id = travel_user_id;
        }

        public String getIs_like() {
            return is_like;
        }

        public void setIs_like(String is_like) {
            this.is_like = is_like;
        }

        public TravelInfoBean getTravel_info() {
            return travel_info;
        }

        public void setTravel_info(TravelInfoBean travel_info) {
            this.travel_info = travel_info;
        }

        public List<TravelImagesBean> getTravel_images() {
            return travel_images;
        }

        public void setTravel_images(List<TravelImagesBean> travel_images) {
            this.travel_images = travel_images;
        }

        public List<CommentListBean> getComment_list() {
            return comment_list;
        }

        public void setComment_list(List<CommentListBean> comment_list) {
            this.comment_list = comment_list;
        }

        public ArrayList<LikeListBean> getLike_list() {
            return like_list;
        }

        public void setLike_list(ArrayList<LikeListBean> like_list) {
            this.like_list = like_list;
        }

        /**
         * Holds the author profile and the post content; the realname flag here is a String like
         * every other field.
         */
        public static class TravelInfoBean implements Serializable{

            private String is_realname;
            private String travel_user_nickname;
            private String travel_user_avatar;
            private String travel_user_sex;
            private String travel_content;
            /**
             * Release time is kept as text with no enforced format, so sorting or comparing times
             * requires parsing first.
             */
            private String travel_release_time;

            public String getIs_realname() {
                return is_realname;
            }

            public void setIs_realname(String is_realname) {
                this.is_realname = is_realname;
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

            public String getTravel_content() {
                return travel_content;
            }

            public void setTravel_content(String travel_content) {
                this.travel_content = travel_content;
            }

            public String getTravel_release_time() {
                return travel_release_time;
            }

            public void setTravel_release_time(String travel_release_time) {
                this.travel_release_time = travel_release_time;
            }
        }

        /**
         * Same fields as the list bean's image type, but a separate serializable class; converting
         * between the two means copying image_url and image_proportion by hand.
         */
        public static class TravelImagesBean implements Serializable{

            private String image_url;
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

        /**
         * One comment on the post. comment_id is its only identifier field, and comment_status is
         * held as uninterpreted text.
         */
        public static class CommentListBean implements Serializable{

            private String comment_user_id;
            private String comment_user_name;
            private String comment_user_avatar;
            private String comment_content;
            private String comment_time;
            private String comment_status;
            private String comment_id;

            public String getComment_user_id() {
                return comment_user_id;
            }

            public void setComment_user_id(String comment_user_id) {
                this.comment_user_id = comment_user_id;
            }

            public String getComment_user_name() {
                return comment_user_name;
            }

            public void setComment_user_name(String comment_user_name) {
                this.comment_user_name = comment_user_name;
            }

            public String getComment_content() {
                return comment_content;
            }

            public void setComment_content(String comment_content) {
                this.comment_content = comment_content;
            }

            public String getComment_time() {
                return comment_time;
            }

            public void setComment_time(String comment_time) {
                this.comment_time = comment_time;
            }

            public String getComment_status() {
                return comment_status;
            }

            public void setComment_status(String comment_status) {
                this.comment_status = comment_status;
            }

            public String getComment_user_avatar() {
                return comment_user_avatar;
            }

            public void setComment_user_avatar(String comment_user_avatar) {
                this.comment_user_avatar = comment_user_avatar;
            }

            public String getComment_id() {
                return comment_id;
            }

            public void setComment_id(String comment_id) {
                this.comment_id = comment_id;
            }
        }

        /**
         * One user who liked the post, with profile fields and two flags kept as text; is_fried is
         * stored as given and nothing here checks its value.
         */
        public static class LikeListBean implements Serializable{

            private String like_user_id;
            private String like_user_avatar;
            private String like_user_name;
            private String like_user_sex;
            private String is_fried;
            private String is_realname;

            public String getIs_realname() {
                return is_realname;
            }

            public void setIs_realname(String is_realname) {
                this.is_realname = is_realname;
            }

            public String getLike_user_id() {
                return like_user_id;
            }

            public void setLike_user_id(String like_user_id) {
                this.like_user_id = like_user_id;
            }

            public String getLike_user_avatar() {
                return like_user_avatar;
            }

            public void setLike_user_avatar(String like_user_avatar) {
                this.like_user_avatar = like_user_avatar;
            }

            public String getLike_user_name() {
                return like_user_name;
            }

            public void setLike_user_name(String like_user_name) {
                this.like_user_name = like_user_name;
            }

            public String getLike_user_sex() {
                return like_user_sex;
            }

            public void setLike_user_sex(String like_user_sex) {
                this.like_user_sex = like_user_sex;
            }

            public String getIs_fried() {
                return is_fried;
            }

            public void setIs_fried(String is_fried) {
                this.is_fried = is_fried;
            }
        }
    }
}
