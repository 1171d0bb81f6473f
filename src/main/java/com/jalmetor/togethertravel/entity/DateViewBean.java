/*
 * Groups four Android views for one date cell: a container layout plus text views for the date,
 * the price and a price icon, so code can keep and reach them together. Either pass all four
 * through the constructor or start empty and set each one; views left unset remain null. The bean
 * keeps the views referenced for as long as it lives.
 */
package com.jalmetor.togethertravel.entity;

import android.widget.RelativeLayout;
import android.widget.TextView;

public class DateViewBean {

    private RelativeLayout date_rl;
    private TextView date_tv;
    private TextView price_tv;
    private TextView price_icon_tv;

    public DateViewBean() {
    }

    public DateViewBean(RelativeLayout date_rl, TextView date_tv, TextView price_tv, TextView price_icon_tv) {
        this.date_rl = date_rl;
        this.date_tv = date_tv;
        this.price_tv = price_tv;
        this.price_icon_tv = price_icon_tv;
    }

    public RelativeLayout getDate_rl() {
        return date_rl;
    }

    public void setDate_rl(RelativeLayout date_rl) {
        this.date_rl = date_rl;
    }

    public TextView getDate_tv() {
        return date_tv;
    }

    public void setDate_tv(TextView date_tv) {
        this.date_tv = date_tv;
    }

    public TextView getPrice_tv() {
        return price_tv;
    }

    public void setPrice_tv(TextView price_tv) {
        this.price_tv = price_tv;
    }

    public TextView getPrice_icon_tv() {
        return price_icon_tv;
    }

    public void setPrice_icon_tv(TextView price_icon_tv) {
        this.price_icon_tv = price_icon_tv;
    }
}
