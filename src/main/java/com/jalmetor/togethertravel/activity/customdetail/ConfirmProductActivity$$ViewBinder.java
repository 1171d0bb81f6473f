/*
 * Looks up ConfirmProductActivity's picture pager, dot strip, product summary, price breakdown
 * panel, scroll view and title bar by id and stores them in its fields. Four views are wired to
 * the activity's single onClick(View): price detail, next, back and the parent overlay. unbind
 * sets every field assigned here back to null. Each lookup is required, so removing any of these
 * ids from the layout makes bind fail instead of leaving a field null.
 */
package com.jalmetor.togethertravel.activity.customdetail;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalmetor.togethertravel.R;

public class ConfirmProductActivity$$ViewBinder<T extends com.jalmetor.togethertravel.activity.customdetail.ConfirmProductActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The pager and dot container are handed to the picture pager helper later, so both must exist
    // before initData runs.
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
    target.viewpager = finder.castView(view, R.id.viewpager, "field 'viewpager'");
    view = finder.findRequiredView(source, R.id.ly_dots, "field 'lyDots'");
    target.lyDots = finder.castView(view, R.id.ly_dots, "field 'lyDots'");
    view = finder.findRequiredView(source, R.id.rl_adroot, "field 'rlAdroot'");
    target.rlAdroot = finder.castView(view, R.id.rl_adroot, "field 'rlAdroot'");
    view = finder.findRequiredView(source, R.id.intro, "field 'intro'");
    target.intro = finder.castView(view, R.id.intro, "field 'intro'");
    view = finder.findRequiredView(source, R.id.productnum, "field 'productnum'");
    target.productnum = finder.castView(view, R.id.productnum, "field 'productnum'");
    view = finder.findRequiredView(source, R.id.destination, "field 'destination'");
    target.destination = finder.castView(view, R.id.destination, "field 'destination'");
    view = finder.findRequiredView(source, R.id.setoffdate, "field 'setoffdate'");
    target.setoffdate = finder.castView(view, R.id.setoffdate, "field 'setoffdate'");
    view = finder.findRequiredView(source, R.id.peoplenum, "field 'peoplenum'");
    target.peoplenum = finder.castView(view, R.id.peoplenum, "field 'peoplenum'");
    view = finder.findRequiredView(source, R.id.price, "field 'price'");
    target.price = finder.castView(view, R.id.price, "field 'price'");
    // The price detail text is stored as a field and also made clickable, because the activity
    // both styles it and opens the breakdown panel from it.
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
    // Next gets the same debouncing listener, so a quick double tap starts the following screen
    // only once.
    view = finder.findRequiredView(source, R.id.next, "field 'next' and method 'onClick'");
    target.next = finder.castView(view, R.id.next, "field 'next'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Back follows the same pattern and reaches the shared onClick, which tells the views apart by
    // id.
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.scrollview, "field 'scrollview'");
    target.scrollview = finder.castView(view, R.id.scrollview, "field 'scrollview'");
    view = finder.findRequiredView(source, R.id.text, "field 'text'");
    target.text = finder.castView(view, R.id.text, "field 'text'");
    view = finder.findRequiredView(source, R.id.bottomrl, "field 'bottomrl'");
    target.bottomrl = finder.castView(view, R.id.bottomrl, "field 'bottomrl'");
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
    view = finder.findRequiredView(source, R.id.ll, "field 'll'");
    target.ll = finder.castView(view, R.id.ll, "field 'll'");
    // The parent overlay is clickable so that a tap on it reaches onClick, which hides the
    // breakdown panel.
    view = finder.findRequiredView(source, R.id.parent, "field 'parent' and method 'onClick'");
    target.parent = finder.castView(view, R.id.parent, "field 'parent'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The breakdown total is a plain field with no listener; the activity fills it with the same
    // total as the summary price.
    view = finder.findRequiredView(source, R.id.detailpricetotal, "field 'detailpricetotal'");
    target.detailpricetotal = finder.castView(view, R.id.detailpricetotal, "field 'detailpricetotal'");
  }

  @Override
  public void unbind(T target) {
    // Every field set in bind is nulled here, including the four clickable views, whose listeners
    // stay attached.
    target.viewpager = null;
    target.lyDots = null;
    target.rlAdroot = null;
    target.intro = null;
    target.productnum = null;
    target.destination = null;
    target.setoffdate = null;
    target.peoplenum = null;
    target.price = null;
    target.priceDetail = null;
    target.pricell = null;
    target.next = null;
    target.back = null;
    target.title = null;
    target.scrollview = null;
    target.text = null;
    target.bottomrl = null;
    target.adultnum = null;
    target.adultx = null;
    target.adultprice = null;
    target.childnum = null;
    target.childx = null;
    target.childprice = null;
    target.childrl = null;
    target.ll = null;
    target.parent = null;
    target.detailpricetotal = null;
  }
}
