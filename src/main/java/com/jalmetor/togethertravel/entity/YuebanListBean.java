/*
 * Holds a page of travel-mate posts: result, msg and a list of DataBean rows. Each row joins the
 * author's profile fields with the post's route, times, text, flags, counts and a list of
 * YuebanImagesBean pictures. Every scalar is a String that stays null until set, so flags are
 * compared with equals, and counts and prices are parsed before arithmetic. The getters return the
 * same list objects they were given, so appending the next page to the list from getData() also
 * changes this object.
 */
package com.jalmetor.togethertravel.entity;

import java.util.List;

/**
 * Reply of v2_taYueban and v2_userCollectYueban: a page of travel-mate posts.
 */
public class YuebanListBean {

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

    public static class DataBean {

        /**
         * Each row carries its own post id here, which the data in YuebanDetailBean does not.
         */
        private String yueban_id;
        private String people_id;
        private String people_image;
        private String people_nickname;
        private String people_sex;
        private String people_age;
        private String people_label;
        private String yueban_label;
        /**
         * The release time is raw text that nothing here parses; a string sort orders rows by time
         * only if every value shares one fixed-width format.
         */
        private String yueban_releaseTime;
        private String yueban_introduction;
        /**
         * The release-replace name arrives flat here, where YuebanDetailBean wraps it in a
         * YuebanReleaseReplaceBean object.
         */
        private String yueban_releaseReplaceName;
        /**
         * isHot, isRecommend and isCollect are flags kept as text; compare them with equals, since
         * == tests object identity and can fail for equal text.
         */
        private String yueban_isHot;
        private String yueban_isRecommend;
        private String yueban_isCollect;
        /**
         * The price is text; new BigDecimal("12.50") gives an exact value for sums, and null
         * throws.
         */
        private String yueban_crowdfundingPrice;
        private String yueban_origin;
        private String yueban_destination;
        private String yueban_outTime;
        /**
         * A flag kept as text, null when absent.
         */
        private String is_realname;
        /**
         * The counts are Strings with the same names as in YuebanDetailBean, YuebanCommentBean and
         * YuebanLikeBean, so a new count from those replies can be set on a row directly. To bump
         * a count locally, Integer.parseInt("3") + 1 gives 4, and null throws.
         */
        private String yueban_countComment;
        private String yueban_countLike;
        private String yueban_isLike;
        /**
         * Each picture here is an object with a URL and a proportion string, unlike the plain
         * string list in YuebanDetailBean; the getter returns this same list.
         */
        private List<YuebanImagesBean> yueban_images;

        public String getYueban_id() {
            return yueban_id;
        }

        public void setYueban_id(String yueban_id) {
            this.yueban_id = yueban_id;
        }

        public String getPeople_id() {
            return people_id;
        }

        public void setPeople_id(String people_id) {
            this.people_id = people_id;
        }

        public String getPeople_image() {
            return people_image;
        }

        public void setPeople_image(String people_image) {
            this.people_image = people_image;
        }

        public String getPeople_nickname() {
            return people_nickname;
        }

        public void setPeople_nickname(String people_nickname) {
            this.people_nickname = people_nickname;
        }

        public String getPeople_sex() {
            return people_sex;
        }

        public void setPeople_sex(String people_sex) {
            this.people_sex = people_sex;
        }

        public String getPeople_age() {
            return people_age;
        }

        public void setPeople_age(String people_age) {
            this.people_age = people_age;
        }

        public String getPeople_label() {
            return people_label;
        }

        public void setPeople_label(String people_label) {
            this.people_label = people_label;
        }

        public String getYueban_label() {
            return yueban_label;
        }

        public void setYueban_label(String yueban_label) {
            this.yueban_label = yueban_label;
        }

        public String getYueban_releaseTime() {
            return yueban_releaseTime;
        }

        public void setYueban_releaseTime(String yueban_releaseTime) {
            this.yueban_releaseTime = yueban_releaseTime;
        }

        public String getYueban_introduction() {
            return yueban_introduction;
        }

        public void setYueban_introduction(String yueban_introduction) {
            this.yueban_introduction = yueban_introduction;
        }

        public String getYueban_releaseReplaceName() {
            return yueban_releaseReplaceName;
        }

        public void setYueban_releaseReplaceName(String yueban_releaseReplaceName) {
            this.yueban_releaseReplaceName = yueban_releaseReplaceName;
        }

        public String getYueban_isHot() {
            return yueban_isHot;
        }

        public void setYueban_isHot(String yueban_isHot) {
            this.yueban_isHot = yueban_isHot;
        }

        public String getYueban_isRecommend() {
            return yueban_isRecommend;
        }

        public void setYueban_isRecommend(String yueban_isRecommend) {
            this.yueban_isRecommend = yueban_isRecommend;
        }

        public String getYueban_isCollect() {
            return yueban_isCollect;
        }

        public void setYueban_isCollect(String yueban_isCollect) {
            this.yueban_isCollect = yueban_isCollect;
        }

        public String getYueban_crowdfundingPrice() {
            return yueban_crowdfundingPrice;
        }

        public void setYueban_crowdfundingPrice(String yueban_crowdfundingPrice) {
            this.yueban_crowdfundingPrice = yueban_crowdfundingPrice;
        }

        public String getYueban_origin() {
            return yueban_origin;
        }

        public void setYueban_origin(String yueban_origin) {
            this.yueban_origin = yueban_origin;
        }

        public String getYueban_destination() {
            return yueban_destination;
        }

        public void setYueban_destination(String yueban_destination) {
            this.yueban_destination = yueban_destination;
        }

        public String getYueban_outTime() {
            return yueban_outTime;
        }

        public void setYueban_outTime(String yueban_outTime) {
            this.yueban_outTime = yueban_outTime;
        }

        public String getIs_realname() {
            return is_realname;
        }

        public void setIs_realname(String is_realname) {
            this.is_realname = is_realname;
        }

        public String getYueban_countComment() {
            return yueban_countComment;
        }

        public void setYueban_countComment(String yueban_countComment) {
            this.yueban_countComment = yueban_countComment;
        }

        public String getYueban_countLike() {
            return yueban_countLike;
        }

        public void setYueban_countLike(String yueban_countLike) {
            this.yueban_countLike = yueban_countLike;
        }

        public String getYueban_isLike() {
            return yueban_isLike;
        }

        public void setYueban_isLike(String yueban_isLike) {
            this.yueban_isLike = yueban_isLike;
        }

        public List<YuebanImagesBean> getYueban_images() {
            return yueban_images;
        }

        public void setYueban_images(List<YuebanImagesBean> yueban_images) {
            this.yueban_images = yueban_images;
        }

        /**
         * Pairs one picture's address with its proportion, both strings. The proportion must be
         * parsed before it can be used as a number: Float.parseFloat("1.5") gives 1.5, and null
         * throws.
         */
        public static class YuebanImagesBean {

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
    }
}
