/*
 * Wraps one youqiantu record: a result string, a message string and a single DataBean of string
 * fields. Unlike Havemoneybean, whose data is a list, this holds one item, has a
 * youqiantu_work_count field and has neither the id nor the two boolean flags. Neither class here
 * implements Serializable.
 */
package com.jalmetor.togethertravel.entity;

public class GetHavemoneybean {

    private String result;
    private String msg;
    /**
     * A single object, not a list; it stays null until setData is called.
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
     * Static nested class, so it can be created without an outer instance; every field starts
     * null.
     */
    public static class DataBean {

        private String release_time;
        private String youqiantu_title;
        private String youqiantu_infomation;
        /**
         * Money, counts and status are all kept as text as given and nothing here parses them, so
         * a caller doing arithmetic on money or member_num must handle null and non-numeric
         * values.
         */
        private String money;
        private String youqiantu_image;
        private String member_num;
        private String image_num;
        private String youqiantu_status;
        /**
         * The work count exists only in this DataBean; the list version in Havemoneybean has no
         * such field.
         */
        private String youqiantu_work_count;
        /**
         * end_text and end_time are stored separately and never checked against each other.
         */
        private String end_text;
        private String end_time;

        public String getEnd_text() {
            return end_text;
        }

        public void setEnd_text(String end_text) {
            this.end_text = end_text;
        }

        public String getYouqiantu_work_count() {
            return youqiantu_work_count;
        }

        public void setYouqiantu_work_count(String youqiantu_work_count) {
            this.youqiantu_work_count = youqiantu_work_count;
        }

        public String getYouqiantu_image() {
            return youqiantu_image;
        }

        public void setYouqiantu_image(String youqiantu_image) {
            this.youqiantu_image = youqiantu_image;
        }

        public String getRelease_time() {
            return release_time;
        }

        public void setRelease_time(String release_time) {
            this.release_time = release_time;
        }


        public String getEnd_time() {
            return end_time;
        }

        public void setEnd_time(String end_time) {
            this.end_time = end_time;
        }

        public String getYouqiantu_title() {
            return youqiantu_title;
        }

        public void setYouqiantu_title(String youqiantu_title) {
            this.youqiantu_title = youqiantu_title;
        }

        public String getYouqiantu_infomation() {
            return youqiantu_infomation;
        }

        public void setYouqiantu_infomation(String youqiantu_infomation) {
            this.youqiantu_infomation = youqiantu_infomation;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getMember_num() {
            return member_num;
        }

        public void setMember_num(String member_num) {
            this.member_num = member_num;
        }

        public String getImage_num() {
            return image_num;
        }

        public void setImage_num(String image_num) {
            this.image_num = image_num;
        }

        public String getYouqiantu_status() {
            return youqiantu_status;
        }

        public void setYouqiantu_status(String youqiantu_status) {
            this.youqiantu_status = youqiantu_status;
        }
    }
}
