/*
 * Wires a SelectActivity to its layout: bind finds twelve views by id, stores each in the matching
 * field and, for eleven of them, installs a click listener that forwards the tapped view to the
 * activity's single onClick(View), which tells them apart by id. unbind clears all twelve fields.
 */
package com.jalmetor.togethertravel.newactivity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalmetor.togethertravel.R;

public class SelectActivity$$ViewBinder<T extends SelectActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // view is reused for each lookup; a listener already attached stays on its view, so
    // reassigning the variable does not affect it.
    View view;
    // destination only displays the chosen city, so it gets no listener.
    view = finder.findRequiredView(source, R.id.destination, "field 'destination'");
    target.destination = finder.castView(view, R.id.destination, "field 'destination'");
    view = finder.findRequiredView(source, R.id.destinationll, "field 'destinationll' and method 'onClick'");
    target.destinationll = finder.castView(view, R.id.destinationll, "field 'destinationll'");
    // The anonymous listener captures target, which is why bind's parameters are final; it passes
    // p0 on so onClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.nolimit, "field 'nolimit' and method 'onClick'");
    target.nolimit = finder.castView(view, R.id.nolimit, "field 'nolimit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Each filter view (nolimit, nan, nv, order1 to order4) forwards to the same method; what a
    // tap means is decided in onClick's switch, not here.
    view = finder.findRequiredView(source, R.id.nan, "field 'nan' and method 'onClick'");
    target.nan = finder.castView(view, R.id.nan, "field 'nan'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.nv, "field 'nv' and method 'onClick'");
    target.nv = finder.castView(view, R.id.nv, "field 'nv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.order1, "field 'order1' and method 'onClick'");
    target.order1 = finder.castView(view, R.id.order1, "field 'order1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.order2, "field 'order2' and method 'onClick'");
    target.order2 = finder.castView(view, R.id.order2, "field 'order2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.order3, "field 'order3' and method 'onClick'");
    target.order3 = finder.castView(view, R.id.order3, "field 'order3'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.order4, "field 'order4' and method 'onClick'");
    target.order4 = finder.castView(view, R.id.order4, "field 'order4'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // confirm is the only view whose tap makes onClick post the chosen filters.
    view = finder.findRequiredView(source, R.id.confirm, "field 'confirm' and method 'onClick'");
    target.confirm = finder.castView(view, R.id.confirm, "field 'confirm'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The root layout forwards its taps too, which the activity uses to close the screen when the
    // user taps outside the inner views.
    view = finder.findRequiredView(source, R.id.activity_select, "field 'activitySelect' and method 'onClick'");
    target.activitySelect = finder.castView(view, R.id.activity_select, "field 'activitySelect'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // selectll gets a listener even though onClick has no case for it; being clickable keeps taps
    // on it from falling through to the root's close handler.
    view = finder.findRequiredView(source, R.id.selectll, "field 'selectll' and method 'onClick'");
    target.selectll = finder.castView(view, R.id.selectll, "field 'selectll'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clearing the fields drops the activity's references to the view tree; the listeners stay
   * attached to the views themselves.
   */
  @Override
  public void unbind(T target) {
    target.destination = null;
    target.destinationll = null;
    target.nolimit = null;
    target.nan = null;
    target.nv = null;
    target.order1 = null;
    target.order2 = null;
    target.order3 = null;
    target.order4 = null;
    target.confirm = null;
    target.activitySelect = null;
    target.selectll = null;
  }
}
