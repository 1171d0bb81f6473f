package com.jalmetor.togethertravel.entity;

/**
 * Reply of the crash host when a crash log is posted.
 */
public class CrashBean {

    /**
     * The only field; unlike the other replies, this one has no result.
     */
    private String message;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
