/*
 * Looks up each of eight views in the source by resource id, casts it to the type of the matching
 * HomeFragmentV4 field, and stores it there; unbind sets the same eight fields back to null.
 * HomeFragmentV4 runs bind on its inflated layout in onCreateView and unbind in onDestroyView, so
 * the fields are non-null only between those two calls.
 */
package com.jalmetor.togethertravel.newfragment;

import androidx.viewpager.widget.ViewPager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import butterknife.ButterKnife;

import com.jalmetor.togethertravel.R;
import com.jalmetor.togethertravel.view.NoScrollGridView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class HomeFragmentV4$$ViewBinder<T extends HomeFragmentV4> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each quoted string names the field in the error ButterKnife raises when the id is missing
    // from the layout or the view cannot be cast. The view local is reused for every lookup.
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
    target.viewpager = finder.castView(view, R.id.viewpager, "field 'viewpager'");
    view = finder.findRequiredView(source, R.id.ly_dots, "field 'lyDots'");
    target.lyDots = finder.castView(view, R.id.ly_dots, "field 'lyDots'");
    view = finder.findRequiredView(source, R.id.rl_adroot, "field 'rlAdroot'");
    target.rlAdroot = finder.castView(view, R.id.rl_adroot, "field 'rlAdroot'");
    view = finder.findRequiredView(source, R.id.gridview, "field 'gridview'");
    target.gridview = finder.castView(view, R.id.gridview, "field 'gridview'");
    view = finder.findRequiredView(source, R.id.hot_recyclerview, "field 'hotRecyclerview'");
    target.hotRecyclerview = finder.castView(view, R.id.hot_recyclerview, "field 'hotRecyclerview'");
    view = finder.findRequiredView(source, R.id.togetherrecyclerview, "field 'togetherrecyclerview'");
    target.togetherrecyclerview = finder.castView(view, R.id.togetherrecyclerview, "field 'togetherrecyclerview'");
    view = finder.findRequiredView(source, R.id.ptr_frame, "field 'ptrFrame'");
    target.ptrFrame = finder.castView(view, R.id.ptr_frame, "field 'ptrFrame'");
    view = finder.findRequiredView(source, R.id.scrollview, "field 'scrollview'");
    target.scrollview = finder.castView(view, R.id.scrollview, "field 'scrollview'");
  }

  /**
   * Clears every field that bind set, so the fragment does not hold views after its view is
   * destroyed; any code that reads them afterwards sees null.
   */
  @Override public void unbind(T target) {
    target.viewpager = null;
    target.lyDots = null;
    target.rlAdroot = null;
    target.gridview = null;
    target.hotRecyclerview = null;
    target.togetherrecyclerview = null;
    target.ptrFrame = null;
    target.scrollview = null;
  }
}
