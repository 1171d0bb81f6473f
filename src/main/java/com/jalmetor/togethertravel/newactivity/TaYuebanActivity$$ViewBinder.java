/*
 * Connects the annotated fields of TaYuebanActivity to the views in its layout and sends clicks on
 * back, location and country to the activity's onClick. bind finds each required id, casts it to
 * the field's type and attaches a debouncing listener to the clickable views; unbind clears all
 * six fields. The container that holds the fragments is not bound here, because the activity uses
 * its id directly.
 */
package com.jalmetor.togethertravel.newactivity;

import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalmetor.togethertravel.R;

public class TaYuebanActivity$$ViewBinder<T extends TaYuebanActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The call fails at bind time with this description if the layout lacks the id.
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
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
    // locationview is declared as a plain View, so no cast is needed.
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
  }

  /**
   * After this every bound field is null, so no view may be touched once the binding has been
   * released.
   */
  @Override public void unbind(T target) {
    target.back = null;
    target.toolbar = null;
    target.location = null;
    target.locationview = null;
    target.country = null;
    target.countryview = null;
  }
}
