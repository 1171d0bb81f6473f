/*
 * Connects TrakeListActivity's annotated fields to the views in its layout and sends clicks on the
 * back view to onClick(). bind must run after the content view is set, because every lookup is
 * required, and unbind clears the four fields.
 */
package com.jalmetor.togethertravel.newactivity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalmetor.togethertravel.R;

public class TrakeListActivity$$ViewBinder<T extends com.jalmetor.togethertravel.newactivity.TrakeListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent, so the layout must contain every id looked up
    // here.
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    // The debouncing listener drops clicks that arrive in quick succession, so a fast double tap
    // does not trigger onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.text, "field 'text'");
    target.text = finder.castView(view, R.id.text, "field 'text'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.listview, "field 'listview'");
  }

  /**
   * Only the fields are cleared here, and the click listener stays attached to the back view.
   */
  @Override public void unbind(T target) {
    target.back = null;
    target.text = null;
    target.title = null;
    target.listview = null;
  }
}
