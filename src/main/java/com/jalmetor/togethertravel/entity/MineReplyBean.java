/*
 * Carries a result, a msg and a list of replies, each giving the replier's nickname, the reply
 * text and its time, all as strings.
 */
package com.jalmetor.togethertravel.entity;

import java.util.List;

/**
 * Reply of v2_userCommentList.
 */
public class MineReplyBean {

    private String result;
    private String msg;
    /**
     * The getter returns this list itself rather than a copy, so sorting or trimming it in place
     * changes the bean.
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

    /** One reply to the user (my replies screen). */
    public static class DataBean {

        private String comment_user_nickname;
        private String comment_content;
        /**
         * Kept as a String with no parsing here, so any ordering by time depends on the text
         * format; "09:05" sorts before "10:00" only because both are zero-padded.
         */
        private String comment_time;

        public String getComment_user_nickname() {
            return comment_user_nickname;
        }

        public void setComment_user_nickname(String comment_user_nickname) {
            this.comment_user_nickname = comment_user_nickname;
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
    }
}
