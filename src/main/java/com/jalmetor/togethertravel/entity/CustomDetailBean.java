/*
 * Wraps a detail reply in three parts: a result string, a message string and one DataBean. The
 * DataBean holds the item's text sections, its price and price explanation, a chat number and
 * three lists of images, liked users and member users. Every class here is a plain holder with one
 * getter and setter per field and no checks, so values stay null until set. The outer class, the
 * DataBean and all three entry classes implement Serializable, which lets Java serialization write
 * the whole tree as one object.
 */
package com.jalmetor.togethertravel.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Neither this class nor its nested classes declare a serialVersionUID, so each gets one derived
 * from its shape, and any field change breaks reading of copies serialized before it.
 */
public class CustomDetailBean implements Serializable {

    private String result;
    private String msg;
    /**
     * Null until setData is called; in that case, reading a detail field through getData() without
     * checking first throws NullPointerException.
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
     * Detail payload. Almost every value, including price and the is_collect flag, is a string, so
     * comparisons and parsing fall to callers. Serializing this object also serializes the image,
     * like and member entries, all of which implement Serializable.
     */
    public static class DataBean implements Serializable{

        private String custom_num;
        private String custom_introduction;
        private String custom_price;
        private String custom_price_explain;
        private String is_collect;
        private String travel_programme;
        private String product_character;
        private String cost_note;
        private String book_notice;
        private String visa_need_information;
        private String visa_submit_city;
        private String chat_number;
        /**
         * Declared as List while the two lists below are ArrayList. ArrayList is Serializable, so
         * those two always serialize; this one serializes only if the list object passed to
         * setCustom_images is itself serializable.
         */
        private List<CustomImagesBean> custom_images;
        private ArrayList<CustomLikeListBean> custom_like_list;
        private ArrayList<CustomMemberListBean> custom_member_list;

        public String getCustom_num() {
            return custom_num;
        }

        public void setCustom_num(String custom_num) {
            this.custom_num = custom_num;
        }

        public String getCustom_introduction() {
            return custom_introduction;
        }

        public void setCustom_introduction(String custom_introduction) {
            this.custom_introduction = custom_introduction;
        }

        public String getCustom_price() {
            return custom_price;
        }

        public void setCustom_price(String custom_price) {
            this.custom_price = custom_price;
        }

        public String getCustom_price_explain() {
            return custom_price_explain;
        }

        public void setCustom_price_explain(String custom_price_explain) {
            this.custom_price_explain = custom_price_explain;
        }

        public String getIs_collect() {
            return is_collect;
        }

        public void setIs_collect(String is_collect) {
            this.is_collect = is_collect;
        }

        public String getTravel_programme() {
            return travel_programme;
        }

        public void setTravel_programme(String travel_programme) {
            this.travel_programme = travel_programme;
        }

        public String getProduct_character() {
            return product_character;
        }

        public void setProduct_character(String product_character) {
            this.product_character = product_character;
        }

        public String getCost_note() {
            return cost_note;
        }

        public void setCost_note(String cost_note) {
            this.cost_note = cost_note;
        }

        public String getBook_notice() {
            return book_notice;
        }

        public void setBook_notice(String book_notice) {
            this.book_notice = book_notice;
        }

        public String getVisa_need_information() {
            return visa_need_information;
        }

        public void setVisa_need_information(String visa_need_information) {
            this.visa_need_information = visa_need_information;
        }

        public String getVisa_submit_city() {
            return visa_submit_city;
        }

        public void setVisa_submit_city(String visa_submit_city) {
            this.visa_submit_city = visa_submit_city;
        }

        public String getChat_number() {
            return chat_number;
        }

        public void setChat_number(String chat_number) {
            this.chat_number = chat_number;
        }

        public List<CustomImagesBean> getCustom_images() {
            return custom_images;
        }

        /**
         * Stores the caller's list itself; later changes to that list show through
         * getCustom_images without another set call.
         */
        public void setCustom_images(List<CustomImagesBean> custom_images) {
            this.custom_images = custom_images;
        }

        public ArrayList<CustomLikeListBean> getCustom_like_list() {
            return custom_like_list;
        }

        /**
         * Takes ArrayList rather than List, so a caller holding another List type must first copy
         * it into an ArrayList, for example with new ArrayList<>(list).
         */
        public void setCustom_like_list(ArrayList<CustomLikeListBean> custom_like_list) {
            this.custom_like_list = custom_like_list;
        }

        public ArrayList<CustomMemberListBean> getCustom_member_list() {
            return custom_member_list;
        }

        public void setCustom_member_list(ArrayList<CustomMemberListBean> custom_member_list) {
            this.custom_member_list = custom_member_list;
        }

        /**
         * Single image entry. Like its sibling classes it is Serializable, so it can travel
         * with the enclosing DataBean when that is serialized.
         */
        public static class CustomImagesBean implements Serializable{

            /**
             * Holds one image value per entry; a DataBean with three images holds three of these
             * objects rather than a list of strings.
             */
            private String image;

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }
        }

        /**
         * Describes one user in the like list by id, name, avatar, sex and an is_fried value, all
         * strings. Because it is a static nested class, serializing it does not pull in a DataBean
         * instance, which a non-static inner class would drag along.
         */
        public static class CustomLikeListBean implements Serializable{

            private String like_user_id;
            private String like_user_name;
            private String like_user_avatar;
            private String like_user_sex;
            /**
             * Stored as whatever string was set; there is no boolean form, so any test on it
             * compares strings.
             */
            private String is_fried;


            public String getLike_user_id() {
                return like_user_id;
            }

            public void setLike_user_id(String like_user_id) {
                this.like_user_id = like_user_id;
            }

            public String getLike_user_name() {
                return like_user_name;
            }

            public void setLike_user_name(String like_user_name) {
                this.like_user_name = like_user_name;
            }

            public String getLike_user_avatar() {
                return like_user_avatar;
            }

            public void setLike_user_avatar(String like_user_avatar) {
                this.like_user_avatar = like_user_avatar;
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

        /**
         * Has the same five string fields as the like entry but under member_ names. The two
         * classes share no type, so code handling both lists has to read each one through its own
         * getters.
         */
        public static class CustomMemberListBean implements Serializable{

            private String member_user_id;
            private String member_user_name;
            private String member_user_avatar;
            private String member_user_sex;
            private String is_fried;

            public String getMember_user_id() {
                return member_user_id;
            }

            public void setMember_user_id(String member_user_id) {
                this.member_user_id = member_user_id;
            }

            public String getMember_user_avatar() {
                return member_user_avatar;
            }

            public void setMember_user_avatar(String member_user_avatar) {
                this.member_user_avatar = member_user_avatar;
            }

            public String getMember_user_name() {
                return member_user_name;
            }

            public void setMember_user_name(String member_user_name) {
                this.member_user_name = member_user_name;
            }

            public String getMember_user_sex() {
                return member_user_sex;
            }

            public void setMember_user_sex(String member_user_sex) {
                this.member_user_sex = member_user_sex;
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
