/*
 * Connects each view in the profile-editing layout to its field on MineInfoActivity and sends
 * clicks on six of those views to the activity's single onClick method. bind looks up each ID,
 * casts the view to the field's declared type and stores it. For the clickable views it also
 * attaches a listener that passes the clicked view along, so onClick must tell the views apart by
 * their ID. unbind clears the same 25 fields that bind sets, so the activity no longer holds its
 * views after unbinding.
 */
package com.jalmetor.togethertravel.activity.mine;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalmetor.togethertravel.R;

/**
 * Typed on T rather than MineInfoActivity, so a subclass of the activity can be bound with the
 * same code; the fields it writes must stay non-private for this package-level access.
 */
public class MineInfoActivity$$ViewBinder<T extends MineInfoActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Lookups run in a fixed order and stop at the first failure, so a missing or mistyped view
     * aborts the whole bind before any later field is set.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup; each listener is attached to the view just found,
        // before the next lookup replaces it.
        View view;
        // findRequiredView throws with this description if the ID is absent, so the layout must
        // contain every ID listed here; the text names both the field and the click method that
        // depend on it.
        view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
        // castView converts the view to the field's type (ImageView here) and fails with the
        // description if the layout uses a different widget class.
        target.back = finder.castView(view, R.id.back, "field 'back'");
        // A debouncing listener suppresses rapid repeat clicks, so a double tap does not run
        // onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The view passed on is the one that was clicked, so onClick can switch on its ID;
                // target is final so this inner class can capture it.
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
        view = finder.findRequiredView(source, R.id.avatar, "field 'avatar'");
        target.avatar = finder.castView(view, R.id.avatar, "field 'avatar'");
        // The avatar row, not the avatar image, carries the click, so a tap anywhere on the row
        // opens the picker.
        view = finder.findRequiredView(source, R.id.avatarll, "field 'avatarll' and method 'onClick'");
        target.avatarll = finder.castView(view, R.id.avatarll, "field 'avatarll'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.name, "field 'name'");
        target.name = finder.castView(view, R.id.name, "field 'name'");
        // The name row gets no listener because the nickname is edited directly in its EditText.
        view = finder.findRequiredView(source, R.id.namerl, "field 'namerl'");
        target.namerl = finder.castView(view, R.id.namerl, "field 'namerl'");
        view = finder.findRequiredView(source, R.id.sex, "field 'sex'");
        target.sex = finder.castView(view, R.id.sex, "field 'sex'");
        view = finder.findRequiredView(source, R.id.sexrl, "field 'sexrl' and method 'onClick'");
        target.sexrl = finder.castView(view, R.id.sexrl, "field 'sexrl'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.phone, "field 'phone'");
        target.phone = finder.castView(view, R.id.phone, "field 'phone'");
        view = finder.findRequiredView(source, R.id.phonerl, "field 'phonerl'");
        target.phonerl = finder.castView(view, R.id.phonerl, "field 'phonerl'");
        view = finder.findRequiredView(source, R.id.email, "field 'email'");
        target.email = finder.castView(view, R.id.email, "field 'email'");
        view = finder.findRequiredView(source, R.id.emailrl, "field 'emailrl'");
        target.emailrl = finder.castView(view, R.id.emailrl, "field 'emailrl'");
        // Both the birthday text and its row forward clicks, and onClick handles both IDs the same
        // way, so either tap opens the date picker.
        view = finder.findRequiredView(source, R.id.birday, "field 'birday' and method 'onClick'");
        target.birday = finder.castView(view, R.id.birday, "field 'birday'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.bir_layout, "field 'birLayout' and method 'onClick'");
        target.birLayout = finder.castView(view, R.id.bir_layout, "field 'birLayout'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tag, "field 'tag'");
        target.tag = finder.castView(view, R.id.tag, "field 'tag'");
        view = finder.findRequiredView(source, R.id.tag_layout, "field 'tagLayout'");
        target.tagLayout = finder.castView(view, R.id.tag_layout, "field 'tagLayout'");
        view = finder.findRequiredView(source, R.id.address, "field 'address'");
        target.address = finder.castView(view, R.id.address, "field 'address'");
        view = finder.findRequiredView(source, R.id.address_layout, "field 'addressLayout'");
        target.addressLayout = finder.castView(view, R.id.address_layout, "field 'addressLayout'");
        view = finder.findRequiredView(source, R.id.job, "field 'job'");
        target.job = finder.castView(view, R.id.job, "field 'job'");
        view = finder.findRequiredView(source, R.id.job_layout, "field 'jobLayout'");
        target.jobLayout = finder.castView(view, R.id.job_layout, "field 'jobLayout'");
        view = finder.findRequiredView(source, R.id.hobby, "field 'hobby'");
        target.hobby = finder.castView(view, R.id.hobby, "field 'hobby'");
        view = finder.findRequiredView(source, R.id.hobby_layout, "field 'hobbyLayout'");
        target.hobbyLayout = finder.castView(view, R.id.hobby_layout, "field 'hobbyLayout'");
        view = finder.findRequiredView(source, R.id.tsay, "field 'tsay'");
        target.tsay = finder.castView(view, R.id.tsay, "field 'tsay'");
        view = finder.findRequiredView(source, R.id.tsay_layout, "field 'tsayLayout'");
        target.tsayLayout = finder.castView(view, R.id.tsay_layout, "field 'tsayLayout'");
        // Confirm is the last bound view; its click submits the edited profile.
        view = finder.findRequiredView(source, R.id.confirm, "field 'confirm' and method 'onClick'");
        target.confirm = finder.castView(view, R.id.confirm, "field 'confirm'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Setting each field to null drops the activity's references to views that were bound from its
     * layout; any use of these fields after this point sees null.
     */
    @Override
    public void unbind(T target) {
        target.back = null;
        target.toolbar = null;
        target.avatar = null;
        target.avatarll = null;
        target.name = null;
        target.namerl = null;
        target.sex = null;
        target.sexrl = null;
        target.phone = null;
        target.phonerl = null;
        target.email = null;
        target.emailrl = null;
        target.birday = null;
        target.birLayout = null;
        target.tag = null;
        target.tagLayout = null;
        target.address = null;
        target.addressLayout = null;
        target.job = null;
        target.jobLayout = null;
        target.hobby = null;
        target.hobbyLayout = null;
        target.tsay = null;
        target.tsayLayout = null;
        target.confirm = null;
    }
}
