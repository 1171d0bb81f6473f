/*
 * Wires the detail screen's views for ButterKnife. bind looks up each required view by id in the
 * source, casts it into the matching field of the target, and for back, share, favll and comment
 * also attaches a click listener that forwards to the target's onClick. unbind sets the same
 * thirteen fields back to null. bind has to run after the activity's layout is set, because each
 * lookup expects its id to be present in the source.
 */
package com.jalmetor.togethertravel.activity.promising;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.github.mmin18.widget.RealtimeBlurView;
import com.jalmetor.togethertravel.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class HaveMoneyDetailActivity$$ViewBinder<T extends HaveMoneyDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, and each cast reads it straight after its find, before
    // the next find overwrites it.
    View view;
    // The description string names the field and the method so that the error raised for a missing
    // id says which binding failed.
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    // The debouncing listener drops clicks that arrive in quick succession, so a double tap on
    // back reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.text, "field 'text'");
    target.text = finder.castView(view, R.id.text, "field 'text'");
    // share, favll and comment get the same forwarding listener, so onClick must switch on the
    // view id to tell the four apart.
    view = finder.findRequiredView(source, R.id.share, "field 'share' and method 'onClick'");
    target.share = finder.castView(view, R.id.share, "field 'share'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.listview, "field 'listview'");
    view = finder.findRequiredView(source, R.id.like, "field 'like'");
    target.like = finder.castView(view, R.id.like, "field 'like'");
    view = finder.findRequiredView(source, R.id.likenum, "field 'likenum'");
    target.likenum = finder.castView(view, R.id.likenum, "field 'likenum'");
    view = finder.findRequiredView(source, R.id.favll, "field 'favll' and method 'onClick'");
    target.favll = finder.castView(view, R.id.favll, "field 'favll'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.commentnum, "field 'commentnum'");
    target.commentnum = finder.castView(view, R.id.commentnum, "field 'commentnum'");
    view = finder.findRequiredView(source, R.id.comment, "field 'comment' and method 'onClick'");
    target.comment = finder.castView(view, R.id.comment, "field 'comment'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.blurView, "field 'blurView'");
    target.blurView = finder.castView(view, R.id.blurView, "field 'blurView'");
    view = finder.findRequiredView(source, R.id.ptr_frame, "field 'ptrFrame'");
    target.ptrFrame = finder.castView(view, R.id.ptr_frame, "field 'ptrFrame'");
    // The root layout is bound like the other views, but it gets no listener.
    view = finder.findRequiredView(source, R.id.activity_have_money_detail, "field 'activityHaveMoneyDetail'");
    target.activityHaveMoneyDetail = finder.castView(view, R.id.activity_have_money_detail, "field 'activityHaveMoneyDetail'");
  }

  /**
   * Only the fields are cleared; the listeners attached in bind stay on their views.
   */
  @Override
  public void unbind(T target) {
    target.back = null;
    target.text = null;
    target.share = null;
    target.title = null;
    target.listview = null;
    target.like = null;
    target.likenum = null;
    target.favll = null;
    target.commentnum = null;
    target.comment = null;
    target.blurView = null;
    target.ptrFrame = null;
    target.activityHaveMoneyDetail = null;
  }
}
