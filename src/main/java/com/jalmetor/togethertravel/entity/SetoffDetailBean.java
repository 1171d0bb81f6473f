/*
 * Holds activity details as serializable beans: result, msg and a DataBean of descriptive Strings,
 * two prices, a flag, and four lists of image, member, like and insurance entries. Every class
 * here implements Serializable; two lists are declared as ArrayList and two as List, and for the
 * latter the runtime list type decides whether serialization succeeds. No value is parsed or
 * validated, so prices, dates and day counts are Strings, null until set.
 */
package com.jalmetor.togethertravel.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * No serialVersionUID is declared, so the runtime computes one from each class's shape, and
 * changing fields makes earlier serialized instances fail to deserialize.
 */
public class SetoffDetailBean implements Serializable {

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

    public static class DataBean implements Serializable {

        private String activity_introduction;
        private String activity_title;
        private String activity_num;
        private String activity_date;
        /**
         * Day count as a String; computing with it needs Integer.parseInt first, which throws
         * NumberFormatException on null or non-numeric text.
         */
        private String activity_travel_days;
        /**
         * member_price and privilege_price are two independent price Strings; this class neither
         * compares nor chooses between them, so the caller decides which applies.
         */
        private String member_price;
        private String privilege_price;
        /**
         * Flag as a String with no defined values here; it shares a name with PassportDetailBean's
         * is_collect, but the fields are unrelated.
         */
        private String is_collect;
        private String activity_detail;
        /**
         * Declared as List, so the runtime list must be serializable for this DataBean to
         * serialize; a non-serializable implementation set here fails only at write time, with
         * NotSerializableException.
         */
        private List<ActivityImagesBean> activity_images;
        /**
         * This field and activity_likes_list are declared as ArrayList, so their setters take only
         * that concrete type and they serialize regardless of which list a caller had; a plain
         * List must be copied, e.g. new ArrayList<>(list), before being set.
         */
        private ArrayList<ActivityMemberListBean> activity_member_list;
        private ArrayList<setoffLikeListBean> activity_likes_list;
        /**
         * Typed List like activity_images, with the same serialization condition on its runtime
         * class.
         */
        private List<insuranceBean> insurance_list;

        public String getActivity_introduction() {
            return activity_introduction;
        }

        public void setActivity_introduction(String activity_introduction) {
            this.activity_introduction = activity_introduction;
        }

        public String getActivity_title() {
            return activity_title;
        }

        public void setActivity_title(String activity_title) {
            this.activity_title = activity_title;
        }

        public String getActivity_num() {
            return activity_num;
        }

        public void setActivity_num(String activity_num) {
            this.activity_num = activity_num;
        }

        public String getActivity_date() {
            return activity_date;
        }

        public void setActivity_date(String activity_date) {
            this.activity_date = activity_date;
        }

        public String getActivity_travel_days() {
            return activity_travel_days;
        }

        public void setActivity_travel_days(String activity_travel_days) {
            this.activity_travel_days = activity_travel_days;
        }

        public String getMember_price() {
            return member_price;
        }

        public void setMember_price(String member_price) {
            this.member_price = member_price;
        }

        public String getPrivilege_price() {
            return privilege_price;
        }

        public void setPrivilege_price(String privilege_price) {
            this.privilege_price = privilege_price;
        }

        public String getIs_collect() {
            return is_collect;
        }

        public void setIs_collect(String is_collect) {
            this.is_collect = is_collect;
        }

        public String getActivity_detail() {
            return activity_detail;
        }

        public void setActivity_detail(String activity_detail) {
            this.activity_detail = activity_detail;
        }

        public List<ActivityImagesBean> getActivity_images() {
            return activity_images;
        }

        public void setActivity_images(List<ActivityImagesBean> activity_images) {
            this.activity_images = activity_images;
        }

        /**
         * Returns the stored list itself, so adding or removing members through it changes this
         * bean.
         */
        public ArrayList<ActivityMemberListBean> getActivity_member_list() {
            return activity_member_list;
        }

        public void setActivity_member_list(ArrayList<ActivityMemberListBean> activity_member_list) {
            this.activity_member_list = activity_member_list;
        }

        public ArrayList<setoffLikeListBean> getActivity_likes_list() {
            return activity_likes_list;
        }

        public void setActivity_likes_list(ArrayList<setoffLikeListBean> activity_likes_list) {
            this.activity_likes_list = activity_likes_list;
        }

        public List<insuranceBean> getInsurance_list() {
            return insurance_list;
        }

        public void setInsurance_list(List<insuranceBean> insurance_list) {
            this.insurance_list = insurance_list;
        }

        /**
         * Wraps one image_url, whereas OrderDetailBean's ProductImagesBean uses an image field;
         * the two image beans are not interchangeable.
         */
        public static class ActivityImagesBean implements Serializable {

            private String image_url;

            public String getImage_url() {
                return image_url;
            }

            public void setImage_url(String image_url) {
                this.image_url = image_url;
            }
        }

        /**
         * Equality is inherited from Object, so removing duplicate members by member_user_id needs
         * an explicit comparison of that field.
         */
        public static class ActivityMemberListBean implements Serializable{

            private String member_user_id;
            private String member_user_avatar;
            private String member_user_name;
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

        /**
         * Holds the same kind of data as ActivityMemberListBean under like_ prefixes, but the two
         * classes are unrelated, so one user can appear in both lists with separate is_fried
         * values that nothing here keeps in step.
         */
        public static class setoffLikeListBean implements Serializable{

            private String like_user_avatar;
            private String like_user_id;
            private String like_user_name;
            private String like_user_sex;
            private String is_fried;

            public String getLike_user_avatar() {
                return like_user_avatar;
            }

            public void setLike_user_avatar(String like_user_avatar) {
                this.like_user_avatar = like_user_avatar;
            }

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
         * No map from id to entry is kept, so finding an option means scanning insurance_list and
         * comparing insurance_id with equals.
         */
        public static class insuranceBean implements Serializable{

            private String insurance_id;
            /**
             * Unparsed String; adding it to member_price gives, e.g., 120 from "100" and "20" only
             * after parsing both, while + on the Strings gives "10020".
             */
            private String insurance_price;
            private String insurance_introduction;


            public String getInsurance_id() {
                return insurance_id;
            }

            public void setInsurance_id(String insurance_id) {
                this.insurance_id = insurance_id;
            }

            public String getInsurance_price() {
                return insurance_price;
            }

            public void setInsurance_price(String insurance_price) {
                this.insurance_price = insurance_price;
            }

            public String getInsurance_introduction() {
                return insurance_introduction;
            }

            public void setInsurance_introduction(String insurance_introduction) {
                this.insurance_introduction = insurance_introduction;
            }
        }
    }
}
