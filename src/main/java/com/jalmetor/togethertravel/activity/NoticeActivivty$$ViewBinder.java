/*
 * Binds the notice screen's web view and close button, wiring a tap on close to the activity's
 * no-argument onClick.
 */
package com.jalmetor.togethertravel.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalmetor.togethertravel.R;

public class NoticeActivivty$$ViewBinder<T extends com.jalmetor.togethertravel.activity.NoticeActivivty> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.webview, "field 'webview'");
    target.webview = finder.castView(view, R.id.webview, "field 'webview'");
    view = finder.findRequiredView(source, R.id.close, "field 'close' and method 'onClick'");
    target.close = finder.castView(view, R.id.close, "field 'close'");
    // The debouncing listener ignores repeat taps until the first is handled; the clicked view is
    // not passed on because onClick takes no argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.webview = null;
    target.close = null;
  }
}
