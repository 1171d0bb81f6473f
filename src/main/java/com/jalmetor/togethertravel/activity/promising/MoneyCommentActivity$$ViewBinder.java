/*
 * Connects the comment screen's views to its fields and click handling. bind looks up six views by
 * id and casts each into the matching field of the target. Three of them get a click listener that
 * forwards to target.onClick(View). unbind clears the same six fields so the views can be
 * released.
 */
package com.jalmetor.togethertravel.activity.promising;

import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalmetor.togethertravel.R;

public class MoneyCommentActivity$$ViewBinder<T extends MoneyCommentActivity>
    implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws an exception naming the description string when an id is absent, so
   * every id here must exist in the content view already set on the target.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    // DebouncingOnClickListener ignores a click that arrives right after another, so a double tap
    // on back, send or the face button does not fire onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.text, "field 'text'");
    target.text = finder.castView(view, R.id.text, "field 'text'");
    view = finder.findRequiredView(source, R.id.send, "field 'send' and method 'onClick'");
    target.send = finder.castView(view, R.id.send, "field 'send'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.comment_et, "field 'commentEt'");
    target.commentEt = finder.castView(view, R.id.comment_et, "field 'commentEt'");
    view = finder.findRequiredView(source, R.id.face_img, "field 'faceImg' and method 'onClick'");
    target.faceImg = finder.castView(view, R.id.face_img, "field 'faceImg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.back = null;
    target.text = null;
    target.send = null;
    target.toolbar = null;
    target.commentEt = null;
    target.faceImg = null;
  }
}
