/*
 * Carries a result, a msg and one DataBean whose only field is group_id. Reading the id takes two
 * steps, getData().getGroup_id(), and because getData() returns null until setData runs, that
 * chain can throw NullPointerException.
 */
package com.jalmetor.togethertravel.entity;

/**
 * Reply of get_group_id: the chat group of a product.
 */
public class GetGroupId {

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

        private String group_id;

        public String getGroup_id() {
            return group_id;
        }

        public void setGroup_id(String group_id) {
            this.group_id = group_id;
        }
    }
}
