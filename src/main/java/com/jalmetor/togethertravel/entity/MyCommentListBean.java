/*
 * Stores a result, a message and a List of DataBean rows, each row having three String fields: the
 * post id, the comment text and its time. No logic runs here; the list and fields are null until
 * set and returned as stored.
 */
package com.jalmetor.togethertravel.entity;

import java.util.List;

/**
 * Reply of travel_my_comment.
 */
public class MyCommentListBean {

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

    /** One comment the user wrote on a travel-circle post. */
    public static class DataBean {

        /**
         * This id is what ties a comment back to its post, so it is the value to pass on when that
         * post must be found.
         */
        private String travel_id;
        private String comment_content;
        /**
         * Raw text; no date parsing or ordering is done, so the list keeps whatever order it was
         * filled in.
         */
        private String comment_time;

        public String getTravel_id() {
            return travel_id;
        }

        public void setTravel_id(String travel_id) {
            this.travel_id = travel_id;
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
