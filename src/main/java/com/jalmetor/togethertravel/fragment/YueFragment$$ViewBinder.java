/*
 * Binds YueFragment's six view fields from the inflated layout. Clicks on yueyou, lvxing,
 * havemoney and back are all routed to the fragment's single onClick; editImg and title get no
 * listener here. bind must run before the fields are used, and unbind nulls all six so the
 * fragment keeps no views once its view is gone.
 */
package com.jalmetor.togethertravel.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalmetor.togethertravel.R;

public class YueFragment$$ViewBinder<T extends YueFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error that names the field if the id is missing from the
    // layout, so every id bound here must exist in that layout.
    view = finder.findRequiredView(source, R.id.yueyou, "field 'yueyou' and method 'onClick'");
    target.yueyou = finder.castView(view, R.id.yueyou, "field 'yueyou'");
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a rapid double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lvxing, "field 'lvxing' and method 'onClick'");
    target.lvxing = finder.castView(view, R.id.lvxing, "field 'lvxing'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.havemoney, "field 'havemoney' and method 'onClick'");
    target.havemoney = finder.castView(view, R.id.havemoney, "field 'havemoney'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.edit_img, "field 'editImg'");
    target.editImg = finder.castView(view, R.id.edit_img, "field 'editImg'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.yueyou = null;
    target.lvxing = null;
    target.havemoney = null;
    target.editImg = null;
    target.title = null;
    target.back = null;
  }
}
