/*
 * Carries a list reply: result and msg strings plus a List of DataBean rows, one per comment, each
 * row holding only String fields with plain getters and setters. Nothing here validates, sorts or
 * copies; the list and every field are whatever was last handed to the setters, or null if nothing
 * was.
 */
package com.jalmetor.togethertravel.entity;

import java.util.List;

/**
 * Reply of v3_workCommentList: the comments of one work.
 */
public class MoneyCommentList {

    private String result;
    private String msg;
    /**
     * getData returns this same List reference, so changes a caller makes to it are seen by every
     * other holder of this object; it is null, not empty, when never set.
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

        private String comment_user_avatar;
        private String comment_user_id;
        private String comment_user_nickname;
        /**
         * The time is kept as raw text with no parsing here, so any formatting or comparison of
         * comment times must be done by the caller.
         */
        private String comment_time;
        private String comment_content;
        /**
         * A flag held as a String rather than a boolean; this class fixes no set of values for it,
         * so checks must compare the text.
         */
        private String is_realname;
        /**
         * Kept alongside the commenter's id so a row can name both the comment and its author;
         * neither is checked for presence.
         */
        private String comment_id;

        public String getComment_user_avatar() {
            return comment_user_avatar;
        }

        public void setComment_user_avatar(String comment_user_avatar) {
            this.comment_user_avatar = comment_user_avatar;
        }

        public String getComment_user_id() {
            return comment_user_id;
        }

        public void setComment_user_id(String comment_user_id) {
            this.comment_user_id = comment_user_id;
        }

        public String getComment_user_nickname() {
            return comment_user_nickname;
        }

        public void setComment_user_nickname(String comment_user_nickname) {
            this.comment_user_nickname = comment_user_nickname;
        }

        public String getComment_time() {
            return comment_time;
        }

        public void setComment_time(String comment_time) {
            this.comment_time = comment_time;
        }

        public String getComment_content() {
            return comment_content;
        }

        public void setComment_content(String comment_content) {
            this.comment_content = comment_content;
        }

        public String getIs_realname() {
            return is_realname;
        }

        public void setIs_realname(String is_realname) {
            this.is_realname = is_realname;
        }

        public String getComment_id() {
            return comment_id;
        }

        public void setComment_id(String comment_id) {
            this.comment_id = comment_id;
        }
    }
}
