/*
 * Connects the annotated fields of SelectDesCityActivity to the views in its inflated layout and
 * sends clicks on back, location and country to the activity's single onClick method. bind looks
 * up each id through the finder, casts the view to the field's declared type and attaches a click
 * listener where a handler is declared. unbind then clears every field. The activity calls
 * ButterKnife.bind after setContentView, so every id used here must exist in that layout.
 */
package com.jalmetor.togethertravel.newactivity;

import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalmetor.togethertravel.R;

public class SelectDesCityActivity$$ViewBinder<T extends SelectDesCityActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with this description when the id is absent from the layout, so a
    // missing view is reported at bind time rather than as a later null field.
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    // The debouncing listener suppresses rapid repeated clicks, so a double tap on back or a tab
    // triggers onClick once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.location, "field 'location' and method 'onClick'");
    target.location = finder.castView(view, R.id.location, "field 'location'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.locationview, "field 'locationview'");
    // locationview is declared as a plain View, so no cast step is needed.
    target.locationview = view;
    view = finder.findRequiredView(source, R.id.country, "field 'country' and method 'onClick'");
    target.country = finder.castView(view, R.id.country, "field 'country'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.countryview, "field 'countryview'");
    target.countryview = view;
    view = finder.findRequiredView(source, R.id.container, "field 'container'");
    // container gets no listener because the activity declares no click handler for it.
    target.container = finder.castView(view, R.id.container, "field 'container'");
  }

  /**
   * Clears all seven references so the views are not kept alive; any field read after this is
   * null.
   */
  @Override public void unbind(T target) {
    target.back = null;
    target.toolbar = null;
    target.location = null;
    target.locationview = null;
    target.country = null;
    target.countryview = null;
    target.container = null;
  }
}
