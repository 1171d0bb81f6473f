/*
 * Binds the pay screen's layout views into SetOffPayActivity's fields and wires its click
 * handling. bind looks up each required view by id under source, casts it to the field's type and
 * stores it on the target. For the five clickable views (pay1, pay2, pay3, pay and back) it also
 * attaches a listener that forwards to the activity's single onClick. unbind clears every field
 * that bind set, so bind has to run after the layout exists and unbind after the views are no
 * longer used.
 */
package com.jalmetor.togethertravel.activity.setoffdetail;

import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.belvetec.interestingtitlebar.CustomTitleBar;

import com.jalmetor.togethertravel.R;

public class SetOffPayActivity$$ViewBinder<T extends SetOffPayActivity> implements ButterKnife.ViewBinder<T>{
  /**
   * target is final so the anonymous click listeners below can capture it. findRequiredView fails
   * when an id is missing from source, and the description string names the field (and method) in
   * that error.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
    // castView converts the found View to the declared type of the field it is assigned to, so a
    // layout id pointing at a different widget type fails here instead of later.
    target.viewpager = finder.castView(view, R.id.viewpager, "field 'viewpager'");
    view = finder.findRequiredView(source, R.id.ly_dots, "field 'lyDots'");
    target.lyDots = finder.castView(view, R.id.ly_dots, "field 'lyDots'");
    view = finder.findRequiredView(source, R.id.rl_adroot, "field 'rlAdroot'");
    target.rlAdroot = finder.castView(view, R.id.rl_adroot, "field 'rlAdroot'");
    view = finder.findRequiredView(source, R.id.intro, "field 'intro'");
    target.intro = finder.castView(view, R.id.intro, "field 'intro'");
    view = finder.findRequiredView(source, R.id.productnum, "field 'productnum'");
    target.productnum = finder.castView(view, R.id.productnum, "field 'productnum'");
    view = finder.findRequiredView(source, R.id.setoffdate, "field 'setoffdate'");
    target.setoffdate = finder.castView(view, R.id.setoffdate, "field 'setoffdate'");
    view = finder.findRequiredView(source, R.id.peoplenum, "field 'peoplenum'");
    target.peoplenum = finder.castView(view, R.id.peoplenum, "field 'peoplenum'");
    view = finder.findRequiredView(source, R.id.money, "field 'money'");
    target.money = finder.castView(view, R.id.money, "field 'money'");
    // For clickable views the description mentions both the field and the onClick method, because
    // this one lookup serves both bindings.
    view = finder.findRequiredView(source, R.id.pay1, "field 'pay1' and method 'onClick'");
    target.pay1 = finder.castView(view, R.id.pay1, "field 'pay1'");
    // ButterKnife's DebouncingOnClickListener filters rapid repeat clicks before calling doClick.
    // All five listeners call the same target.onClick, which tells the views apart by their id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.pay2, "field 'pay2' and method 'onClick'");
    target.pay2 = finder.castView(view, R.id.pay2, "field 'pay2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // scrollview gets no listener here; the activity attaches its own scroll observer to it in
    // initData.
    view = finder.findRequiredView(source, R.id.scrollview, "field 'scrollview'");
    target.scrollview = finder.castView(view, R.id.scrollview, "field 'scrollview'");
    view = finder.findRequiredView(source, R.id.pay, "field 'pay' and method 'onClick'");
    target.pay = finder.castView(view, R.id.pay, "field 'pay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // text and title are bound as plain fields; the activity fades text and drives title from
    // scroll position.
    view = finder.findRequiredView(source, R.id.text, "field 'text'");
    target.text = finder.castView(view, R.id.text, "field 'text'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.destinationrl, "field 'destinationrl'");
    target.destinationrl = finder.castView(view, R.id.destinationrl, "field 'destinationrl'");
    view = finder.findRequiredView(source, R.id.pay3, "field 'pay3' and method 'onClick'");
    target.pay3 = finder.castView(view, R.id.pay3, "field 'pay3'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Sets the same seventeen fields bind assigned back to null, in the same order. It does not
   * remove the click listeners that bind put on the views.
   */
  @Override public void unbind(T target) {
    target.viewpager = null;
    target.lyDots = null;
    target.rlAdroot = null;
    target.intro = null;
    target.productnum = null;
    target.setoffdate = null;
    target.peoplenum = null;
    target.money = null;
    target.pay1 = null;
    target.pay2 = null;
    target.scrollview = null;
    target.pay = null;
    target.back = null;
    target.text = null;
    target.title = null;
    target.destinationrl = null;
    target.pay3 = null;
  }
}
