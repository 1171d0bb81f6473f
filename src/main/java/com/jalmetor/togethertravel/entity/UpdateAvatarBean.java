/*
 * Carries just the result and msg strings of a reply, with no data part; both stay null until set.
 */
package com.jalmetor.togethertravel.entity;

/**
 * Reply of update_avatar.
 */
public class UpdateAvatarBean {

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
