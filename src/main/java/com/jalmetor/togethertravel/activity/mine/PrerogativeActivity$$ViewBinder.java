/*
 * Looks up the views that PrerogativeActivity declares with @Bind, stores them in its fields, and
 * sends taps on back and share to the activity's onClick. bind needs the activity's layout already
 * set, because every lookup is required. unbind clears the same five fields so the activity stops
 * holding the views.
 */
package com.jalmetor.togethertravel.activity.mine;

import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.github.mmin18.widget.RealtimeBlurView;
import com.jalmetor.togethertravel.R;

public class PrerogativeActivity$$ViewBinder<T extends PrerogativeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A required lookup fails with this description text if the layout has no view with this id,
    // so renaming an id or a field means changing both sides.
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    // The debouncing listener drops rapid repeated taps, so a quick double tap on back calls
    // onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.share, "field 'share' and method 'onClick'");
    target.share = finder.castView(view, R.id.share, "field 'share'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Toolbar, list and blur view are bound without listeners; only back and share reach onClick.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.listview, "field 'listview'");
    view = finder.findRequiredView(source, R.id.blurView, "field 'blurView'");
    target.blurView = finder.castView(view, R.id.blurView, "field 'blurView'");
  }

  /**
   * Nulls exactly the fields bind set; any new bound field needs a matching line here.
   */
  @Override public void unbind(T target) {
    target.back = null;
    target.share = null;
    target.toolbar = null;
    target.listview = null;
    target.blurView = null;
  }
}
