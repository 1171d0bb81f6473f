/*
 * Wires the views of MineReleaseActivity for ButterKnife. bind looks up each required view by id
 * in the source and stores it in the target's matching field. The back, location and country views
 * also get a debouncing click listener that passes the tapped view on to the target's onClick.
 * unbind clears the same six fields, so the activity no longer holds its views. findRequiredView
 * fails with the given description when an id is absent, so every id here must exist in the
 * inflated layout.
 */
package com.jalmetor.togethertravel.newactivity;

import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalmetor.togethertravel.R;

public class MineReleaseActivity$$ViewBinder<T extends MineReleaseActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // One view here serves as both the field and the click source, which is why onClick can switch
    // on the view's id.
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.location, "field 'location' and method 'onClick'");
    target.location = finder.castView(view, R.id.location, "field 'location'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The underline views are stored as plain View without a cast.
    view = finder.findRequiredView(source, R.id.locationview, "field 'locationview'");
    target.locationview = view;
    view = finder.findRequiredView(source, R.id.country, "field 'country' and method 'onClick'");
    target.country = finder.castView(view, R.id.country, "field 'country'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.countryview, "field 'countryview'");
    target.countryview = view;
  }

  @Override public void unbind(T target) {
    target.back = null;
    target.toolbar = null;
    target.location = null;
    target.locationview = null;
    target.country = null;
    target.countryview = null;
  }
}
