/*
 * Binds CommentActivity's views by id: back, text, send, toolbar, the comment EditText and the
 * emoji face image, each stored in the matching target field. The three clickable views (back,
 * send and the face image) all forward to the same onClick(View), which tells them apart by the
 * clicked view's id. unbind nulls all six fields.
 */
package com.jalmetor.togethertravel.activity.travelcircle;

import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalmetor.togethertravel.R;

public class CommentActivity$$ViewBinder<T extends com.jalmetor.togethertravel.activity.travelcircle.CommentActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    // p0 is the clicked view, and passing it lets the shared onClick switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.text, "field 'text'");
    target.text = finder.castView(view, R.id.text, "field 'text'");
    // Each required lookup throws with its description if the layout lacks the id, so removing one
    // of these views from comment_activity makes bind fail.
    view = finder.findRequiredView(source, R.id.send, "field 'send' and method 'onClick'");
    target.send = finder.castView(view, R.id.send, "field 'send'");
    // Debouncing stops a quick double tap on send from calling onClick twice, which would post the
    // comment twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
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
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // After unbind every bound field is null, so later uses of these fields see null.
    target.back = null;
    target.text = null;
    target.send = null;
    target.toolbar = null;
    target.commentEt = null;
    target.faceImg = null;
  }
}
