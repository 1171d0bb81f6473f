/*
 * Finds ConversationFragment's list, pull-to-refresh frame and background view by id, assigns them
 * to its fields, and sets them back to null on unbind. findRequiredView fails when a view is
 * missing from the layout, and castView checks the view's type. After unbind, the fragment's
 * network callbacks find listview null and return early.
 */
package com.jalmetor.togethertravel.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.jalmetor.togethertravel.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class ConversationFragment$$ViewBinder<T extends ConversationFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.<SwipeMenuListView>castView(view, R.id.listview, "field 'listview'");
    view = finder.findRequiredView(source, R.id.ptr_frame, "field 'ptrFrame'");
    target.ptrFrame = finder.<PtrClassicFrameLayout>castView(view, R.id.ptr_frame, "field 'ptrFrame'");
    view = finder.findRequiredView(source, R.id.background, "field 'background'");
    target.background = view;
  }

  @Override
  public void unbind(T target) {
    target.listview = null;
    target.ptrFrame = null;
    target.background = null;
  }
}
