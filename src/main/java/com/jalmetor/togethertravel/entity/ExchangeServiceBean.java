/*
 * Holds the result string and a msg string of that reply, both null until set, with no payload
 * beyond these two.
 */
package com.jalmetor.togethertravel.entity;

/**
 * Reply of exchange_service (spending points on a privilege).
 */
public class ExchangeServiceBean {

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
