/*
 * Pairs a maps2d BitmapDescriptor with an int position; both fields are package-private, so
 * same-package code can read them without the accessors.
 */
package com.jalmetor.togethertravel.entity;

import com.amap.api.maps2d.model.BitmapDescriptor;

public class MapMarkerObject {
    BitmapDescriptor bm;
    int position;

    public BitmapDescriptor getBm() {
        return bm;
    }

    public void setBm(BitmapDescriptor bm) {
        this.bm = bm;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
