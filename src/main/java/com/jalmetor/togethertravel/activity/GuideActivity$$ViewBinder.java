/*
 * Binder that finds the viewpager view in the given source, assigns it to the activity's field and
 * nulls it again on unbind.
 */
package com.jalmetor.togethertravel.activity;

import androidx.viewpager.widget.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.jalmetor.togethertravel.R;

public class GuideActivity$$ViewBinder<T extends com.jalmetor.togethertravel.activity.GuideActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description if the layout has no
    // R.id.viewpager.
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
    target.viewpager = finder.castView(view, R.id.viewpager, "field 'viewpager'");
  }

  @Override public void unbind(T target) {
    target.viewpager = null;
  }
}
