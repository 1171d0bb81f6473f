/*
 * Wires ProductDetailActivity's fields to the views in its content view, hooks the back and pay
 * buttons to its onClick, and clears those fields again on unbind. bind looks up each id with
 * findRequiredView, casts the view to the field's declared type with castView, and stores it on
 * the target. unbind sets the same fields to null. bind must run after the activity's layout is
 * set, because every lookup is required, and each quoted description is what the finder reports
 * when a view is absent or of the wrong type.
 */
package com.jalmetor.togethertravel.activity.mine;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalmetor.togethertravel.R;

/**
 * Generic over T so one binder serves ProductDetailActivity or a subclass. It writes the target's
 * package-visible fields and calls its public onClick, so those members must stay reachable from
 * this package.
 */
public class ProductDetailActivity$$ViewBinder<T extends com.jalmetor.togethertravel.activity.mine.ProductDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the object the finder searches for the ids, and target receives the found views.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One scratch variable is reused for every lookup. Each pair of lines overwrites it before the
    // cast, so its value matters only between those two lines, and for back and pay until their
    // listeners are attached.
    View view;
    // findRequiredView throws with the quoted description if the id is not in the layout, so the
    // layout must contain every id listed here.
    view = finder.findRequiredView(source, R.id.ly_dots, "field 'lyDots'");
    // castView converts to the field's declared type, for example LinearLayout for lyDots. A
    // layout element of another type makes it throw with the same description.
    target.lyDots = finder.castView(view, R.id.ly_dots, "field 'lyDots'");
    view = finder.findRequiredView(source, R.id.num, "field 'num'");
    target.num = finder.castView(view, R.id.num, "field 'num'");
    view = finder.findRequiredView(source, R.id.productname, "field 'productname'");
    target.productname = finder.castView(view, R.id.productname, "field 'productname'");
    view = finder.findRequiredView(source, R.id.rl_adroot, "field 'rlAdroot'");
    target.rlAdroot = finder.castView(view, R.id.rl_adroot, "field 'rlAdroot'");
    view = finder.findRequiredView(source, R.id.orderid, "field 'orderid'");
    target.orderid = finder.castView(view, R.id.orderid, "field 'orderid'");
    view = finder.findRequiredView(source, R.id.setoffcity, "field 'setoffcity'");
    target.setoffcity = finder.castView(view, R.id.setoffcity, "field 'setoffcity'");
    view = finder.findRequiredView(source, R.id.setofftime, "field 'setofftime'");
    target.setofftime = finder.castView(view, R.id.setofftime, "field 'setofftime'");
    view = finder.findRequiredView(source, R.id.backtime, "field 'backtime'");
    target.backtime = finder.castView(view, R.id.backtime, "field 'backtime'");
    view = finder.findRequiredView(source, R.id.backtimerl, "field 'backtimerl'");
    target.backtimerl = finder.castView(view, R.id.backtimerl, "field 'backtimerl'");
    view = finder.findRequiredView(source, R.id.peoplenum, "field 'peoplenum'");
    target.peoplenum = finder.castView(view, R.id.peoplenum, "field 'peoplenum'");
    view = finder.findRequiredView(source, R.id.orderstatus, "field 'orderstatus'");
    target.orderstatus = finder.castView(view, R.id.orderstatus, "field 'orderstatus'");
    view = finder.findRequiredView(source, R.id.price, "field 'price'");
    target.price = finder.castView(view, R.id.price, "field 'price'");
    view = finder.findRequiredView(source, R.id.pricerl, "field 'pricerl'");
    target.pricerl = finder.castView(view, R.id.pricerl, "field 'pricerl'");
    view = finder.findRequiredView(source, R.id.safeprice, "field 'safeprice'");
    target.safeprice = finder.castView(view, R.id.safeprice, "field 'safeprice'");
    view = finder.findRequiredView(source, R.id.safepricerl, "field 'safepricerl'");
    target.safepricerl = finder.castView(view, R.id.safepricerl, "field 'safepricerl'");
    view = finder.findRequiredView(source, R.id.totalprice, "field 'totalprice'");
    target.totalprice = finder.castView(view, R.id.totalprice, "field 'totalprice'");
    view = finder.findRequiredView(source, R.id.totalpricerl, "field 'totalpricerl'");
    target.totalpricerl = finder.castView(view, R.id.totalpricerl, "field 'totalpricerl'");
    view = finder.findRequiredView(source, R.id.unpayprice, "field 'unpayprice'");
    target.unpayprice = finder.castView(view, R.id.unpayprice, "field 'unpayprice'");
    view = finder.findRequiredView(source, R.id.unpaypricerl, "field 'unpaypricerl'");
    target.unpaypricerl = finder.castView(view, R.id.unpaypricerl, "field 'unpaypricerl'");
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.phone, "field 'phone'");
    target.phone = finder.castView(view, R.id.phone, "field 'phone'");
    view = finder.findRequiredView(source, R.id.phonerl, "field 'phonerl'");
    target.phonerl = finder.castView(view, R.id.phonerl, "field 'phonerl'");
    view = finder.findRequiredView(source, R.id.email, "field 'email'");
    target.email = finder.castView(view, R.id.email, "field 'email'");
    view = finder.findRequiredView(source, R.id.emailrl, "field 'emailrl'");
    target.emailrl = finder.castView(view, R.id.emailrl, "field 'emailrl'");
    view = finder.findRequiredView(source, R.id.idnum, "field 'idnum'");
    target.idnum = finder.castView(view, R.id.idnum, "field 'idnum'");
    view = finder.findRequiredView(source, R.id.idnumrl, "field 'idnumrl'");
    target.idnumrl = finder.castView(view, R.id.idnumrl, "field 'idnumrl'");
    view = finder.findRequiredView(source, R.id.passport, "field 'passport'");
    target.passport = finder.castView(view, R.id.passport, "field 'passport'");
    view = finder.findRequiredView(source, R.id.passportrl, "field 'passportrl'");
    target.passportrl = finder.castView(view, R.id.passportrl, "field 'passportrl'");
    view = finder.findRequiredView(source, R.id.touristll, "field 'touristll'");
    target.touristll = finder.castView(view, R.id.touristll, "field 'touristll'");
    view = finder.findRequiredView(source, R.id.scrollview, "field 'scrollview'");
    target.scrollview = finder.castView(view, R.id.scrollview, "field 'scrollview'");
    // The description names both the field and the onClick method because this one view serves
    // both bindings.
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    // DebouncingOnClickListener ignores further clicks until it resets after the current one, so a
    // quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so onClick can tell back from pay by its id.
        target.onClick(p0);
      }
    });
    
    view = finder.findRequiredView(source, R.id.text, "field 'text'");
    target.text = finder.castView(view, R.id.text, "field 'text'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    // Same pattern as back: pay is stored and routed to the shared onClick, which for pay reads
    // the order loaded earlier by the activity.
    view = finder.findRequiredView(source, R.id.pay, "field 'pay' and method 'onClick'");
    target.pay = finder.castView(view, R.id.pay, "field 'pay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    
    view = finder.findRequiredView(source, R.id.cityrl, "field 'cityrl'");
    target.cityrl = finder.castView(view, R.id.cityrl, "field 'cityrl'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
    target.viewpager = finder.castView(view, R.id.viewpager, "field 'viewpager'");
    view = finder.findRequiredView(source, R.id.setoffdaterl, "field 'setoffdaterl'");
    target.setoffdaterl = finder.castView(view, R.id.setoffdaterl, "field 'setoffdaterl'");
    view = finder.findRequiredView(source, R.id.touristtext, "field 'touristtext'");
    target.touristtext = finder.castView(view, R.id.touristtext, "field 'touristtext'");
  }

  /**
   * Clears the fields bind set, in the same order. After this, any read of those fields on the
   * target yields null.
   */
  @Override
  public void unbind(T target) {
    target.lyDots = null;
    target.num = null;
    target.productname = null;
    target.rlAdroot = null;
    target.orderid = null;
    target.setoffcity = null;
    target.setofftime = null;
    target.backtime = null;
    target.backtimerl = null;
    target.peoplenum = null;
    target.orderstatus = null;
    target.price = null;
    target.pricerl = null;
    target.safeprice = null;
    target.safepricerl = null;
    target.totalprice = null;
    target.totalpricerl = null;
    target.unpayprice = null;
    target.unpaypricerl = null;
    target.name = null;
    target.phone = null;
    target.phonerl = null;
    target.email = null;
    target.emailrl = null;
    target.idnum = null;
    target.idnumrl = null;
    target.passport = null;
    target.passportrl = null;
    target.touristll = null;
    target.scrollview = null;
    target.back = null;
    target.text = null;
    target.title = null;
    target.pay = null;
    target.cityrl = null;
    target.viewpager = null;
    target.setoffdaterl = null;
    target.touristtext = null;
  }
}
