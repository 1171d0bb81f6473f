/*
 * Connects each ButterKnife-bound field of SetOffAddInfoActivity to its view in the inflated
 * layout, and routes clicks on five of those views to the activity's onClick. bind looks up each
 * id in turn, casts the view to the field's type and stores it on the target. unbind later clears
 * all 29 field references. The target's onClick tells the clicked views apart by id, so every
 * listener here passes on the same View it received.
 */
package com.jalmetor.togethertravel.activity.setoffdetail;

import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalmetor.togethertravel.R;

/**
 * The type bound T lets this binder serve SetOffAddInfoActivity or any subclass, since it only
 * touches fields and the onClick method declared there.
 */
public class SetOffAddInfoActivity$$ViewBinder<T extends SetOffAddInfoActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Views are resolved in a fixed order through finder, which searches source. A missing id or a
   * wrong view type throws at the first failing view, and the fields after it stay unset.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names the field and the bound method. It appears only in the
    // exception raised when the layout has no view with this id.
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    // castView converts the found View to the field's declared type. Each view is looked up once
    // and reused for both the field and its click listener.
    target.back = finder.castView(view, R.id.back, "field 'back'");
    // The debouncing listener drops further clicks that arrive while an earlier click is still
    // being handled, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // One local view variable is reused for every lookup. Each listener must therefore be attached
    // right after its own findRequiredView, before the variable is overwritten.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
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
    view = finder.findRequiredView(source, R.id.touristll, "field 'touristll'");
    target.touristll = finder.castView(view, R.id.touristll, "field 'touristll'");
    view = finder.findRequiredView(source, R.id.agree, "field 'agree'");
    target.agree = finder.castView(view, R.id.agree, "field 'agree'");
    // agreell, price_detail, next and parent get the same forwarding listener as back, matching
    // the ids listed in the activity's @OnClick.
    view = finder.findRequiredView(source, R.id.agreell, "field 'agreell' and method 'onClick'");
    target.agreell = finder.castView(view, R.id.agreell, "field 'agreell'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.scrollview, "field 'scrollview'");
    target.scrollview = finder.castView(view, R.id.scrollview, "field 'scrollview'");
    view = finder.findRequiredView(source, R.id.price, "field 'price'");
    target.price = finder.castView(view, R.id.price, "field 'price'");
    // The id price_detail binds to the camel-case field priceDetail, and the description uses the
    // field name.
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
    // The adult, child and insurance rows each bind a count, a separator and a price view. The
    // child and insurance rows also bind a container, which initData shows or hides.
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
    view = finder.findRequiredView(source, R.id.safenum, "field 'safenum'");
    target.safenum = finder.castView(view, R.id.safenum, "field 'safenum'");
    view = finder.findRequiredView(source, R.id.safex, "field 'safex'");
    target.safex = finder.castView(view, R.id.safex, "field 'safex'");
    view = finder.findRequiredView(source, R.id.safeprice, "field 'safeprice'");
    target.safeprice = finder.castView(view, R.id.safeprice, "field 'safeprice'");
    view = finder.findRequiredView(source, R.id.saferl, "field 'saferl'");
    target.saferl = finder.castView(view, R.id.saferl, "field 'saferl'");
    view = finder.findRequiredView(source, R.id.detailpricetotal, "field 'detailpricetotal'");
    target.detailpricetotal = finder.castView(view, R.id.detailpricetotal, "field 'detailpricetotal'");
    // ll and parent are the panel and the overlay used by the price-detail toggle in the
    // activity's onClick.
    view = finder.findRequiredView(source, R.id.ll, "field 'll'");
    target.ll = finder.castView(view, R.id.ll, "field 'll'");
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
   * Sets the same 29 fields to null, in bind order, so the activity no longer refers to the views.
   * The click listeners attached in bind are left on the views.
   */
  @Override public void unbind(T target) {
    target.back = null;
    target.toolbar = null;
    target.nameet = null;
    target.phoneet = null;
    target.idet = null;
    target.passportet = null;
    target.emailet = null;
    target.touristll = null;
    target.agree = null;
    target.agreell = null;
    target.scrollview = null;
    target.price = null;
    target.priceDetail = null;
    target.pricell = null;
    target.next = null;
    target.adultnum = null;
    target.adultx = null;
    target.adultprice = null;
    target.childnum = null;
    target.childx = null;
    target.childprice = null;
    target.childrl = null;
    target.safenum = null;
    target.safex = null;
    target.safeprice = null;
    target.saferl = null;
    target.detailpricetotal = null;
    target.ll = null;
    target.parent = null;
  }
}
