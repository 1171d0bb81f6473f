/*
 * Connects a CustomDetailActivity to its inflated layout. bind looks up each required view by
 * resource id, casts it to the type of the matching activity field and stores it there. For the
 * clickable ids it also installs a listener that forwards each click to the activity's single
 * onClick(View), which tells the sources apart by view id. unbind sets the same fields back to
 * null. bind needs the layout to be in place already, since every lookup is required.
 */
package com.jalmetor.togethertravel.activity.customdetail;

import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.belvetec.interestingtitlebar.CustomTitleBar;

import com.github.mmin18.widget.RealtimeBlurView;
import com.jalmetor.togethertravel.R;

/**
 * The type bound lets one binder serve CustomDetailActivity or any subclass, because it only reads
 * and writes fields declared on CustomDetailActivity itself.
 */
public class CustomDetailActivity$$ViewBinder<T extends CustomDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with a message built from the description string when the id is not
    // in the layout, and castView fails when the view is not of the field's type. A layout edit
    // that drops or retypes a view therefore fails here, at bind time, rather than leaving a null
    // or mistyped field to be hit later.
    view = (View) finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
    target.viewpager = (ViewPager) finder.castView(view, R.id.viewpager, "field 'viewpager'");
    view = (View) finder.findRequiredView(source, R.id.ly_dots, "field 'lyDots'");
    target.lyDots = (LinearLayout) finder.castView(view, R.id.ly_dots, "field 'lyDots'");
    view = (View) finder.findRequiredView(source, R.id.rl_adroot, "field 'rlAdroot'");
    target.rlAdroot = (RelativeLayout) finder.castView(view, R.id.rl_adroot, "field 'rlAdroot'");
    view = (View) finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = (CustomTitleBar) finder.castView(view, R.id.title, "field 'title'");
    view = (View) finder.findRequiredView(source, R.id.scrollview, "field 'scrollview'");
    target.scrollview = (ScrollView) finder.castView(view, R.id.scrollview, "field 'scrollview'");
    view = (View) finder.findRequiredView(source, R.id.num, "field 'num'");
    target.num = (TextView) finder.castView(view, R.id.num, "field 'num'");
    view = (View) finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = (TextView) finder.castView(view, R.id.name, "field 'name'");
    // The description names both the field and the method because this one view is stored in
    // priceNotice and also gets the click listener below. It is the same object in both places.
    view = (View) finder.findRequiredView(source, R.id.price_notice, "field 'priceNotice' and method 'onClick'");
    target.priceNotice = (TextView) finder.castView(view, R.id.price_notice, "field 'priceNotice'");
    // DebouncingOnClickListener filters rapid repeat clicks before calling doClick, which hands
    // the view to the activity's onClick. target is a final parameter so this anonymous class can
    // capture it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) { target.onClick(p0); }
    });
    view = (View) finder.findRequiredView(source, R.id.price, "field 'price'");
    target.price = (TextView) finder.castView(view, R.id.price, "field 'price'");
    view = (View) finder.findRequiredView(source, R.id.intro, "field 'intro'");
    target.intro = (TextView) finder.castView(view, R.id.intro, "field 'intro'");
    view = (View) finder.findRequiredView(source, R.id.join, "field 'join' and method 'onClick'");
    target.join = (TextView) finder.castView(view, R.id.join, "field 'join'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) { target.onClick(p0); }
    });
    view = (View) finder.findRequiredView(source, R.id.partnerll, "field 'partnerll'");
    target.partnerll = (LinearLayout) finder.castView(view, R.id.partnerll, "field 'partnerll'");
    view = (View) finder.findRequiredView(source, R.id.partnermore, "field 'partnermore' and method 'onClick'");
    target.partnermore = (ImageView) finder.castView(view, R.id.partnermore, "field 'partnermore'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) { target.onClick(p0); }
    });
    view = (View) finder.findRequiredView(source, R.id.foucsll, "field 'foucsll'");
    target.foucsll = (LinearLayout) finder.castView(view, R.id.foucsll, "field 'foucsll'");
    view = (View) finder.findRequiredView(source, R.id.pfoucsmore, "field 'pfoucsmore' and method 'onClick'");
    target.pfoucsmore = (ImageView) finder.castView(view, R.id.pfoucsmore, "field 'pfoucsmore'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) { target.onClick(p0); }
    });
    // Each tab is bound as three views: a label, an underline and the clickable container. The
    // activity later switches the label's selected state and the underline's visibility together.
    view = (View) finder.findRequiredView(source, R.id.tab1text, "field 'tab1text'");
    target.tab1text = (TextView) finder.castView(view, R.id.tab1text, "field 'tab1text'");
    view = (View) finder.findRequiredView(source, R.id.tab1line, "field 'tab1line'");
    // tab1line is declared as a plain View, so the found view is stored without castView. The same
    // holds for the other three tab lines and for viewpagerview.
    target.tab1line = view;
    // The click is taken by the tab container, not by its label or underline, so a tap anywhere on
    // the tab reaches onClick with this id.
    view = (View) finder.findRequiredView(source, R.id.tab1, "field 'tab1' and method 'onClick'");
    target.tab1 = (LinearLayout) finder.castView(view, R.id.tab1, "field 'tab1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) { target.onClick(p0); }
    });
    view = (View) finder.findRequiredView(source, R.id.tab2text, "field 'tab2text'");
    target.tab2text = (TextView) finder.castView(view, R.id.tab2text, "field 'tab2text'");
    view = (View) finder.findRequiredView(source, R.id.tab2line, "field 'tab2line'");
    target.tab2line = view;
    view = (View) finder.findRequiredView(source, R.id.tab2, "field 'tab2' and method 'onClick'");
    target.tab2 = (LinearLayout) finder.castView(view, R.id.tab2, "field 'tab2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) { target.onClick(p0); }
    });
    view = (View) finder.findRequiredView(source, R.id.tab3text, "field 'tab3text'");
    target.tab3text = (TextView) finder.castView(view, R.id.tab3text, "field 'tab3text'");
    view = (View) finder.findRequiredView(source, R.id.tab3line, "field 'tab3line'");
    target.tab3line = view;
    view = (View) finder.findRequiredView(source, R.id.tab3, "field 'tab3' and method 'onClick'");
    target.tab3 = (LinearLayout) finder.castView(view, R.id.tab3, "field 'tab3'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) { target.onClick(p0); }
    });
    view = (View) finder.findRequiredView(source, R.id.tab4text, "field 'tab4text'");
    target.tab4text = (TextView) finder.castView(view, R.id.tab4text, "field 'tab4text'");
    view = (View) finder.findRequiredView(source, R.id.tab4line, "field 'tab4line'");
    target.tab4line = view;
    view = (View) finder.findRequiredView(source, R.id.tab4, "field 'tab4' and method 'onClick'");
    target.tab4 = (LinearLayout) finder.castView(view, R.id.tab4, "field 'tab4'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) { target.onClick(p0); }
    });
    view = (View) finder.findRequiredView(source, R.id.webview, "field 'webview'");
    target.webview = (WebView) finder.castView(view, R.id.webview, "field 'webview'");
    view = (View) finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = (ImageView) finder.castView(view, R.id.back, "field 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) { target.onClick(p0); }
    });
    view = (View) finder.findRequiredView(source, R.id.share, "field 'share' and method 'onClick'");
    target.share = (ImageView) finder.castView(view, R.id.share, "field 'share'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) { target.onClick(p0); }
    });
    view = (View) finder.findRequiredView(source, R.id.service, "field 'service' and method 'onClick'");
    target.service = (TextView) finder.castView(view, R.id.service, "field 'service'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) { target.onClick(p0); }
    });
    view = (View) finder.findRequiredView(source, R.id.phone, "field 'phone' and method 'onClick'");
    target.phone = (TextView) finder.castView(view, R.id.phone, "field 'phone'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) { target.onClick(p0); }
    });
    // fav gets no listener here. The enclosing favll takes the click, while fav only holds the
    // selected state that the activity reads and sets.
    view = (View) finder.findRequiredView(source, R.id.fav, "field 'fav'");
    target.fav = (ImageView) finder.castView(view, R.id.fav, "field 'fav'");
    view = (View) finder.findRequiredView(source, R.id.favll, "field 'favll' and method 'onClick'");
    target.favll = (LinearLayout) finder.castView(view, R.id.favll, "field 'favll'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) { target.onClick(p0); }
    });
    // buy is the only field typed as Button. The cast to Button fails at bind time if the layout
    // uses another widget for this id.
    view = (View) finder.findRequiredView(source, R.id.buy, "field 'buy' and method 'onClick'");
    target.buy = (Button) finder.castView(view, R.id.buy, "field 'buy'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) { target.onClick(p0); }
    });
    // text gets no listener. The activity changes its alpha as the scroll view moves.
    view = (View) finder.findRequiredView(source, R.id.text, "field 'text'");
    target.text = (TextView) finder.castView(view, R.id.text, "field 'text'");
    view = (View) finder.findRequiredView(source, R.id.viewpagerview, "field 'viewpagerview'");
    target.viewpagerview = view;
    // blurView is only stored here. The activity makes it visible when sharing starts and hides it
    // again on a matching activity result.
    view = (View) finder.findRequiredView(source, R.id.blurView, "field 'blurView'");
    target.blurView = (RealtimeBlurView) finder.castView(view, R.id.blurView, "field 'blurView'");
  }

  /**
   * Sets all 38 fields filled in bind back to null, in the same order. After this, any activity
   * code that reads one of them sees null.
   */
  @Override
  public void unbind(T target) {
    target.viewpager = null;
    target.lyDots = null;
    target.rlAdroot = null;
    target.title = null;
    target.scrollview = null;
    target.num = null;
    target.name = null;
    target.priceNotice = null;
    target.price = null;
    target.intro = null;
    target.join = null;
    target.partnerll = null;
    target.partnermore = null;
    target.foucsll = null;
    target.pfoucsmore = null;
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
    target.back = null;
    target.share = null;
    target.service = null;
    target.phone = null;
    target.fav = null;
    target.favll = null;
    target.buy = null;
    target.text = null;
    target.viewpagerview = null;
    target.blurView = null;
  }
}
