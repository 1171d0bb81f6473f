/*
 * Plain holder for the reply: result and msg strings and one nested data object, which is null
 * until set.
 */
package com.jalmetor.togethertravel.entity;

/**
 * Reply of travel_like: the new like count of a travel-circle post.
 */
public class CircleLikeBean {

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

    /**
     * like_num is kept as a string, so the caller parses a count itself; for example,
     * Integer.parseInt on "12" gives 12.
     */
    public static class DataBean {

        private String like_num;

        public String getLike_num() {
            return like_num;
        }

        public void setLike_num(String like_num) {
            this.like_num = like_num;
        }
    }
}
