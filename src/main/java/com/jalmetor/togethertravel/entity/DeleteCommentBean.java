/*
 * Plain holder with only a result string, set and read through accessors.
 */
package com.jalmetor.togethertravel.entity;

/**
 * Reply of travel_delete_comment.
 */
public class DeleteCommentBean {

    private String result;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }
}
