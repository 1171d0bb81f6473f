/*
 * Wraps result, msg and a DataBean with one field. It holds no comment content, unlike
 * TravelReleaseCommentBean, which also returns the stored comment.
 */
package com.jalmetor.togethertravel.entity;

/**
 * Reply of v2_yuebanComment: the new comment count of a travel-mate post.
 */
public class YuebanCommentBean {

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
         * The count is a String; showing it needs no parsing, but for arithmetic
         * Integer.parseInt("7") gives 7 and null throws.
         */
        private String yueban_countComment;

        public String getYueban_countComment() {
            return yueban_countComment;
        }

        public void setYueban_countComment(String yueban_countComment) {
            this.yueban_countComment = yueban_countComment;
        }
    }
}
