/*
 * Wires a SelectCityActivity to its layout: bind stores seven views in its fields and forwards
 * taps on back, location and country to the activity's onClick(View), which switches on the view
 * id. locationview and countryview are kept as plain View fields, and unbind clears all seven.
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

public class SelectCityActivity$$ViewBinder<T extends SelectCityActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the bound layout lacks the id, so
    // every listed id must exist there.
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
    view = finder.findRequiredView(source, R.id.location, "field 'location' and method 'onClick'");
    target.location = finder.castView(view, R.id.location, "field 'location'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The indicator views need no cast because their fields are declared as View.
    view = finder.findRequiredView(source, R.id.locationview, "field 'locationview'");
    target.locationview = view;
    view = finder.findRequiredView(source, R.id.country, "field 'country' and method 'onClick'");
    target.country = finder.castView(view, R.id.country, "field 'country'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.countryview, "field 'countryview'");
    target.countryview = view;
    // container is the LinearLayout that the activity adds its two tab fragments into.
    view = finder.findRequiredView(source, R.id.container, "field 'container'");
    target.container = finder.castView(view, R.id.container, "field 'container'");
  }

  @Override
  public void unbind(T target) {
    target.back = null;
    target.toolbar = null;
    target.location = null;
    target.locationview = null;
    target.country = null;
    target.countryview = null;
    target.container = null;
  }
}
