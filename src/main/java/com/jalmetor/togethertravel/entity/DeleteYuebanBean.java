/*
 * Holds the single result string of that reply, which stays null until setResult is called.
 */
package com.jalmetor.togethertravel.entity;

/**
 * Reply of v2_deleteYueban.
 */
public class DeleteYuebanBean {

    private String result;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }
}
