package com.jalmetor.togethertravel.entity;

import java.io.Serializable;

/**
 * One crowdfunding reward being written in the post form; the list goes to the server as JSON, so
 * the property names are its keys.
 */
public class ZcBean implements Serializable {

    private String title;
    /**
     * Spelled "pric" because the property name is the JSON key sent for the price; renaming it
     * changes the key.
     */
    private String pric;
    private String payback;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPric() {
        return pric;
    }

    public void setPric(String pric) {
        this.pric = pric;
    }

    public String getPayback() {
        return payback;
    }

    public void setPayback(String payback) {
        this.payback = payback;
    }
}
