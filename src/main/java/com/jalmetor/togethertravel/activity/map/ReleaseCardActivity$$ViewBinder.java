/*
 * Connects ReleaseCardActivity's seven view fields to the views with matching ids in its layout,
 * and sends taps on back and send to the activity's onClick. bind throws if an id is missing and
 * casts each view into its field; unbind nulls all seven.
 */
package com.jalmetor.togethertravel.activity.map;

import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalmetor.togethertravel.R;

public class ReleaseCardActivity$$ViewBinder<T extends ReleaseCardActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    // The debounced listener suppresses a quick repeat tap, which helps keep a double tap on send
    // from issuing two release requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.send, "field 'send' and method 'onClick'");
    target.send = finder.castView(view, R.id.send, "field 'send'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // toolbar, content, tvListener, linear and activityReleaseCard are bound without listeners.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.content, "field 'content'");
    target.content = finder.castView(view, R.id.content, "field 'content'");
    view = finder.findRequiredView(source, R.id.tv_listener, "field 'tvListener'");
    target.tvListener = finder.castView(view, R.id.tv_listener, "field 'tvListener'");
    view = finder.findRequiredView(source, R.id.linear, "field 'linear'");
    target.linear = finder.castView(view, R.id.linear, "field 'linear'");
    view = finder.findRequiredView(source, R.id.activity_release_card, "field 'activityReleaseCard'");
    target.activityReleaseCard = finder.castView(view, R.id.activity_release_card, "field 'activityReleaseCard'");
  }

  @Override public void unbind(T target) {
    target.back = null;
    target.send = null;
    target.toolbar = null;
    target.content = null;
    target.tvListener = null;
    target.linear = null;
    target.activityReleaseCard = null;
  }
}
