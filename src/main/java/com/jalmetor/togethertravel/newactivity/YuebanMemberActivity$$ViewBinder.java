/*
 * Connects YuebanMemberActivity's six annotated fields, including the pull-to-refresh frame and
 * the empty view, to views in its layout, and sends clicks on back to onClick(). bind must run
 * after the content view is set because every lookup is required. unbind releases the fields.
 */
package com.jalmetor.togethertravel.newactivity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalmetor.togethertravel.R;

public class YuebanMemberActivity$$ViewBinder<T extends com.jalmetor.togethertravel.newactivity.YuebanMemberActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id makes findRequiredView throw, so the layout must hold all six ids looked up
    // here.
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    // Quick repeated taps on back are debounced into a single onClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.text, "field 'text'");
    target.text = finder.castView(view, R.id.text, "field 'text'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.listview, "field 'listview'");
    view = finder.findRequiredView(source, R.id.ptr_frame, "field 'ptrFrame'");
    target.ptrFrame = finder.castView(view, R.id.ptr_frame, "field 'ptrFrame'");
    view = finder.findRequiredView(source, R.id.emptyview, "field 'emptyview'");
    target.emptyview = finder.castView(view, R.id.emptyview, "field 'emptyview'");
  }

  /**
   * The back listener stays attached, and only the references are dropped.
   */
  @Override public void unbind(T target) {
    target.back = null;
    target.text = null;
    target.title = null;
    target.listview = null;
    target.ptrFrame = null;
    target.emptyview = null;
  }
}
