/*
 * Holds a three-part record, result, msg and one DataBean, whose fields are descriptive Strings,
 * two is_ flag Strings and two lists of small nested beans. Unlike OrderDetailBean and
 * SetoffDetailBean, none of these classes implements Serializable, so this tree cannot go through
 * Java serialization unchanged. No field is annotated, so a mapper that goes by field names, such
 * as Gson by default, fills each one only when its key matches the snake_case name exactly. Every
 * value, including price, dates and flags, stays an unparsed String and is null until set.
 */
package com.jalmetor.togethertravel.entity;

import java.util.List;

public class PassportDetailBean {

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

    /**
     * Mixes scalar Strings with two lists; either list may be null or empty independently, so
     * iterating code must check both cases.
     */
    public static class DataBean {

        private String visa_information;
        private String price_include;
        private String need_area;
        /**
         * stop_date and expiry_date are separate unparsed Strings; nothing here compares them or
         * checks their format.
         */
        private String stop_date;
        private String expiry_date;
        private String handle_time;
        /**
         * is_interview and is_collect are flags held as Strings, not booleans; this class defines
         * no true or false values, so callers must compare against whatever the data holds and
         * handle null.
         */
        private String is_interview;
        private String is_collect;
        /**
         * Unparsed price String; parse it before any arithmetic and handle null or non-numeric
         * text.
         */
        private String visa_price;
        /**
         * Each element wraps one image String, so each item is an object with an image field
         * rather than a bare String.
         */
        private List<VisaImagesBean> visa_images;
        /**
         * Each element pairs a name with a url; nothing here checks that url is present or
         * well-formed.
         */
        private List<VisaNeedsListBean> visa_needs_list;
        private String visa_type;
        private String visa_title;
        private String visa_num;

        public String getVisa_title() {
            return visa_title;
        }

        public void setVisa_title(String visa_title) {
            this.visa_title = visa_title;
        }

        public String getVisa_num() {
            return visa_num;
        }

        public void setVisa_num(String visa_num) {
            this.visa_num = visa_num;
        }

        public String getVisa_type() {
            return visa_type;
        }

        public void setVisa_type(String visa_type) {
            this.visa_type = visa_type;
        }

        public String getIs_interview() {
            return is_interview;
        }

        public void setIs_interview(String is_interview) {
            this.is_interview = is_interview;
        }

        public String getHandle_time() {
            return handle_time;
        }

        public void setHandle_time(String handle_time) {
            this.handle_time = handle_time;
        }

        public String getExpiry_date() {
            return expiry_date;
        }

        public void setExpiry_date(String expiry_date) {
            this.expiry_date = expiry_date;
        }

        public String getStop_date() {
            return stop_date;
        }

        public void setStop_date(String stop_date) {
            this.stop_date = stop_date;
        }

        public String getNeed_area() {
            return need_area;
        }

        public void setNeed_area(String need_area) {
            this.need_area = need_area;
        }

        public String getPrice_include() {
            return price_include;
        }

        public void setPrice_include(String price_include) {
            this.price_include = price_include;
        }

        public String getVisa_price() {
            return visa_price;
        }

        public void setVisa_price(String visa_price) {
            this.visa_price = visa_price;
        }

        public String getVisa_information() {
            return visa_information;
        }

        public void setVisa_information(String visa_information) {
            this.visa_information = visa_information;
        }

        public String getIs_collect() {
            return is_collect;
        }

        public void setIs_collect(String is_collect) {
            this.is_collect = is_collect;
        }

        /**
         * Returns the stored list itself, not a copy, so changes through it alter this bean.
         */
        public List<VisaImagesBean> getVisa_images() {
            return visa_images;
        }

        public void setVisa_images(List<VisaImagesBean> visa_images) {
            this.visa_images = visa_images;
        }

        public List<VisaNeedsListBean> getVisa_needs_list() {
            return visa_needs_list;
        }

        public void setVisa_needs_list(List<VisaNeedsListBean> visa_needs_list) {
            this.visa_needs_list = visa_needs_list;
        }

        public static class VisaImagesBean {

            private String image;

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }
        }

        public static class VisaNeedsListBean {

            private String name;
            private String url;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }
    }
}
