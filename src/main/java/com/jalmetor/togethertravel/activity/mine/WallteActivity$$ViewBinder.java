/*
 * Connects the withdrawal screen's layout to its activity. bind looks up each view by id in the
 * source and stores it in the matching field of the target. Five views (back, history link,
 * withdrawal-method row, confirm button and notice) get a click listener that passes the clicked
 * view to the single onClick(View), which tells them apart by id. unbind sets every stored field
 * back to null.
 */
package com.jalmetor.togethertravel.activity.mine;

import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalmetor.togethertravel.R;

public class WallteActivity$$ViewBinder<T extends WallteActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each required lookup fails with its description when the id is absent, so all of these views
    // must exist in the bound layout.
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    // The debouncing listener ignores a click that comes before clicks are enabled again on the
    // main thread, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.wallte_history, "field 'wallteHistory' and method 'onClick'");
    target.wallteHistory = finder.castView(view, R.id.wallte_history, "field 'wallteHistory'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.money, "field 'money'");
    target.money = finder.castView(view, R.id.money, "field 'money'");
    view = finder.findRequiredView(source, R.id.get_money, "field 'getMoney'");
    target.getMoney = finder.castView(view, R.id.get_money, "field 'getMoney'");
    view = finder.findRequiredView(source, R.id.get_name, "field 'getName'");
    target.getName = finder.castView(view, R.id.get_name, "field 'getName'");
    view = finder.findRequiredView(source, R.id.get_money_name, "field 'getMoneyName'");
    target.getMoneyName = finder.castView(view, R.id.get_money_name, "field 'getMoneyName'");
    view = finder.findRequiredView(source, R.id.one_right, "field 'oneRight'");
    target.oneRight = finder.castView(view, R.id.one_right, "field 'oneRight'");
    view = finder.findRequiredView(source, R.id.get_type, "field 'getType'");
    target.getType = finder.castView(view, R.id.get_type, "field 'getType'");
    // get_money_type is both stored and clickable; tapping it opens the withdrawal-method picker
    // through onClick.
    view = finder.findRequiredView(source, R.id.get_money_type, "field 'getMoneyType' and method 'onClick'");
    target.getMoneyType = finder.castView(view, R.id.get_money_type, "field 'getMoneyType'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.get_number, "field 'getNumber'");
    target.getNumber = finder.castView(view, R.id.get_number, "field 'getNumber'");
    view = finder.findRequiredView(source, R.id.get_money_where, "field 'getMoneyWhere'");
    target.getMoneyWhere = finder.castView(view, R.id.get_money_where, "field 'getMoneyWhere'");
    view = finder.findRequiredView(source, R.id.confirm, "field 'confirm' and method 'onClick'");
    target.confirm = finder.castView(view, R.id.confirm, "field 'confirm'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The notice view only gets a click listener, and no field holds it.
    view = finder.findRequiredView(source, R.id.notice, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Every field assigned in bind is cleared here, and only those; a new bound field needs a
    // matching line here.
    target.back = null;
    target.wallteHistory = null;
    target.toolbar = null;
    target.money = null;
    target.getMoney = null;
    target.getName = null;
    target.getMoneyName = null;
    target.oneRight = null;
    target.getType = null;
    target.getMoneyType = null;
    target.getNumber = null;
    target.getMoneyWhere = null;
    target.confirm = null;
  }
}
