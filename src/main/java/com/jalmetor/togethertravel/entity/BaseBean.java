package com.jalmetor.togethertravel.entity;

/**
 * Reply that carries only a result code and a message; several endpoints answer with it.
 */
public class BaseBean {

    /**
     * result is a string code. Compare it with equals, not with ==.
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
