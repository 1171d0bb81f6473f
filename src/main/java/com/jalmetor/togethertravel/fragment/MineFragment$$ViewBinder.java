/*
 * Wires the views of MineFragment's inflated layout into its fields and routes their clicks to its
 * onClick. bind looks up each view by id in source, casts it to the field's declared type and
 * stores it on the target. Twelve of the views also get a click listener that forwards to
 * target.onClick, so one method handles every row. unbind nulls the same seventeen fields, and the
 * fragment must stop touching them afterwards.
 */
package com.jalmetor.togethertravel.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalmetor.togethertravel.R;
import com.jalmetor.togethertravel.view.CircleImageView;

/**
 * T is bounded by MineFragment so the binder can write the fragment's package-private fields
 * directly, with no reflection on each field.
 */
public class MineFragment$$ViewBinder<T extends MineFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup, so each listener must be attached before the next
        // findRequiredView call overwrites it.
        View view;
        // findRequiredView throws if the id is absent from source, so a layout missing any of
        // these ids fails at bind time rather than later with a null field; the quoted text only
        // names the member in that error message.
        view = finder.findRequiredView(source, R.id.img1, "field 'img1'");
        // castView converts to the field's declared type, CircleImageView here; a view of an
        // incompatible class fails with an error naming the field.
        target.img1 = finder.castView(view, R.id.img1, "field 'img1'");
        view = finder.findRequiredView(source, R.id.loginrl, "field 'loginrl' and method 'onClick'");
        target.loginrl = finder.castView(view, R.id.loginrl, "field 'loginrl'");
        // The debouncing listener drops repeat taps that arrive in quick succession, so a double
        // tap does not start the same screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // target is final so the anonymous listener can capture it; the clicked view is
                // passed through so onClick can branch on its id.
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.inforl, "field 'inforl' and method 'onClick'");
        target.inforl = finder.castView(view, R.id.inforl, "field 'inforl'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.prerogative, "field 'prerogative' and method 'onClick'");
        target.prerogative = finder.castView(view, R.id.prerogative, "field 'prerogative'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.orderrl, "field 'orderrl' and method 'onClick'");
        target.orderrl = finder.castView(view, R.id.orderrl, "field 'orderrl'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.favrl, "field 'favrl' and method 'onClick'");
        target.favrl = finder.castView(view, R.id.favrl, "field 'favrl'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.pointrl, "field 'pointrl' and method 'onClick'");
        target.pointrl = finder.castView(view, R.id.pointrl, "field 'pointrl'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.messagerl, "field 'messagerl' and method 'onClick'");
        target.messagerl = finder.castView(view, R.id.messagerl, "field 'messagerl'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.changpwdrl, "field 'changpwdrl' and method 'onClick'");
        target.changpwdrl = finder.castView(view, R.id.changpwdrl, "field 'changpwdrl'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.inviterl, "field 'inviterl' and method 'onClick'");
        target.inviterl = finder.castView(view, R.id.inviterl, "field 'inviterl'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.feedbackrl, "field 'feedbackrl' and method 'onClick'");
        target.feedbackrl = finder.castView(view, R.id.feedbackrl, "field 'feedbackrl'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.cooperationrl, "field 'cooperationrl' and method 'onClick'");
        target.cooperationrl = finder.castView(view, R.id.cooperationrl, "field 'cooperationrl'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The login label, its arrow and the two count badges are display-only, so they are bound
        // without listeners.
        view = finder.findRequiredView(source, R.id.logintext, "field 'logintext'");
        target.logintext = finder.castView(view, R.id.logintext, "field 'logintext'");
        view = finder.findRequiredView(source, R.id.loginnext, "field 'loginnext'");
        target.loginnext = finder.castView(view, R.id.loginnext, "field 'loginnext'");
        // This forwards phone clicks to onClick, but MineFragment.onCreateView sets its own
        // listener on phone right after binding, and that call replaces this one.
        view = finder.findRequiredView(source, R.id.phone, "field 'phone' and method 'onClick'");
        target.phone = finder.castView(view, R.id.phone, "field 'phone'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Here the id and the field name differ (order_num and orderNum); the error text uses the
        // field name.
        view = finder.findRequiredView(source, R.id.order_num, "field 'orderNum'");
        target.orderNum = finder.castView(view, R.id.order_num, "field 'orderNum'");
        view = finder.findRequiredView(source, R.id.message_num, "field 'messageNum'");
        target.messageNum = finder.castView(view, R.id.message_num, "field 'messageNum'");
    }

    @Override
    public void unbind(T target) {
        // Nulls every field that bind set so the views can be released; code that runs later, such
        // as the message-count callback, has to check these for null.
        target.img1 = null;
        target.loginrl = null;
        target.inforl = null;
        target.prerogative = null;
        target.orderrl = null;
        target.favrl = null;
        target.pointrl = null;
        target.messagerl = null;
        target.changpwdrl = null;
        target.inviterl = null;
        target.feedbackrl = null;
        target.cooperationrl = null;
        target.logintext = null;
        target.loginnext = null;
        target.phone = null;
        target.orderNum = null;
        target.messageNum = null;
    }
}
