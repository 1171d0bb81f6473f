/*
 * Connects the map screen's views to the matching fields of a MyMapActivity and sends taps on
 * R.id.btn_back and R.id.btn_daka to its onClick method; unbind clears those fields again.
 */
package com.jalmetor.togethertravel.activity.map;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.amap.api.maps2d.MapView;
import com.jalmetor.togethertravel.R;

public class MyMapActivity$$ViewBinder<T extends MyMapActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is missing from the layout, and the quoted text names
    // the field in that error.
    view = finder.findRequiredView(source, R.id.map, "field 'map'");
    target.map = finder.castView(view, R.id.map, "field 'map'");
    view = finder.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onClick'");
    target.btnBack = finder.castView(view, R.id.btn_back, "field 'btnBack'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_daka, "field 'btnDaka' and method 'onClick'");
    target.btnDaka = finder.castView(view, R.id.btn_daka, "field 'btnDaka'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.location_position, "field 'locationPosition'");
    target.locationPosition = finder.castView(view, R.id.location_position, "field 'locationPosition'");
    view = finder.findRequiredView(source, R.id.white_back, "field 'whiteBack'");
    // whiteBack is declared as a plain View, so the found view is stored without a cast.
    target.whiteBack = view;
  }

  @Override
  public void unbind(T target) {
    // Clearing every bound field stops the activity from keeping references to the views after
    // unbinding.
    target.map = null;
    target.btnBack = null;
    target.btnDaka = null;
    target.locationPosition = null;
    target.whiteBack = null;
  }
}
