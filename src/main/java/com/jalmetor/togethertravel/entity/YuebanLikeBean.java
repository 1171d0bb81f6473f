/*
 * Wraps result, msg and a DataBean with the count alone. Nothing in it says whether the post is
 * now liked, so the like state has to be tracked apart from this reply.
 */
package com.jalmetor.togethertravel.entity;

/**
 * Reply of v2_yuebanLike: the new like count of a travel-mate post.
 */
public class YuebanLikeBean {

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
         * It has the same name and String type as yueban_countLike in YuebanDetailBean and
         * YuebanListBean, so it can be copied over without parsing.
         */
        private String yueban_countLike;

        public String getYueban_countLike() {
            return yueban_countLike;
        }

        public void setYueban_countLike(String yueban_countLike) {
            this.yueban_countLike = yueban_countLike;
        }
    }
}
