/*
 * Holds one travel-mate post: result, msg and a DataBean that joins the author's profile (id,
 * image, nickname, sex, age, label, real-name flag) with the post's route, times, text, counts and
 * like and collect states. Besides its strings, DataBean nests a plain ArrayList of image strings,
 * one YuebanReleaseReplaceBean holding a name, and a list of YuebanCrowdfundingBean. All scalar
 * fields are Strings, so counts and prices must be checked for null and parsed before use.
 * Compared with the rows in YuebanListBean, this data has no yueban_id, takes images as plain
 * strings and wraps the release-replace name in an object.
 */
package com.jalmetor.togethertravel.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * Reply of v2_yuebanDetail: one travel-mate post with its author.
 */
public class YuebanDetailBean {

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

        /**
         * people_id identifies the author. The post itself has no id field in this data, so the
         * post's id has to come from outside this object.
         */
        private String people_id;
        private String is_realname;
        private String people_image;
        private String people_nickname;
        private String people_sex;
        private String people_age;
        private String people_label;
        private String yueban_label;
        private String yueban_isRecommend;
        /**
         * The crowdfunding price is text; new BigDecimal("20.00") keeps both decimals for display
         * and sums, and a null value throws.
         */
        private String yueban_crowdfundingPrice;
        private String yueban_origin;
        private String yueban_destination;
        /**
         * outTime and releaseTime are raw strings that nothing here parses; a text comparison
         * orders them correctly only if both share one fixed-width format.
         */
        private String yueban_outTime;
        private String yueban_releaseTime;
        private String yueban_introduction;
        /**
         * Both counts are Strings. YuebanLikeBean's yueban_countLike and YuebanCommentBean's
         * yueban_countComment have the same names and type, so new counts from those replies can
         * be set here without parsing.
         */
        private String yueban_countComment;
        private String yueban_countLike;
        /**
         * isLike and isCollect are flags kept as text, so compare them with equals. The collect
         * reply YuebanFollowBean names its field yueban_status, not yueban_isCollect.
         */
        private String yueban_isLike;
        private String yueban_isCollect;
        private String yueban_destinationId;
        /**
         * The destination id and its type travel as two independent strings; nothing here ties
         * them together, so a caller has to read them as a pair.
         */
        private String yueban_destinationId_type;
        /**
         * huanxin_id and huanxin_name are two more strings held as received, with no checks.
         */
        private String huanxin_id;
        private String huanxin_name;
        /**
         * Images here are a concrete ArrayList of strings, while YuebanListBean gives objects with
         * image_url and image_proportion, so code shared by both must convert one shape to the
         * other. The getter returns this same list.
         */
        private ArrayList<String> yueban_images;
        /**
         * This is a single object holding only a name, where YuebanListBean carries a flat
         * yueban_releaseReplaceName instead. Reading it takes
         * getYueban_releaseReplace().getName(), with a null check on the object first.
         */
        private YuebanReleaseReplaceBean yueban_releaseReplace;
        /**
         * Null until set, so iterate only after a null check; the getter returns this same list.
         */
        private List<YuebanCrowdfundingBean> yueban_crowdfunding;

        public String getPeople_id() {
            return people_id;
        }

        public void setPeople_id(String people_id) {
            this.people_id = people_id;
        }

        public String getIs_realname() {
            return is_realname;
        }

        public void setIs_realname(String is_realname) {
            this.is_realname = is_realname;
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

        public String getYueban_isRecommend() {
            return yueban_isRecommend;
        }

        public void setYueban_isRecommend(String yueban_isRecommend) {
            this.yueban_isRecommend = yueban_isRecommend;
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

        public String getYueban_isCollect() {
            return yueban_isCollect;
        }

        public void setYueban_isCollect(String yueban_isCollect) {
            this.yueban_isCollect = yueban_isCollect;
        }

        public String getYueban_destinationId() {
            return yueban_destinationId;
        }

        public void setYueban_destinationId(String yueban_destinationId) {
            this.yueban_destinationId = yueban_destinationId;
        }

        public String getYueban_destinationId_type() {
            return yueban_destinationId_type;
        }

        public void setYueban_destinationId_type(String yueban_destinationId_type) {
            this.yueban_destinationId_type = yueban_destinationId_type;
        }

        public String getHuanxin_id() {
            return huanxin_id;
        }

        public void setHuanxin_id(String huanxin_id) {
            this.huanxin_id = huanxin_id;
        }

        public String getHuanxin_name() {
            return huanxin_name;
        }

        public void setHuanxin_name(String huanxin_name) {
            this.huanxin_name = huanxin_name;
        }

        public ArrayList<String> getYueban_images() {
            return yueban_images;
        }

        public void setYueban_images(ArrayList<String> yueban_images) {
            this.yueban_images = yueban_images;
        }

        public YuebanReleaseReplaceBean getYueban_releaseReplace() {
            return yueban_releaseReplace;
        }

        public void setYueban_releaseReplace(YuebanReleaseReplaceBean yueban_releaseReplace) {
            this.yueban_releaseReplace = yueban_releaseReplace;
        }

        public List<YuebanCrowdfundingBean> getYueban_crowdfunding() {
            return yueban_crowdfunding;
        }

        public void setYueban_crowdfunding(List<YuebanCrowdfundingBean> yueban_crowdfunding) {
            this.yueban_crowdfunding = yueban_crowdfunding;
        }

        /**
         * Wraps one name string; getName() returns null when no name was set.
         */
        public static class YuebanReleaseReplaceBean {

            private String name;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }

        public static class YuebanCrowdfundingBean {
        }
    }
}
