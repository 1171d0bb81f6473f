/*
 * Binds the fragment's layout views to its fields and connects the filter button to its click
 * handler, then clears those fields when the view is torn down. Each lookup uses the source view
 * passed in, and a required view whose id is absent makes the lookup fail.
 */
package com.jalmetor.togethertravel.newfragment;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalmetor.togethertravel.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class YueListFragment$$ViewBinder<T extends YueListFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'");
    target.recyclerview = finder.castView(view, R.id.recyclerview, "field 'recyclerview'");
    view = finder.findRequiredView(source, R.id.ptr_frame, "field 'ptrFrame'");
    target.ptrFrame = finder.castView(view, R.id.ptr_frame, "field 'ptrFrame'");
    view = finder.findRequiredView(source, R.id.select, "field 'select' and method 'onClick'");
    target.select = finder.castView(view, R.id.select, "field 'select'");
    // A debouncing listener swallows quick repeat taps, so tapping select rapidly does not call
    // onClick once per tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.emptyview, "field 'emptyview'");
    target.emptyview = finder.castView(view, R.id.emptyview, "field 'emptyview'");
  }

  @Override
  public void unbind(T target) {
    // Nulling these fields lets the fragment's pending network callbacks detect a destroyed view
    // by checking ptrFrame for null.
    target.recyclerview = null;
    target.ptrFrame = null;
    target.select = null;
    target.emptyview = null;
  }
}
