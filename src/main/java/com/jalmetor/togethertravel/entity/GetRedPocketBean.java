package com.jalmetor.togethertravel.entity;

/**
 * Reply of v2_getBag (taking the red packet).
 */
public class GetRedPocketBean {

    /**
     * The reply carries only this outcome, and it stays null until set.
     */
    private String result;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }
}
