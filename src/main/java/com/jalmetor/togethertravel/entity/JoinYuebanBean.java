/*
 * Holds only the result string of that reply, which is null until setResult runs.
 */
package com.jalmetor.togethertravel.entity;

/**
 * Reply of v2_joinYueban.
 */
public class JoinYuebanBean {

    private String result;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }
}
