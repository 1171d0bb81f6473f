/*
 * Connects a FreeDetailActivity to the views of its inflated layout and later lets go of them
 * again. bind finds each required view by resource id in the given source, casts it to the type of
 * the matching target field and stores it there. For fourteen of those views it also installs a
 * click listener that forwards to the target's single onClick(View). unbind clears the same
 * fields. bind must run after the layout has been set on the source, or the lookups have nothing
 * to find.
 */
package com.jalmetor.togethertravel.activity.freedetail;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalmetor.togethertravel.R;

/**
 * The type parameter lets one binder serve FreeDetailActivity and any subclass of it. The target
 * fields it writes have package visibility, so the binder has to sit in the activity's package.
 */
public class FreeDetailActivity$$ViewBinder<T extends com.jalmetor.togethertravel.activity.freedetail.FreeDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Bindings run in the order the fields are declared. findRequiredView fails with the quoted
   * description when an id is absent from source, and castView fails the same way when the found
   * view does not fit the field's declared type. Fields assigned before such a failure stay set on
   * the target.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Scratch variable reused for every lookup. Each field is assigned from it before the next
    // lookup overwrites it.
    View view;
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
    target.viewpager = finder.castView(view, R.id.viewpager, "field 'viewpager'");
    view = finder.findRequiredView(source, R.id.ly_dots, "field 'lyDots'");
    target.lyDots = finder.castView(view, R.id.ly_dots, "field 'lyDots'");
    view = finder.findRequiredView(source, R.id.num, "field 'num'");
    target.num = finder.castView(view, R.id.num, "field 'num'");
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    // The description names both the field and the method because this view is bound to both. It
    // is only the text used in the failure message.
    view = finder.findRequiredView(source, R.id.price_notice, "field 'priceNotice' and method 'onClick'");
    target.priceNotice = finder.castView(view, R.id.price_notice, "field 'priceNotice'");
    // DebouncingOnClickListener drops a click that comes in while an earlier one is still pending.
    // In ButterKnife that guard is one static flag, so rapid taps on different bound views are
    // collapsed too.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          // Every listener forwards to the same onClick, which tells the views apart by getId().
          // Making another view clickable here therefore also needs a matching case there.
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.price, "field 'price'");
    target.price = finder.castView(view, R.id.price, "field 'price'");
    view = finder.findRequiredView(source, R.id.rl_adroot, "field 'rlAdroot'");
    target.rlAdroot = finder.castView(view, R.id.rl_adroot, "field 'rlAdroot'");
    view = finder.findRequiredView(source, R.id.date, "field 'date'");
    target.date = finder.castView(view, R.id.date, "field 'date'");
    view = finder.findRequiredView(source, R.id.intro, "field 'intro'");
    target.intro = finder.castView(view, R.id.intro, "field 'intro'");
    // join gets a field and a click listener, like priceNotice above.
    view = finder.findRequiredView(source, R.id.join, "field 'join' and method 'onClick'");
    target.join = finder.castView(view, R.id.join, "field 'join'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.partnerll, "field 'partnerll'");
    target.partnerll = finder.castView(view, R.id.partnerll, "field 'partnerll'");
    // The two "more" arrows for the partner and follower rows are clickable. The rows they sit
    // beside (partnerll, foucsll) are only bound as fields.
    view = finder.findRequiredView(source, R.id.partnermore, "field 'partnermore' and method 'onClick'");
    target.partnermore = finder.castView(view, R.id.partnermore, "field 'partnermore'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.foucsll, "field 'foucsll'");
    target.foucsll = finder.castView(view, R.id.foucsll, "field 'foucsll'");
    view = finder.findRequiredView(source, R.id.pfoucsmore, "field 'pfoucsmore' and method 'onClick'");
    target.pfoucsmore = finder.castView(view, R.id.pfoucsmore, "field 'pfoucsmore'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.diffrent, "field 'diffrent'");
    target.diffrent = finder.castView(view, R.id.diffrent, "field 'diffrent'");
    view = finder.findRequiredView(source, R.id.hotelimg, "field 'hotelimg'");
    target.hotelimg = finder.castView(view, R.id.hotelimg, "field 'hotelimg'");
    view = finder.findRequiredView(source, R.id.hotelname, "field 'hotelname'");
    target.hotelname = finder.castView(view, R.id.hotelname, "field 'hotelname'");
    view = finder.findRequiredView(source, R.id.inhoteldate, "field 'inhoteldate'");
    target.inhoteldate = finder.castView(view, R.id.inhoteldate, "field 'inhoteldate'");
    view = finder.findRequiredView(source, R.id.outhoteldate, "field 'outhoteldate'");
    target.outhoteldate = finder.castView(view, R.id.outhoteldate, "field 'outhoteldate'");
    view = finder.findRequiredView(source, R.id.hoteladdress, "field 'hoteladdress'");
    target.hoteladdress = finder.castView(view, R.id.hoteladdress, "field 'hoteladdress'");
    view = finder.findRequiredView(source, R.id.tab1text, "field 'tab1text'");
    target.tab1text = finder.castView(view, R.id.tab1text, "field 'tab1text'");
    view = finder.findRequiredView(source, R.id.tab1line, "field 'tab1line'");
    // The tab underline fields are declared as plain View, so the found view is stored directly
    // without a castView type check.
    target.tab1line = view;
    // Each tab container receives the click, while its text and underline are only bound so that
    // the activity can restyle them.
    view = finder.findRequiredView(source, R.id.tab1, "field 'tab1' and method 'onClick'");
    target.tab1 = finder.castView(view, R.id.tab1, "field 'tab1'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tab2text, "field 'tab2text'");
    target.tab2text = finder.castView(view, R.id.tab2text, "field 'tab2text'");
    view = finder.findRequiredView(source, R.id.tab2line, "field 'tab2line'");
    target.tab2line = view;
    view = finder.findRequiredView(source, R.id.tab2, "field 'tab2' and method 'onClick'");
    target.tab2 = finder.castView(view, R.id.tab2, "field 'tab2'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tab3text, "field 'tab3text'");
    target.tab3text = finder.castView(view, R.id.tab3text, "field 'tab3text'");
    view = finder.findRequiredView(source, R.id.tab3line, "field 'tab3line'");
    target.tab3line = view;
    view = finder.findRequiredView(source, R.id.tab3, "field 'tab3' and method 'onClick'");
    target.tab3 = finder.castView(view, R.id.tab3, "field 'tab3'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tab4text, "field 'tab4text'");
    target.tab4text = finder.castView(view, R.id.tab4text, "field 'tab4text'");
    view = finder.findRequiredView(source, R.id.tab4line, "field 'tab4line'");
    target.tab4line = view;
    view = finder.findRequiredView(source, R.id.tab4, "field 'tab4' and method 'onClick'");
    target.tab4 = finder.castView(view, R.id.tab4, "field 'tab4'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    // webview and scrollview are bound without listeners. The activity attaches its own
    // WebViewClient and scroll observer later.
    view = finder.findRequiredView(source, R.id.webview, "field 'webview'");
    target.webview = finder.castView(view, R.id.webview, "field 'webview'");
    view = finder.findRequiredView(source, R.id.scrollview, "field 'scrollview'");
    target.scrollview = finder.castView(view, R.id.scrollview, "field 'scrollview'");
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.share, "field 'share' and method 'onClick'");
    target.share = finder.castView(view, R.id.share, "field 'share'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    // title is a custom title bar type. castView takes its target type from the field, so no
    // explicit class appears here.
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.service, "field 'service' and method 'onClick'");
    target.service = finder.castView(view, R.id.service, "field 'service'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.phone, "field 'phone' and method 'onClick'");
    target.phone = finder.castView(view, R.id.phone, "field 'phone'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    // fav is only bound as a field. Clicks for it are taken by the enclosing favll registered
    // next, and the activity changes fav's selected state itself.
    view = finder.findRequiredView(source, R.id.fav, "field 'fav'");
    target.fav = finder.castView(view, R.id.fav, "field 'fav'");
    view = finder.findRequiredView(source, R.id.favll, "field 'favll' and method 'onClick'");
    target.favll = finder.castView(view, R.id.favll, "field 'favll'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    // buy is the last view that gets a click listener. The remaining views are display-only
    // fields.
    view = finder.findRequiredView(source, R.id.buy, "field 'buy' and method 'onClick'");
    target.buy = finder.castView(view, R.id.buy, "field 'buy'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.text, "field 'text'");
    target.text = finder.castView(view, R.id.text, "field 'text'");
    view = finder.findRequiredView(source, R.id.hotelll, "field 'hotelll'");
    target.hotelll = finder.castView(view, R.id.hotelll, "field 'hotelll'");
    // blurView is bound like the others. The activity shows it while the share screen is open and
    // hides it again afterwards.
    view = finder.findRequiredView(source, R.id.blurView, "field 'blurView'");
    target.blurView = finder.castView(view, R.id.blurView, "field 'blurView'");
    view = finder.findRequiredView(source, R.id.airline_container, "field 'airlineContainer'");
    target.airlineContainer = finder.castView(view, R.id.airline_container, "field 'airlineContainer'");
  }

  /**
   * Reverses bind by nulling every field it set, so the target no longer holds the views. It does
   * not remove the click listeners, and those still hold a reference to the target.
   */
  @Override public void unbind(T target) {
    // Fields are cleared in the same order bind assigned them, which makes a missing entry easy to
    // spot when fields are added.
    target.viewpager = null;
    target.lyDots = null;
    target.num = null;
    target.name = null;
    target.priceNotice = null;
    target.price = null;
    target.rlAdroot = null;
    target.date = null;
    target.intro = null;
    target.join = null;
    target.partnerll = null;
    target.partnermore = null;
    target.foucsll = null;
    target.pfoucsmore = null;
    target.diffrent = null;
    target.hotelimg = null;
    target.hotelname = null;
    target.inhoteldate = null;
    target.outhoteldate = null;
    target.hoteladdress = null;
    target.tab1text = null;
    target.tab1line = null;
    target.tab1 = null;
    target.tab2text = null;
    target.tab2line = null;
    target.tab2 = null;
    target.tab3text = null;
    target.tab3line = null;
    target.tab3 = null;
    target.tab4text = null;
    target.tab4line = null;
    target.tab4 = null;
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
    target.text = null;
    target.hotelll = null;
    target.blurView = null;
    target.airlineContainer = null;
  }
}
