/*
 * Wires ShareActivity's views and clicks. bind looks up ten views by id in the source, casts each
 * one into the matching field of the target, and attaches listeners to six of them that all
 * forward to the target's single onClick(View). unbind clears the same ten fields, so the activity
 * keeps no view references afterwards. Every lookup is required, so bind can only succeed once the
 * layout holding all ten ids is in place.
 */
package com.jalmetor.togethertravel.activity.home;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalmetor.togethertravel.R;

public class ShareActivity$$ViewBinder<T extends ShareActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails rather than returning null when the id is absent from the source, and
    // the quoted description names the field in that error; castView then casts the view to the
    // field's declared type.
    view = finder.findRequiredView(source, R.id.sharecode, "field 'sharecode'");
    target.sharecode = finder.castView(view, R.id.sharecode, "field 'sharecode'");
    view = finder.findRequiredView(source, R.id.ll1, "field 'll1' and method 'onClick'");
    target.ll1 = finder.castView(view, R.id.ll1, "field 'll1'");
    // The debouncing listener drops a click that follows too closely on another, so rapid taps on
    // a share tile do not run onClick twice. The same pattern repeats for each clickable view
    // below.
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
    // These last three views are only bound, with no listener, which matches their absence from
    // the @OnClick list on the activity.
    view = finder.findRequiredView(source, R.id.ll2, "field 'll2'");
    target.ll2 = finder.castView(view, R.id.ll2, "field 'll2'");
    view = finder.findRequiredView(source, R.id.sharetext, "field 'sharetext'");
    target.sharetext = finder.castView(view, R.id.sharetext, "field 'sharetext'");
    view = finder.findRequiredView(source, R.id.rl, "field 'rl'");
    target.rl = finder.castView(view, R.id.rl, "field 'rl'");
  }

  @Override public void unbind(T target) {
    target.sharecode = null;
    target.ll1 = null;
    target.wechatll = null;
    target.ll3 = null;
    target.ll4 = null;
    target.close = null;
    target.sharerl = null;
    target.ll2 = null;
    target.sharetext = null;
    target.rl = null;
  }
}
