/*
 * Looks up each view that YuebanFragment binds in the given source, stores it in the fragment's
 * fields, and routes clicks on the two tab labels to the fragment's onClick. unbind clears those
 * same five fields.
 */
package com.jalmetor.togethertravel.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalmetor.togethertravel.R;

public class YuebanFragment$$ViewBinder<T extends YuebanFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with this description when the layout lacks the id, so every binding
    // here is mandatory.
    view = finder.findRequiredView(source, R.id.location, "field 'location' and method 'onClick'");
    target.location = finder.castView(view, R.id.location, "field 'location'");
    // The debouncing listener ignores a second click that arrives before the main thread has
    // handled the first, so a double tap switches tabs only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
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
    view = finder.findRequiredView(source, R.id.container, "field 'container'");
    target.container = finder.castView(view, R.id.container, "field 'container'");
  }

  @Override public void unbind(T target) {
    target.location = null;
    target.locationview = null;
    target.country = null;
    target.countryview = null;
    target.container = null;
  }
}
