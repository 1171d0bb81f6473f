/*
 * Connects YuebanCommentActivity's six annotated fields to views in its layout. Clicks on the
 * back, send and face views go to the single onClick(View), which tells them apart by id. bind
 * must run after the content view is set, and unbind clears the fields.
 */
package com.jalmetor.togethertravel.newactivity;

import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalmetor.togethertravel.R;

public class YuebanCommentActivity$$ViewBinder<T extends com.jalmetor.togethertravel.newactivity.YuebanCommentActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required, so a missing id makes findRequiredView throw, and the layout must
    // contain all six ids.
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    // p0 is the clicked view, and passing it on lets onClick switch on its id. The debouncing
    // listener drops clicks that arrive in quick succession, so a fast double tap on a view yields
    // one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.text, "field 'text'");
    target.text = finder.castView(view, R.id.text, "field 'text'");
    view = finder.findRequiredView(source, R.id.send, "field 'send' and method 'onClick'");
    target.send = finder.castView(view, R.id.send, "field 'send'");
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

  /**
   * Listeners registered in bind stay on their views, and only the field references are released.
   */
  @Override public void unbind(T target) {
    target.back = null;
    target.text = null;
    target.send = null;
    target.toolbar = null;
    target.commentEt = null;
    target.faceImg = null;
  }
}
