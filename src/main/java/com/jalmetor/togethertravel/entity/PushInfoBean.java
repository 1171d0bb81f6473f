package com.jalmetor.togethertravel.entity;

/**
 * Custom content of a push message, parsed from its JSON: what it points to and of which kind.
 */
public class PushInfoBean {

    /**
     * Not a server reply, so there is no result or msg; both values are text.
     */
    private String order_id;
    private String type;

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
