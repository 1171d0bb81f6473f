/*
 * Connects the views of AddInformationActivity's layout to its fields and routes its clicks
 * through ButterKnife's Finder and ViewBinder contract. bind looks up each id in source, casts the
 * view to the field's widget type and stores it on the target. For six of the ids it also installs
 * a click listener, and every one of those listeners forwards to the same target.onClick. unbind
 * sets to null all 25 fields that bind filled, so it belongs after bind on the same target, once
 * the views are no longer needed.
 */
package com.jalmetor.togethertravel.activity.customdetail;

import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalmetor.togethertravel.R;

/**
 * T is bounded by the activity type, so bind can assign its package-private fields and call
 * onClick directly without casts.
 */
public class AddInformationActivity$$ViewBinder<T extends com.jalmetor.togethertravel.activity.customdetail.AddInformationActivity> implements ButterKnife.ViewBinder<T> {
    public AddInformationActivity$$ViewBinder() {
    }

    /**
     * source is the object Finder searches, for example the activity itself when
     * ButterKnife.bind(this) is used. findRequiredView raises an error naming the field text in
     * its last argument when an id is absent, so binding stops there and the fields after it stay
     * null.
     */
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // One local view is reused for every lookup, so each setOnClickListener call must come
        // right after its own lookup, before view is reassigned to the next id.
        View view = (View)finder.findRequiredView(source, R.id.back, "field \'back\' and method \'onClick\'");
        target.back = (ImageView)finder.castView(view, R.id.back, "field \'back\'");
        // DebouncingOnClickListener ignores further clicks on any debounced view until the main
        // thread has run its pending re-enable, so a fast double tap on back reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                // Every clickable view forwards here, and the activity's onClick tells them apart
                // by view id.
                target.onClick(p0);
            }
        });
        view = (View)finder.findRequiredView(source, R.id.toolbar, "field \'toolbar\'");
        target.toolbar = (Toolbar)finder.castView(view, R.id.toolbar, "field \'toolbar\'");
        view = (View)finder.findRequiredView(source, R.id.nameet, "field \'nameet\'");
        target.nameet = (EditText)finder.castView(view, R.id.nameet, "field \'nameet\'");
        view = (View)finder.findRequiredView(source, R.id.phoneet, "field \'phoneet\'");
        target.phoneet = (EditText)finder.castView(view, R.id.phoneet, "field \'phoneet\'");
        view = (View)finder.findRequiredView(source, R.id.idet, "field \'idet\'");
        target.idet = (EditText)finder.castView(view, R.id.idet, "field \'idet\'");
        view = (View)finder.findRequiredView(source, R.id.passportet, "field \'passportet\'");
        target.passportet = (EditText)finder.castView(view, R.id.passportet, "field \'passportet\'");
        view = (View)finder.findRequiredView(source, R.id.emailet, "field \'emailet\'");
        target.emailet = (EditText)finder.castView(view, R.id.emailet, "field \'emailet\'");
        view = (View)finder.findRequiredView(source, R.id.touristll, "field \'touristll\'");
        target.touristll = (LinearLayout)finder.castView(view, R.id.touristll, "field \'touristll\'");
        // The agree icon and the agreell row below both get listeners, and the activity handles
        // both ids as one toggle.
        view = (View)finder.findRequiredView(source, R.id.agree, "field \'agree\' and method \'onClick\'");
        target.agree = (ImageView)finder.castView(view, R.id.agree, "field \'agree\'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View)finder.findRequiredView(source, R.id.scrollview, "field \'scrollview\'");
        target.scrollview = (ScrollView)finder.castView(view, R.id.scrollview, "field \'scrollview\'");
        view = (View)finder.findRequiredView(source, R.id.price, "field \'price\'");
        target.price = (TextView)finder.castView(view, R.id.price, "field \'price\'");
        // The id price_detail is stored in the camel-case field priceDetail, and the message text
        // names the Java field rather than the id.
        view = (View)finder.findRequiredView(source, R.id.price_detail, "field \'priceDetail\' and method \'onClick\'");
        target.priceDetail = (TextView)finder.castView(view, R.id.price_detail, "field \'priceDetail\'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View)finder.findRequiredView(source, R.id.pricell, "field \'pricell\'");
        target.pricell = (LinearLayout)finder.castView(view, R.id.pricell, "field \'pricell\'");
        // next is the submit button; its click runs the whole validation and post in the activity.
        view = (View)finder.findRequiredView(source, R.id.next, "field \'next\' and method \'onClick\'");
        target.next = (TextView)finder.castView(view, R.id.next, "field \'next\'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View)finder.findRequiredView(source, R.id.agreell, "field \'agreell\' and method \'onClick\'");
        target.agreell = (LinearLayout)finder.castView(view, R.id.agreell, "field \'agreell\'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View)finder.findRequiredView(source, R.id.adultnum, "field \'adultnum\'");
        target.adultnum = (TextView)finder.castView(view, R.id.adultnum, "field \'adultnum\'");
        view = (View)finder.findRequiredView(source, R.id.adultx, "field \'adultx\'");
        target.adultx = (TextView)finder.castView(view, R.id.adultx, "field \'adultx\'");
        view = (View)finder.findRequiredView(source, R.id.adultprice, "field \'adultprice\'");
        target.adultprice = (TextView)finder.castView(view, R.id.adultprice, "field \'adultprice\'");
        view = (View)finder.findRequiredView(source, R.id.childnum, "field \'childnum\'");
        target.childnum = (TextView)finder.castView(view, R.id.childnum, "field \'childnum\'");
        view = (View)finder.findRequiredView(source, R.id.childx, "field \'childx\'");
        target.childx = (TextView)finder.castView(view, R.id.childx, "field \'childx\'");
        view = (View)finder.findRequiredView(source, R.id.childprice, "field \'childprice\'");
        target.childprice = (TextView)finder.castView(view, R.id.childprice, "field \'childprice\'");
        view = (View)finder.findRequiredView(source, R.id.childrl, "field \'childrl\'");
        target.childrl = (RelativeLayout)finder.castView(view, R.id.childrl, "field \'childrl\'");
        view = (View)finder.findRequiredView(source, R.id.detailpricetotal, "field \'detailpricetotal\'");
        target.detailpricetotal = (TextView)finder.castView(view, R.id.detailpricetotal, "field \'detailpricetotal\'");
        view = (View)finder.findRequiredView(source, R.id.ll, "field \'ll\'");
        target.ll = (LinearLayout)finder.castView(view, R.id.ll, "field \'ll\'");
        // parent is both a field and a click target; in the activity, tapping it hides the
        // price-detail panel again.
        view = (View)finder.findRequiredView(source, R.id.parent, "field \'parent\' and method \'onClick\'");
        target.parent = (RelativeLayout)finder.castView(view, R.id.parent, "field \'parent\'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Only the fields are cleared; the listeners set in bind stay on the views and keep a
     * reference to the target.
     */
    public void unbind(T target) {
        target.back = null;
        target.toolbar = null;
        target.nameet = null;
        target.phoneet = null;
        target.idet = null;
        target.passportet = null;
        target.emailet = null;
        target.touristll = null;
        target.agree = null;
        target.scrollview = null;
        target.price = null;
        target.priceDetail = null;
        target.pricell = null;
        target.next = null;
        target.agreell = null;
        target.adultnum = null;
        target.adultx = null;
        target.adultprice = null;
        target.childnum = null;
        target.childx = null;
        target.childprice = null;
        target.childrl = null;
        target.detailpricetotal = null;
        target.ll = null;
        target.parent = null;
    }
}
