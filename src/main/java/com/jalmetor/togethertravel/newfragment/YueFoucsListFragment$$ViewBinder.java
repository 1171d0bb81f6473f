/*
 * Finds the fragment's list, pull-to-refresh frame and filter button in an inflated view and
 * stores them in its fields, and sends debounced button clicks to onClick(). unbind sets the same
 * fields to null, which the fragment's network callbacks test to detect a destroyed view.
 */
package com.jalmetor.togethertravel.newfragment;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalmetor.togethertravel.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class YueFoucsListFragment$$ViewBinder<T extends YueFoucsListFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the id is missing from the layout, so
    // every field is non-null once bind returns.
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'");
    target.recyclerview = finder.castView(view, R.id.recyclerview, "field 'recyclerview'");
    view = finder.findRequiredView(source, R.id.ptr_frame, "field 'ptrFrame'");
    target.ptrFrame = finder.castView(view, R.id.ptr_frame, "field 'ptrFrame'");
    view = finder.findRequiredView(source, R.id.select, "field 'select' and method 'onClick'");
    target.select = finder.castView(view, R.id.select, "field 'select'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onClick();
        }
      });
  }

  @Override
  public void unbind(T target) {
    target.recyclerview = null;
    target.ptrFrame = null;
    target.select = null;
  }
}
