/*
 * Connects FriendFragment's five widget fields to views in an inflated layout. bind looks up each
 * view by its resource id, casts it to the field's type and assigns it. unbind sets the same five
 * fields back to null, so the fragment stops holding the views. ButterKnife.bind(this, view) in
 * the fragment leads here, and it must run before any of the fields are used.
 */
package com.jalmetor.togethertravel.newfragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jalmetor.togethertravel.R;

import telvinia.widget.TouchableRecyclerView;
import telvinia.widget.ZSideBar;

public class FriendFragment$$ViewBinder<T extends com.jalmetor.togethertravel.newfragment.FriendFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description if the layout has no view with this id, so
    // a missing id shows up at bind time rather than as a null field later.
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'");
    target.recyclerview = finder.castView(view, R.id.recyclerview, "field 'recyclerview'");
    view = finder.findRequiredView(source, R.id.contact_dialog, "field 'contactDialog'");
    target.contactDialog = finder.castView(view, R.id.contact_dialog, "field 'contactDialog'");
    view = finder.findRequiredView(source, R.id.contact_zsidebar, "field 'contactZsidebar'");
    target.contactZsidebar = finder.castView(view, R.id.contact_zsidebar, "field 'contactZsidebar'");
    view = finder.findRequiredView(source, R.id.framlayout, "field 'framlayout'");
    target.framlayout = finder.castView(view, R.id.framlayout, "field 'framlayout'");
    view = finder.findRequiredView(source, R.id.emptyview, "field 'emptyview'");
    target.emptyview = finder.castView(view, R.id.emptyview, "field 'emptyview'");
  }

  @Override public void unbind(T target) {
    target.recyclerview = null;
    target.contactDialog = null;
    target.contactZsidebar = null;
    target.framlayout = null;
    target.emptyview = null;
  }
}
