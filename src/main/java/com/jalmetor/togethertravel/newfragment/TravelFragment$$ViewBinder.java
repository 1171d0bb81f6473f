/*
 * Binds the two tab labels, their two indicator views and the container of a TravelFragment. The
 * indicators are stored as plain Views with no cast. Clicks on both labels go to the fragment's
 * onClick through a DebouncingOnClickListener, which drops repeat taps that arrive before the
 * previous click has been handled. unbind nulls all five fields but does not remove the click
 * listeners from the views.
 */
package com.jalmetor.togethertravel.newfragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalmetor.togethertravel.R;

public class TravelFragment$$ViewBinder<T extends TravelFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.all, "field 'all' and method 'onClick'");
    target.all = (TextView) finder.castView(view, R.id.all, "field 'all'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          // target is a final parameter so this anonymous listener can call back into the
          // fragment.
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.allview, "field 'allview'");
    target.allview = view;
    view = finder.findRequiredView(source, R.id.focus, "field 'focus' and method 'onClick'");
    target.focus = (TextView) finder.castView(view, R.id.focus, "field 'focus'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.focusview, "field 'focusview'");
    target.focusview = view;
    view = finder.findRequiredView(source, R.id.container, "field 'container'");
    target.container = (LinearLayout) finder.castView(view, R.id.container, "field 'container'");
  }

  @Override public void unbind(T target) {
    target.all = null;
    target.allview = null;
    target.focus = null;
    target.focusview = null;
    target.container = null;
  }
}
