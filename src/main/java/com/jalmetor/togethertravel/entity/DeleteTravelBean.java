package com.jalmetor.togethertravel.entity;

/**
 * Reply of travel_delete (deleting a travel-circle post).
 */
public class DeleteTravelBean {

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
