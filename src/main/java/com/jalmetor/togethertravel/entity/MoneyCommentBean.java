/*
 * Plain holder with no logic: a result and a message string plus one nested DataBean, each null
 * until its setter runs and returned exactly as stored.
 */
package com.jalmetor.togethertravel.entity;

/**
 * Reply of v3_workComment: the new comment count of a work.
 */
public class MoneyCommentBean {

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
         * The count arrives as a String, not a number, so a caller doing arithmetic must parse it
         * and handle null or non-numeric text itself.
         */
        private String work_countComment;

        public String getWork_countComment() {
            return work_countComment;
        }

        public void setWork_countComment(String work_countComment) {
            this.work_countComment = work_countComment;
        }
    }
}
