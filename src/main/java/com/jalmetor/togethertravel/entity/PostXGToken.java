package com.jalmetor.togethertravel.entity;

/**
 * Reply of user_set_token (registering the push token).
 */
public class PostXGToken {

    /**
     * Only result is held; there is no message text to show.
     */
    private String result;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }
}
