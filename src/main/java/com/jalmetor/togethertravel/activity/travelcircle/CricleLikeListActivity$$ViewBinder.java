/*
 * Attaches CricleLikeListActivity's back image, toolbar and list view to its fields by id, and
 * sends back taps to its no-argument onClick. unbind drops all three references.
 */
package com.jalmetor.togethertravel.activity.travelcircle;

import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalmetor.togethertravel.R;

public class CricleLikeListActivity$$ViewBinder<T extends com.jalmetor.togethertravel.activity.travelcircle.CricleLikeListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id makes findRequiredView throw with this description, which names both the field
    // and the click method tied to the view.
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    // Rapid taps on back are debounced, so the back navigation in onClick is not triggered
    // repeatedly by one burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.listview, "field 'listview'");
  }

  @Override
  public void unbind(T target) {
    // After unbind these fields are null and must not be used.
    target.back = null;
    target.toolbar = null;
    target.listview = null;
  }
}
