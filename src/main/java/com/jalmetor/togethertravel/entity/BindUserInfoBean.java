package com.jalmetor.togethertravel.entity;

/**
 * Reply of v2_bindingUserInfo (saving the profile filled in at registration).
 */
public class BindUserInfoBean {

    /**
     * The only field; this reply has no message.
     */
    private String result;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }
}
