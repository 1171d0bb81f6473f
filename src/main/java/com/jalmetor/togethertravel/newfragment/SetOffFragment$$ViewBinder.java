/*
 * Binds the three views of a SetOffFragment by id from the inflated source and casts each to the
 * type of its field. unbind clears the same three fields, so the fragment stops holding views that
 * have been torn down.
 */
package com.jalmetor.togethertravel.newfragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.jalmetor.togethertravel.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class SetOffFragment$$ViewBinder<T extends SetOffFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from the source, and the quoted text names the
    // field in that error.
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = (ListView) finder.castView(view, R.id.listview, "field 'listview'");
    view = finder.findRequiredView(source, R.id.ptr_frame, "field 'ptrFrame'");
    target.ptrFrame = (PtrClassicFrameLayout) finder.castView(view, R.id.ptr_frame, "field 'ptrFrame'");
    view = finder.findRequiredView(source, R.id.emptyview, "field 'emptyview'");
    target.emptyview = (LinearLayout) finder.castView(view, R.id.emptyview, "field 'emptyview'");
  }

  @Override public void unbind(T target) {
    target.listview = null;
    target.ptrFrame = null;
    target.emptyview = null;
  }
}
