/*
 * Nests the reply in three layers: the outer result and msg, a DataBean with the updated count,
 * and a CommentInfoBean describing the comment just stored. Callers reach the comment through
 * getData().getComment_info(). Any step in that chain is null if it was never set, so each level
 * needs a check.
 */
package com.jalmetor.togethertravel.entity;

import java.io.Serializable;

/**
 * Reply of travel_release_comment: the new comment and the new comment count.
 */
public class TravelReleaseCommentBean {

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
         * The count is a String, so showing it needs no work but raising it does:
         * Integer.parseInt("4") + 1 gives 5, and a null value makes parseInt throw.
         */
        private String comment_count;
        private CommentInfoBean comment_info;

        public String getComment_count() {
            return comment_count;
        }

        public void setComment_count(String comment_count) {
            this.comment_count = comment_count;
        }

        public CommentInfoBean getComment_info() {
            return comment_info;
        }

        public void setComment_info(CommentInfoBean comment_info) {
            this.comment_info = comment_info;
        }

        /**
         * Only this innermost class implements Serializable. DataBean and the outer class do not,
         * so writing either of them through ObjectOutputStream throws NotSerializableException,
         * while a CommentInfoBean can be written alone.
         */
        public static class CommentInfoBean implements Serializable {

            /**
             * Unlike the other fields, this one is a primitive int. When it is never set it reads
             * as 0 rather than null, and that 0 cannot be told apart from a real id of 0.
             */
            private int comment_id;
            private String comment_content;
            private String comment_status;
            private String comment_time;
            private String comment_user_id;
            private String comment_user_name;

            public int getComment_id() {
                return comment_id;
            }

            public void setComment_id(int comment_id) {
                this.comment_id = comment_id;
            }

            public String getComment_content() {
                return comment_content;
            }

            public void setComment_content(String comment_content) {
                this.comment_content = comment_content;
            }

            public String getComment_status() {
                return comment_status;
            }

            public void setComment_status(String comment_status) {
                this.comment_status = comment_status;
            }

            public String getComment_time() {
                return comment_time;
            }

            public void setComment_time(String comment_time) {
                this.comment_time = comment_time;
            }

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
        }
    }
}
