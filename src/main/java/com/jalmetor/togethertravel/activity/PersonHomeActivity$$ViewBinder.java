/*
 * Connects PersonHomeActivity's layout views to its fields and sends taps on several of them to
 * its one onClick method. bind looks up each id in source through the Finder, casts the view into
 * the matching field, and attaches a DebouncingOnClickListener to the clickable ones. unbind sets
 * the same fields back to null. bind has to run after the layout exists, which is why the activity
 * calls ButterKnife.bind right after setContentView; the fields are empty until then.
 */
package com.jalmetor.togethertravel.activity;

import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalmetor.togethertravel.R;
import com.jalmetor.togethertravel.view.CircleImageView;

/**
 * T is bounded by PersonHomeActivity so the binder can serve it or a subclass. It writes
 * package-private fields directly, which only works because it sits in the same package as the
 * activity.
 */
public class PersonHomeActivity$$ViewBinder<T extends com.jalmetor.togethertravel.activity.PersonHomeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each findRequiredView and castView pair, and the
    // listener that follows, must name the same id or a listener lands on the wrong view.
    View view;
    // A required lookup fails when the id is absent from source, and the description string is
    // used in that error. Removing a view from the layout therefore breaks bind rather than
    // leaving the field null.
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    // ButterKnife's debouncing listener ignores further clicks until the pending one has been
    // handled, so a double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener in bind forwards to the same target.onClick, which dispatches on the view
        // id. A new clickable id added here also needs a matching case there.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.avatar, "field 'avatar'");
    target.avatar = finder.castView(view, R.id.avatar, "field 'avatar'");
    view = finder.findRequiredView(source, R.id.nickname, "field 'nickname'");
    target.nickname = finder.castView(view, R.id.nickname, "field 'nickname'");
    view = finder.findRequiredView(source, R.id.sex, "field 'sex'");
    target.sex = finder.castView(view, R.id.sex, "field 'sex'");
    view = finder.findRequiredView(source, R.id.age, "field 'age'");
    target.age = finder.castView(view, R.id.age, "field 'age'");
    view = finder.findRequiredView(source, R.id.job, "field 'job'");
    target.job = finder.castView(view, R.id.job, "field 'job'");
    view = finder.findRequiredView(source, R.id.offen_place, "field 'offen_place'");
    target.offen_place = finder.castView(view, R.id.offen_place, "field 'offen_place'");
    view = finder.findRequiredView(source, R.id.lable, "field 'lable'");
    target.lable = finder.castView(view, R.id.lable, "field 'lable'");
    view = finder.findRequiredView(source, R.id.tsay, "field 'tsay'");
    target.tsay = finder.castView(view, R.id.tsay, "field 'tsay'");
    view = finder.findRequiredView(source, R.id.hobby, "field 'hobby'");
    target.hobby = finder.castView(view, R.id.hobby, "field 'hobby'");
    view = finder.findRequiredView(source, R.id.gridView, "field 'gridView'");
    target.gridView = finder.castView(view, R.id.gridView, "field 'gridView'");
    view = finder.findRequiredView(source, R.id.add_friend, "field 'add_friend'");
    target.add_friend = finder.castView(view, R.id.add_friend, "field 'add_friend'");
    // yy_layout, hei_havemoney, travelrl and imgzan are bound like back: stored in a field and
    // given a click listener.
    view = finder.findRequiredView(source, R.id.yy_layout, "field 'yy_layout' and method 'onClick'");
    target.yy_layout = finder.castView(view, R.id.yy_layout, "field 'yy_layout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.hei_havemoney, "field 'hei_havemoney' and method 'onClick'");
    target.hei_havemoney = finder.castView(view, R.id.hei_havemoney, "field 'hei_havemoney'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.top_bg, "field 'top_bg'");
    target.top_bg = finder.castView(view, R.id.top_bg, "field 'top_bg'");
    view = finder.findRequiredView(source, R.id.travelrl, "field 'travelrl' and method 'onClick'");
    target.travelrl = finder.castView(view, R.id.travelrl, "field 'travelrl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.sexll, "field 'sexll'");
    target.sexll = finder.castView(view, R.id.sexll, "field 'sexll'");
    view = finder.findRequiredView(source, R.id.picll, "field 'picll'");
    target.picll = finder.castView(view, R.id.picll, "field 'picll'");
    view = finder.findRequiredView(source, R.id.vicon, "field 'vicon'");
    target.vicon = finder.castView(view, R.id.vicon, "field 'vicon'");
    view = finder.findRequiredView(source, R.id.imgzan, "field 'imgzan' and method 'onClick'");
    target.imgzan = finder.castView(view, R.id.imgzan, "field 'imgzan'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.deswanto, "field 'deswanto'");
    target.deswanto = finder.castView(view, R.id.deswanto, "field 'deswanto'");
    view = finder.findRequiredView(source, R.id.desgone, "field 'desgone'");
    target.desgone = finder.castView(view, R.id.desgone, "field 'desgone'");
    view = finder.findRequiredView(source, R.id.follownum, "field 'follownum'");
    target.follownum = finder.castView(view, R.id.follownum, "field 'follownum'");
    view = finder.findRequiredView(source, R.id.fansnum, "field 'fansnum'");
    target.fansnum = finder.castView(view, R.id.fansnum, "field 'fansnum'");
    view = finder.findRequiredView(source, R.id.text1, "field 'text1'");
    target.text1 = finder.castView(view, R.id.text1, "field 'text1'");
    view = finder.findRequiredView(source, R.id.text2, "field 'text2'");
    target.text2 = finder.castView(view, R.id.text2, "field 'text2'");
    // fans_ll and follow_ll only get a listener and have no field, so unbind has nothing to clear
    // for them.
    view = finder.findRequiredView(source, R.id.fans_ll, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The view returned here is not stored anywhere once bind returns.
    view = finder.findRequiredView(source, R.id.follow_ll, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * unbind only releases the field references. Listeners set in bind stay attached to the views
   * themselves.
   */
  @Override
  public void unbind(T target) {
    // Each field assigned in bind is nulled here. A field added to bind must also be added to this
    // list.
    target.back = null;
    target.toolbar = null;
    target.avatar = null;
    target.nickname = null;
    target.sex = null;
    target.age = null;
    target.job = null;
    target.offen_place = null;
    target.lable = null;
    target.tsay = null;
    target.hobby = null;
    target.gridView = null;
    target.add_friend = null;
    target.yy_layout = null;
    target.hei_havemoney = null;
    target.top_bg = null;
    target.travelrl = null;
    target.sexll = null;
    target.picll = null;
    target.vicon = null;
    target.imgzan = null;
    target.deswanto = null;
    target.desgone = null;
    target.follownum = null;
    target.fansnum = null;
    target.text1 = null;
    target.text2 = null;
  }
}
