/*
 * Wires the detail screen's layout views into SetOffDetailActivity's fields and routes clicks on
 * nine of them to the activity's single onClick(View) method. bind looks up each id in the given
 * source, casts the view to the field's declared type and assigns it directly. Right after each
 * clickable view is found, bind attaches a debouncing click listener to it. unbind later clears
 * every field bind set. bind must run after the layout is inflated, because every lookup is
 * required.
 */
package com.jalmetor.togethertravel.activity.setoffdetail;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalmetor.togethertravel.R;

/**
 * The type parameter accepts SetOffDetailActivity or a subclass. The binder assigns the activity's
 * package-private fields directly, which only compiles because both classes live in the same
 * package.
 */
public class SetOffDetailActivity$$ViewBinder<T extends SetOffDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The single view variable is reused for every lookup, and each pair of lines finds one view and
   * then stores it, so each field is assigned from the view found just before it. finder decides
   * how source is searched. The description strings appear only in the error raised when a lookup
   * or cast fails.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws instead of returning null when the id is absent from the inflated
    // layout, so removing any of these ids from the layout makes binding fail at once rather than
    // leaving a null field.
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
    // castView returns the view typed as the field, so a layout element whose class no longer
    // matches the field type fails here, reporting the same field description.
    target.viewpager = finder.castView(view, R.id.viewpager, "field 'viewpager'");
    view = finder.findRequiredView(source, R.id.ly_dots, "field 'lyDots'");
    target.lyDots = finder.castView(view, R.id.ly_dots, "field 'lyDots'");
    view = finder.findRequiredView(source, R.id.num, "field 'num'");
    target.num = finder.castView(view, R.id.num, "field 'num'");
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.price_notice, "field 'priceNotice'");
    target.priceNotice = finder.castView(view, R.id.price_notice, "field 'priceNotice'");
    view = finder.findRequiredView(source, R.id.oldprice, "field 'oldprice'");
    target.oldprice = finder.castView(view, R.id.oldprice, "field 'oldprice'");
    view = finder.findRequiredView(source, R.id.price, "field 'price'");
    target.price = finder.castView(view, R.id.price, "field 'price'");
    view = finder.findRequiredView(source, R.id.rl_adroot, "field 'rlAdroot'");
    target.rlAdroot = finder.castView(view, R.id.rl_adroot, "field 'rlAdroot'");
    view = finder.findRequiredView(source, R.id.intro, "field 'intro'");
    target.intro = finder.castView(view, R.id.intro, "field 'intro'");
    view = finder.findRequiredView(source, R.id.join, "field 'join' and method 'onClick'");
    target.join = finder.castView(view, R.id.join, "field 'join'");
    // DebouncingOnClickListener ignores clicks that arrive before it re-enables itself on the main
    // thread, so a quick double tap on join calls onClick once. The anonymous listener captures
    // target, which is why target is declared final.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.partnerll, "field 'partnerll'");
    target.partnerll = finder.castView(view, R.id.partnerll, "field 'partnerll'");
    // Like join, the description for partnermore names both the field and onClick, because this
    // one lookup serves both the field binding and the click listener attached below it.
    view = finder.findRequiredView(source, R.id.partnermore, "field 'partnermore' and method 'onClick'");
    target.partnermore = finder.castView(view, R.id.partnermore, "field 'partnermore'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.foucsll, "field 'foucsll'");
    target.foucsll = finder.castView(view, R.id.foucsll, "field 'foucsll'");
    view = finder.findRequiredView(source, R.id.pfoucsmore, "field 'pfoucsmore' and method 'onClick'");
    target.pfoucsmore = finder.castView(view, R.id.pfoucsmore, "field 'pfoucsmore'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.webview, "field 'webview'");
    target.webview = finder.castView(view, R.id.webview, "field 'webview'");
    view = finder.findRequiredView(source, R.id.scrollview, "field 'scrollview'");
    target.scrollview = finder.castView(view, R.id.scrollview, "field 'scrollview'");
    // back, share, service, phone, favll and buy all pass the clicked view to the same
    // target.onClick, which tells them apart by view id, so none of these listeners holds logic of
    // its own.
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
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
    view = finder.findRequiredView(source, R.id.service, "field 'service' and method 'onClick'");
    target.service = finder.castView(view, R.id.service, "field 'service'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.phone, "field 'phone' and method 'onClick'");
    target.phone = finder.castView(view, R.id.phone, "field 'phone'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fav, "field 'fav'");
    target.fav = finder.castView(view, R.id.fav, "field 'fav'");
    view = finder.findRequiredView(source, R.id.favll, "field 'favll' and method 'onClick'");
    target.favll = finder.castView(view, R.id.favll, "field 'favll'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.buy, "field 'buy' and method 'onClick'");
    target.buy = finder.castView(view, R.id.buy, "field 'buy'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.date, "field 'date'");
    target.date = finder.castView(view, R.id.date, "field 'date'");
    view = finder.findRequiredView(source, R.id.pricetext, "field 'pricetext'");
    target.pricetext = finder.castView(view, R.id.pricetext, "field 'pricetext'");
    // blurView is bound last. Its id must also exist in the layout, or binding throws before the
    // activity's onCreate can go on to initView.
    view = finder.findRequiredView(source, R.id.blurView, "field 'blurView'");
    target.blurView = finder.castView(view, R.id.blurView, "field 'blurView'");
  }

  /**
   * unbind sets each of the 27 fields assigned in bind to null, in the same order, so the activity
   * no longer refers to the views of its bound layout.
   */
  @Override public void unbind(T target) {
    target.viewpager = null;
    target.lyDots = null;
    target.num = null;
    target.name = null;
    target.priceNotice = null;
    target.oldprice = null;
    target.price = null;
    target.rlAdroot = null;
    target.intro = null;
    target.join = null;
    target.partnerll = null;
    target.partnermore = null;
    target.foucsll = null;
    target.pfoucsmore = null;
    target.webview = null;
    target.scrollview = null;
    target.back = null;
    target.share = null;
    target.title = null;
    target.service = null;
    target.phone = null;
    target.fav = null;
    target.favll = null;
    target.buy = null;
    target.date = null;
    target.pricetext = null;
    target.blurView = null;
  }
}
