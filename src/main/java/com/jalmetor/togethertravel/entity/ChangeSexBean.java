/*
 * Plain holder for the reply: result and msg strings, set and read through accessors with no
 * checks.
 */
package com.jalmetor.togethertravel.entity;

/**
 * Reply of update_sex.
 */
public class ChangeSexBean {

    private String result;
    private String msg;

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
}
