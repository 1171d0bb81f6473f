/*
 * Connects the detail screen's layout views to its fields and routes their clicks to one handler.
 * bind looks up each required view by id and casts it into the matching field on the target. For
 * six ids it also attaches a ButterKnife DebouncingOnClickListener that forwards to
 * target.onClick, and that handler switches on view.getId(). unbind clears the same fields so the
 * activity stops holding its views.
 */
package com.jalmetor.togethertravel.newactivity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.github.mmin18.widget.RealtimeBlurView;
import com.jalmetor.togethertravel.R;

public class YuebanDetailActivity$$ViewBinder<T extends YuebanDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The description string passed to each lookup is what ButterKnife reports if a view is missing
   * from the layout. A missing view fails here, at bind time, rather than later as a null field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    // The debouncing listener drops a click that comes right after another one, so a double tap
    // runs onClick once. Every click listener in this method calls the same target.onClick, which
    // tells the views apart by id.
    view.setOnClickListener(
            new DebouncingOnClickListener() {
    @Override public void doClick(View view) {
      target.onClick(view);
    }
  });
    view = finder.findRequiredView(source, R.id.text, "field 'text'");
    target.text = finder.castView(view, R.id.text, "field 'text'");
    view = finder.findRequiredView(source, R.id.more, "field 'more' and method 'onClick'");
    target.more = finder.castView(view, R.id.more, "field 'more'");
    view.setOnClickListener(
            new DebouncingOnClickListener() {
    @Override public void doClick(View view) {
      target.onClick(view);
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
    view.setOnClickListener(
            new DebouncingOnClickListener() {
    @Override public void doClick(View view) {
      target.onClick(view);
    }
  });
    view = finder.findRequiredView(source, R.id.comment, "field 'comment' and method 'onClick'");
    target.comment = finder.castView(view, R.id.comment, "field 'comment'");
    view.setOnClickListener(
            new DebouncingOnClickListener() {
    @Override public void doClick(View view) {
      target.onClick(view);
    }
  });
    view = finder.findRequiredView(source, R.id.commentnum, "field 'commentnum'");
    target.commentnum = finder.castView(view, R.id.commentnum, "field 'commentnum'");
    view = finder.findRequiredView(source, R.id.trakenum, "field 'trakenum'");
    target.trakenum = finder.castView(view, R.id.trakenum, "field 'trakenum'");
    view = finder.findRequiredView(source, R.id.join, "field 'join'");
    target.join = finder.castView(view, R.id.join, "field 'join'");
    view = finder.findRequiredView(source, R.id.share, "field 'share' and method 'onClick'");
    target.share = finder.castView(view, R.id.share, "field 'share'");
    view.setOnClickListener(
            new DebouncingOnClickListener() {
    @Override public void doClick(View view) {
      target.onClick(view);
    }
  });
    view = finder.findRequiredView(source, R.id.blurView, "field 'blurView'");
    target.blurView = finder.castView(view, R.id.blurView, "field 'blurView'");
    // trakell only has a click binding and no field, so it gets a listener here but nothing in
    // unbind.
    view = finder.findRequiredView(source, R.id.trakell, "method 'onClick'");
    view.setOnClickListener(
            new DebouncingOnClickListener() {
    @Override public void doClick(View view) {
      target.onClick(view);
    }
  });
  }

  /**
   * Sets to null exactly the fields that bind assigned. A field added to bind must also be added
   * here, or its view stays referenced after unbind.
   */
  @Override public void unbind(T target) {
    target.back = null;
    target.text = null;
    target.more = null;
    target.title = null;
    target.listview = null;
    target.like = null;
    target.likenum = null;
    target.favll = null;
    target.comment = null;
    target.commentnum = null;
    target.trakenum = null;
    target.join = null;
    target.share = null;
    target.blurView = null;
  }
}
