/*
 * Connects the detail activity to its layout. For each view the activity uses, bind finds the view
 * by resource id in source, casts it to the field's type and stores it on the target. Eleven of
 * those views also get a click listener, and every one of these listeners calls the activity's
 * single onClick, which tells them apart by view id. unbind sets each field that bind assigned
 * back to null. bind has to run after the layout is set, because every lookup is required and
 * fails if its view is absent.
 */
package com.jalmetor.togethertravel.activity.passportdetail;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalmetor.togethertravel.R;

/**
 * T is bounded by PassportDetailActivity, so a subclass of the activity can be bound with this
 * same binder, as long as it keeps the fields and the onClick method.
 */
public class PassportDetailActivity$$ViewBinder<T extends PassportDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Fields are assigned one after another in the order below. If a lookup throws partway, the
   * fields before it are already set and the ones after it stay null.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local variable is reused for every lookup. Each click listener must therefore be
    // attached right after its own lookup, before view is reassigned to the next id.
    View view;
    // findRequiredView throws if the id is not found under source, and the description string goes
    // into that error. castView uses the same string when the found view does not match the
    // field's type.
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
    target.viewpager = finder.castView(view, R.id.viewpager, "field 'viewpager'");
    view = finder.findRequiredView(source, R.id.ly_dots, "field 'lyDots'");
    target.lyDots = finder.castView(view, R.id.ly_dots, "field 'lyDots'");
    view = finder.findRequiredView(source, R.id.num, "field 'num'");
    target.num = finder.castView(view, R.id.num, "field 'num'");
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.price_notice, "field 'priceNotice'");
    target.priceNotice = finder.castView(view, R.id.price_notice, "field 'priceNotice'");
    view = finder.findRequiredView(source, R.id.price, "field 'price'");
    target.price = finder.castView(view, R.id.price, "field 'price'");
    view = finder.findRequiredView(source, R.id.rl_adroot, "field 'rlAdroot'");
    target.rlAdroot = finder.castView(view, R.id.rl_adroot, "field 'rlAdroot'");
    view = finder.findRequiredView(source, R.id.passporttype, "field 'passporttype'");
    target.passporttype = finder.castView(view, R.id.passporttype, "field 'passporttype'");
    view = finder.findRequiredView(source, R.id.needreview, "field 'needreview'");
    target.needreview = finder.castView(view, R.id.needreview, "field 'needreview'");
    view = finder.findRequiredView(source, R.id.duration, "field 'duration'");
    target.duration = finder.castView(view, R.id.duration, "field 'duration'");
    view = finder.findRequiredView(source, R.id.indate, "field 'indate'");
    target.indate = finder.castView(view, R.id.indate, "field 'indate'");
    view = finder.findRequiredView(source, R.id.idleDays, "field 'idleDays'");
    target.idleDays = finder.castView(view, R.id.idleDays, "field 'idleDays'");
    view = finder.findRequiredView(source, R.id.domain, "field 'domain'");
    target.domain = finder.castView(view, R.id.domain, "field 'domain'");
    view = finder.findRequiredView(source, R.id.cost, "field 'cost'");
    target.cost = finder.castView(view, R.id.cost, "field 'cost'");
    view = finder.findRequiredView(source, R.id.webview, "field 'webview'");
    target.webview = finder.castView(view, R.id.webview, "field 'webview'");
    view = finder.findRequiredView(source, R.id.scrollview, "field 'scrollview'");
    target.scrollview = finder.castView(view, R.id.scrollview, "field 'scrollview'");
    // The description names both the field and onClick, so a missing view is reported as needed
    // for the click handler as well as for the field.
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    // DebouncingOnClickListener drops a click that arrives too soon after an earlier one, which
    // keeps a double tap from, for example, opening a screen twice. The anonymous class captures
    // the final target, so clicks always reach the activity this binder was given.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        // The clicked view is passed through unchanged, because onClick chooses its branch from
        // view.getId().
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.service, "field 'service' and method 'onClick'");
    target.service = finder.castView(view, R.id.service, "field 'service'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.phone, "field 'phone' and method 'onClick'");
    target.phone = finder.castView(view, R.id.phone, "field 'phone'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    // fav gets no listener here; favorite clicks arrive through favll, and the activity only
    // updates fav's selected state.
    view = finder.findRequiredView(source, R.id.fav, "field 'fav'");
    target.fav = finder.castView(view, R.id.fav, "field 'fav'");
    view = finder.findRequiredView(source, R.id.favll, "field 'favll' and method 'onClick'");
    target.favll = finder.castView(view, R.id.favll, "field 'favll'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.buy, "field 'buy' and method 'onClick'");
    target.buy = finder.castView(view, R.id.buy, "field 'buy'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    // text is bound without a click listener; the activity only changes its alpha as the page
    // scrolls.
    view = finder.findRequiredView(source, R.id.text, "field 'text'");
    target.text = finder.castView(view, R.id.text, "field 'text'");
    // rl1 to rl5 are the clickable rows. Each row opens the url of the visa-needs entry at the
    // same position, 0 to 4.
    view = finder.findRequiredView(source, R.id.rl1, "field 'rl1' and method 'onClick'");
    target.rl1 = finder.castView(view, R.id.rl1, "field 'rl1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.rl2, "field 'rl2' and method 'onClick'");
    target.rl2 = finder.castView(view, R.id.rl2, "field 'rl2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.rl3, "field 'rl3' and method 'onClick'");
    target.rl3 = finder.castView(view, R.id.rl3, "field 'rl3'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.rl4, "field 'rl4' and method 'onClick'");
    target.rl4 = finder.castView(view, R.id.rl4, "field 'rl4'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.rl5, "field 'rl5' and method 'onClick'");
    target.rl5 = finder.castView(view, R.id.rl5, "field 'rl5'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    // kind1 to kind5 only hold the row labels. They have no listener, because taps are handled by
    // rl1 to rl5.
    view = finder.findRequiredView(source, R.id.kind1, "field 'kind1'");
    target.kind1 = finder.castView(view, R.id.kind1, "field 'kind1'");
    view = finder.findRequiredView(source, R.id.kind2, "field 'kind2'");
    target.kind2 = finder.castView(view, R.id.kind2, "field 'kind2'");
    view = finder.findRequiredView(source, R.id.kind3, "field 'kind3'");
    target.kind3 = finder.castView(view, R.id.kind3, "field 'kind3'");
    view = finder.findRequiredView(source, R.id.kind4, "field 'kind4'");
    target.kind4 = finder.castView(view, R.id.kind4, "field 'kind4'");
    view = finder.findRequiredView(source, R.id.kind5, "field 'kind5'");
    target.kind5 = finder.castView(view, R.id.kind5, "field 'kind5'");
    // share is the last view wired to onClick. blurView, bound after it, only has its visibility
    // switched by the activity.
    view = finder.findRequiredView(source, R.id.share, "field 'share' and method 'onClick'");
    target.share = finder.castView(view, R.id.share, "field 'share'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.blurView, "field 'blurView'");
    target.blurView = finder.castView(view, R.id.blurView, "field 'blurView'");
  }

  /**
   * Clears every field set in bind, so the activity no longer holds these views after unbinding.
   * The click listeners are not removed here; they stay on the views themselves.
   */
  @Override public void unbind(T target) {
    target.viewpager = null;
    target.lyDots = null;
    target.num = null;
    target.name = null;
    target.priceNotice = null;
    target.price = null;
    target.rlAdroot = null;
    target.passporttype = null;
    target.needreview = null;
    target.duration = null;
    target.indate = null;
    target.idleDays = null;
    target.domain = null;
    target.cost = null;
    target.webview = null;
    target.scrollview = null;
    target.back = null;
    target.title = null;
    target.service = null;
    target.phone = null;
    target.fav = null;
    target.favll = null;
    target.buy = null;
    target.text = null;
    target.rl1 = null;
    target.rl2 = null;
    target.rl3 = null;
    target.rl4 = null;
    target.rl5 = null;
    target.kind1 = null;
    target.kind2 = null;
    target.kind3 = null;
    target.kind4 = null;
    target.kind5 = null;
    target.share = null;
    target.blurView = null;
  }
}
