/*
 * Holds only a result string and a msg string; the class carries no card fields of its own, so
 * nothing beyond these two is kept.
 */
package com.jalmetor.togethertravel.entity;

/**
 * Reply of v3_clockDetail (opening a check-in card).
 */
public class MapClockDetailBean {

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
