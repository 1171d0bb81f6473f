/*
 * Wires four views of the SetOffActivity layout into the activity's fields and releases them
 * again. bind looks up each required view by id in the source, casts it into the matching field
 * and attaches the back button's click handler. unbind nulls the same four fields so the activity
 * no longer holds the views.
 */
package com.jalmetor.togethertravel.activity.setoffdetail;

import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalmetor.togethertravel.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class SetOffActivity$$ViewBinder<T extends com.jalmetor.togethertravel.activity.setoffdetail.SetOffActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string is used in the error message if this id is missing from the layout.
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    // The debouncing listener drops clicks that come in too close together, so a quick double tap
    // triggers the target's onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.listview, "field 'listview'");
    view = finder.findRequiredView(source, R.id.ptr_frame, "field 'ptrFrame'");
    target.ptrFrame = finder.castView(view, R.id.ptr_frame, "field 'ptrFrame'");
  }

  @Override
  public void unbind(T target) {
    target.back = null;
    target.toolbar = null;
    target.listview = null;
    target.ptrFrame = null;
  }
}
