/*
 * Binds the AddTouristActivity views to its fields by layout id and sends clicks on the back and
 * confirm views to the activity's onClick(View). unbind clears the same fields again. bind has to
 * run after the layout is inflated, because every lookup here is required.
 */
package com.jalmetor.togethertravel.activity.customdetail;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalmetor.togethertravel.R;

public class AddTouristActivity$$ViewBinder<T extends com.jalmetor.togethertravel.activity.customdetail.AddTouristActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is missing from the layout, and the quoted text names the
    // field and method in that error. The view it returns is used for both the field and the
    // listener.
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    // The debouncing listener filters rapid repeated taps, so one tap calls onClick once. Both
    // clickable views share one handler, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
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
    view = finder.findRequiredView(source, R.id.confirm, "field 'confirm' and method 'onClick'");
    target.confirm = finder.castView(view, R.id.confirm, "field 'confirm'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Nulling each field drops the activity's references to its views. The click listeners set in
    // bind stay on the views.
    target.back = null;
    target.toolbar = null;
    target.nameet = null;
    target.phoneet = null;
    target.idet = null;
    target.passportet = null;
    target.emailet = null;
    target.confirm = null;
  }
}
