/*
 * Binds the order screen's layout views to fields on an AddOrderActivity instance, and later
 * releases them. bind looks up each view by id in the given source, casts it to the field's
 * declared type and stores it on the target. Five of the views (back, add, priceDetail, next,
 * parent) also get a click listener that forwards to the target's single onClick method, which
 * tells them apart by view id. unbind clears the same 28 fields so the screen's views are no
 * longer referenced from the activity.
 */
package com.jalmetor.togethertravel.activity.freedetail;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalmetor.togethertravel.R;

/**
 * The type bound lets the target be AddOrderActivity or a subclass, so every field listed here
 * must stay reachable (not private) on that class.
 */
public class AddOrderActivity$$ViewBinder<T extends AddOrderActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Runs once per bind. The text after each id is the description that findRequiredView puts into
   * its exception when a view is absent, so a missing id fails at once rather than leaving a null
   * field.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The same local view is reused for each lookup, so each listener must be attached right after
    // its own lookup and before view is reassigned.
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    // The debouncing listener drops rapid repeat clicks until it re-enables itself on the main
    // thread. This keeps a double tap from, for example, sending the order twice through next.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // A lookup with no listener after it marks a view that is only read or updated by the activity
    // and never clicked through this binder.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.setoffcity, "field 'setoffcity'");
    target.setoffcity = finder.castView(view, R.id.setoffcity, "field 'setoffcity'");
    view = finder.findRequiredView(source, R.id.reachcity, "field 'reachcity'");
    target.reachcity = finder.castView(view, R.id.reachcity, "field 'reachcity'");
    view = finder.findRequiredView(source, R.id.setoffdate, "field 'setoffdate'");
    target.setoffdate = finder.castView(view, R.id.setoffdate, "field 'setoffdate'");
    view = finder.findRequiredView(source, R.id.backdate, "field 'backdate'");
    target.backdate = finder.castView(view, R.id.backdate, "field 'backdate'");
    view = finder.findRequiredView(source, R.id.add, "field 'add' and method 'onClick'");
    target.add = finder.castView(view, R.id.add, "field 'add'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.nameet, "field 'nameet'");
    target.nameet = finder.castView(view, R.id.nameet, "field 'nameet'");
    view = finder.findRequiredView(source, R.id.phoneet, "field 'phoneet'");
    target.phoneet = finder.castView(view, R.id.phoneet, "field 'phoneet'");
    view = finder.findRequiredView(source, R.id.idet, "field 'idet'");
    target.idet = finder.castView(view, R.id.idet, "field 'idet'");
    view = finder.findRequiredView(source, R.id.passportet, "field 'passportet'");
    target.passportet = finder.castView(view, R.id.passportet, "field 'passportet'");
    view = finder.findRequiredView(source, R.id.emailet, "field 'emailet'");
    target.emailet = finder.castView(view, R.id.emailet, "field 'emailet'");
    view = finder.findRequiredView(source, R.id.scrollview, "field 'scrollview'");
    target.scrollview = finder.castView(view, R.id.scrollview, "field 'scrollview'");
    view = finder.findRequiredView(source, R.id.price, "field 'price'");
    target.price = finder.castView(view, R.id.price, "field 'price'");
    // The id uses an underscore (price_detail) but the field is camelCase priceDetail. The
    // description string gives the field name so errors point to the right member.
    view = finder.findRequiredView(source, R.id.price_detail, "field 'priceDetail' and method 'onClick'");
    target.priceDetail = finder.castView(view, R.id.price_detail, "field 'priceDetail'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.pricell, "field 'pricell'");
    target.pricell = finder.castView(view, R.id.pricell, "field 'pricell'");
    view = finder.findRequiredView(source, R.id.next, "field 'next' and method 'onClick'");
    target.next = finder.castView(view, R.id.next, "field 'next'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.touristll, "field 'touristll'");
    target.touristll = finder.castView(view, R.id.touristll, "field 'touristll'");
    view = finder.findRequiredView(source, R.id.adultnum, "field 'adultnum'");
    target.adultnum = finder.castView(view, R.id.adultnum, "field 'adultnum'");
    view = finder.findRequiredView(source, R.id.adultx, "field 'adultx'");
    target.adultx = finder.castView(view, R.id.adultx, "field 'adultx'");
    view = finder.findRequiredView(source, R.id.adultprice, "field 'adultprice'");
    target.adultprice = finder.castView(view, R.id.adultprice, "field 'adultprice'");
    view = finder.findRequiredView(source, R.id.childnum, "field 'childnum'");
    target.childnum = finder.castView(view, R.id.childnum, "field 'childnum'");
    view = finder.findRequiredView(source, R.id.childx, "field 'childx'");
    target.childx = finder.castView(view, R.id.childx, "field 'childx'");
    view = finder.findRequiredView(source, R.id.childprice, "field 'childprice'");
    target.childprice = finder.castView(view, R.id.childprice, "field 'childprice'");
    view = finder.findRequiredView(source, R.id.childrl, "field 'childrl'");
    target.childrl = finder.castView(view, R.id.childrl, "field 'childrl'");
    view = finder.findRequiredView(source, R.id.detailpricetotal, "field 'detailpricetotal'");
    target.detailpricetotal = finder.castView(view, R.id.detailpricetotal, "field 'detailpricetotal'");
    view = finder.findRequiredView(source, R.id.ll, "field 'll'");
    target.ll = finder.castView(view, R.id.ll, "field 'll'");
    // parent is the dimmed backdrop of the price-detail panel. Clicking it reaches onClick, which
    // hides the panel again.
    view = finder.findRequiredView(source, R.id.parent, "field 'parent' and method 'onClick'");
    target.parent = finder.castView(view, R.id.parent, "field 'parent'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls exactly the fields that bind assigned, no more and no fewer. Any view added to bind
   * needs a matching line here. Listeners set in bind are left on the views themselves.
   */
  @Override
  public void unbind(T target) {
    target.back = null;
    target.toolbar = null;
    target.setoffcity = null;
    target.reachcity = null;
    target.setoffdate = null;
    target.backdate = null;
    target.add = null;
    target.nameet = null;
    target.phoneet = null;
    target.idet = null;
    target.passportet = null;
    target.emailet = null;
    target.scrollview = null;
    target.price = null;
    target.priceDetail = null;
    target.pricell = null;
    target.next = null;
    target.touristll = null;
    target.adultnum = null;
    target.adultx = null;
    target.adultprice = null;
    target.childnum = null;
    target.childx = null;
    target.childprice = null;
    target.childrl = null;
    target.detailpricetotal = null;
    target.ll = null;
    target.parent = null;
  }
}
