/*
 * Connects the withdrawal history screen's layout to its activity. bind finds the back button,
 * toolbar, list view and pull-to-refresh frame by id, stores them in the target and sends back
 * clicks to onClick(View). unbind nulls the four fields.
 */
package com.jalmetor.togethertravel.activity.mine;

import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalmetor.togethertravel.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class WallteHistoryActivity$$ViewBinder<T extends WallteHistoryActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.listview, "field 'listview'");
    // The activity attaches its refresh handler to this frame right after binding, so this lookup
    // must succeed before initView runs.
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
