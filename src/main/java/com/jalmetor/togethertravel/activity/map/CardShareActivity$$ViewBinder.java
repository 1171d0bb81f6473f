/*
 * Connects CardShareActivity's ten view fields to the views with matching ids in its layout, and
 * routes taps on six of them to the activity's single onClick method. bind looks up each id and
 * throws if it is missing, casts the view into its field and, for clickable ones, installs a
 * listener; unbind nulls the same ten fields so the activity stops holding the views.
 */
package com.jalmetor.togethertravel.activity.map;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalmetor.togethertravel.R;

public class CardShareActivity$$ViewBinder<T extends CardShareActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each description string names the field (and method, if any), so a missing id produces an
   * error that says which binding failed.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.sharetext, "field 'sharetext'");
    target.sharetext = finder.castView(view, R.id.sharetext, "field 'sharetext'");
    view = finder.findRequiredView(source, R.id.sharecode, "field 'sharecode'");
    target.sharecode = finder.castView(view, R.id.sharecode, "field 'sharecode'");
    view = finder.findRequiredView(source, R.id.ll1, "field 'll1' and method 'onClick'");
    target.ll1 = finder.castView(view, R.id.ll1, "field 'll1'");
    // DebouncingOnClickListener suppresses repeat clicks that arrive in quick succession, so a
    // rapid double tap reaches onClick once. Every listener passes the tapped view through, and
    // onClick tells the buttons apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.wechatll, "field 'wechatll' and method 'onClick'");
    target.wechatll = finder.castView(view, R.id.wechatll, "field 'wechatll'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll3, "field 'll3' and method 'onClick'");
    target.ll3 = finder.castView(view, R.id.ll3, "field 'll3'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll4, "field 'll4' and method 'onClick'");
    target.ll4 = finder.castView(view, R.id.ll4, "field 'll4'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ll2 and rl are bound as fields only and get no listener, so taps on them never reach
    // onClick.
    view = finder.findRequiredView(source, R.id.ll2, "field 'll2'");
    target.ll2 = finder.castView(view, R.id.ll2, "field 'll2'");
    view = finder.findRequiredView(source, R.id.rl, "field 'rl'");
    target.rl = finder.castView(view, R.id.rl, "field 'rl'");
    view = finder.findRequiredView(source, R.id.close, "field 'close' and method 'onClick'");
    target.close = finder.castView(view, R.id.close, "field 'close'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.sharerl, "field 'sharerl' and method 'onClick'");
    target.sharerl = finder.castView(view, R.id.sharerl, "field 'sharerl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears exactly the fields bind assigned; a field added to bind needs a matching null here or
   * the activity keeps a reference to its view.
   */
  @Override public void unbind(T target) {
    target.sharetext = null;
    target.sharecode = null;
    target.ll1 = null;
    target.wechatll = null;
    target.ll3 = null;
    target.ll4 = null;
    target.ll2 = null;
    target.rl = null;
    target.close = null;
    target.sharerl = null;
  }
}
