package com.jalmetor.togethertravel.entity;

/**
 * Reply of v2_releaseTravel and v3_releaseWork (posting to the travel circle or to a paid theme).
 */
public class TravelReleaseBean {

    /**
     * Shared by both replies, so a field added for one of them stays null when read from the
     * other.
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
