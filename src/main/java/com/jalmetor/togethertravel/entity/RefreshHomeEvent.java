/*
 * Carries one int setoffid; the only constructor requires it, and the setter can replace it later.
 */
package com.jalmetor.togethertravel.entity;

public class RefreshHomeEvent {
    private int setoffid;

    public RefreshHomeEvent(int setoffid) {
        this.setoffid = setoffid;
    }

    public int getSetoffid() {
        return setoffid;
    }

    public void setSetoffid(int setoffid) {
        this.setoffid = setoffid;
    }
}
