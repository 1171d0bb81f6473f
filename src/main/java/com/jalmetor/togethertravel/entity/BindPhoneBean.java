package com.jalmetor.togethertravel.entity;

/**
 * Reply of third_login_bing (binding a phone number to a third-party account).
 */
public class BindPhoneBean {

    /**
     * result is a string code. Compare it with equals, not with ==.
     */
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
