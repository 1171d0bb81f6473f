/*
 * Binds the passport order screen's views to the activity's fields by resource id, and routes four
 * of them to the activity's click handler. ButterKnife.bind(activity) calls bind, which looks up
 * each view in the source and casts it to the type of its field before storing it on the target.
 * The low, up, back and next views also get a listener that forwards to target.onClick, which then
 * switches on the view id. unbind undoes the field assignments so the activity stops holding the
 * views.
 */
package com.jalmetor.togethertravel.activity.passportdetail;

import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.belvetec.interestingtitlebar.CustomTitleBar;

import com.jalmetor.togethertravel.R;

public class PassportOrderActivity$$ViewBinder<T extends PassportOrderActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Each lookup is required: if the inflated layout lacks one of these ids, ButterKnife throws
     * and names the field from the description string. A layout change that drops or renames an id
     * therefore fails here at bind time, not later as a null field inside the activity.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
        // castView casts to the declared type of target.viewpager. A view of another class under
        // this id fails with an error that quotes this description.
        target.viewpager = finder.castView(view, R.id.viewpager, "field 'viewpager'");
        view = finder.findRequiredView(source, R.id.ly_dots, "field 'lyDots'");
        target.lyDots = finder.castView(view, R.id.ly_dots, "field 'lyDots'");
        view = finder.findRequiredView(source, R.id.productnum, "field 'productnum'");
        target.productnum = finder.castView(view, R.id.productnum, "field 'productnum'");
        view = finder.findRequiredView(source, R.id.name, "field 'name'");
        target.name = finder.castView(view, R.id.name, "field 'name'");
        view = finder.findRequiredView(source, R.id.rl_adroot, "field 'rlAdroot'");
        target.rlAdroot = finder.castView(view, R.id.rl_adroot, "field 'rlAdroot'");
        // One lookup serves both the field and the listener below, so the description names both.
        // The same pattern repeats for up, back and next.
        view = finder.findRequiredView(source, R.id.low, "field 'low' and method 'onClick'");
        target.low = finder.castView(view, R.id.low, "field 'low'");
        // DebouncingOnClickListener calls doClick only when it is not suppressing a repeat click.
        // All four listeners forward to the single onClick, which tells the views apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.num, "field 'num'");
        target.num = finder.castView(view, R.id.num, "field 'num'");
        view = finder.findRequiredView(source, R.id.up, "field 'up' and method 'onClick'");
        target.up = finder.castView(view, R.id.up, "field 'up'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.price, "field 'price'");
        target.price = finder.castView(view, R.id.price, "field 'price'");
        view = finder.findRequiredView(source, R.id.nameet, "field 'nameet'");
        target.nameet = finder.castView(view, R.id.nameet, "field 'nameet'");
        view = finder.findRequiredView(source, R.id.phoneet, "field 'phoneet'");
        target.phoneet = finder.castView(view, R.id.phoneet, "field 'phoneet'");
        view = finder.findRequiredView(source, R.id.idet, "field 'idet'");
        target.idet = finder.castView(view, R.id.idet, "field 'idet'");
        view = finder.findRequiredView(source, R.id.passportet, "field 'passportet'");
        target.passportet = finder.castView(view, R.id.passportet, "field 'passportet'");
        view = finder.findRequiredView(source, R.id.emailet, "field 'emailet'");
        target.emailet = finder.castView(view, R.id.emailet, "field 'emailet'");
        view = finder.findRequiredView(source, R.id.scrollview, "field 'scrollview'");
        target.scrollview = finder.castView(view, R.id.scrollview, "field 'scrollview'");
        view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
        target.back = finder.castView(view, R.id.back, "field 'back'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.title, "field 'title'");
        target.title = finder.castView(view, R.id.title, "field 'title'");
        view = finder.findRequiredView(source, R.id.price_bottom, "field 'priceBottom'");
        target.priceBottom = finder.castView(view, R.id.price_bottom, "field 'priceBottom'");
        view = finder.findRequiredView(source, R.id.pricell, "field 'pricell'");
        target.pricell = finder.castView(view, R.id.pricell, "field 'pricell'");
        view = finder.findRequiredView(source, R.id.next, "field 'next' and method 'onClick'");
        target.next = finder.castView(view, R.id.next, "field 'next'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.text, "field 'text'");
        target.text = finder.castView(view, R.id.text, "field 'text'");
    }

    /**
     * Clears the same 21 fields that bind assigns. A field added to bind needs a matching line
     * here, or the activity keeps that view after unbinding.
     */
    @Override public void unbind(T target) {
        target.viewpager = null;
        target.lyDots = null;
        target.productnum = null;
        target.name = null;
        target.rlAdroot = null;
        target.low = null;
        target.num = null;
        target.up = null;
        target.price = null;
        target.nameet = null;
        target.phoneet = null;
        target.idet = null;
        target.passportet = null;
        target.emailet = null;
        target.scrollview = null;
        target.back = null;
        target.title = null;
        target.priceBottom = null;
        target.pricell = null;
        target.next = null;
        target.text = null;
    }
}
