/*
 * Binds the views of the privilege detail screen to the fields of a
 * PrerogativeDetailNoPayActivity, then routes clicks on the back view to the activity's onClick.
 * bind looks up each view by id in the given source, casts it to the field's type and stores it.
 * unbind clears those same fields.
 */
package com.jalmetor.togethertravel.activity.mine;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.belvetec.interestingtitlebar.CustomTitleBar;

import com.jalmetor.togethertravel.R;

public class PrerogativeDetailNoPayActivity$$ViewBinder<T extends PrerogativeDetailNoPayActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description in its error if the layout lacks this id,
    // so a renamed or removed id shows up at bind time rather than as a null field later.
    view = finder.findRequiredView(source, R.id.image, "field 'image'");
    target.image = finder.castView(view, R.id.image, "field 'image'");
    view = finder.findRequiredView(source, R.id.intro, "field 'intro'");
    target.intro = finder.castView(view, R.id.intro, "field 'intro'");
    view = finder.findRequiredView(source, R.id.area, "field 'area'");
    target.area = finder.castView(view, R.id.area, "field 'area'");
    view = finder.findRequiredView(source, R.id.date, "field 'date'");
    target.date = finder.castView(view, R.id.date, "field 'date'");
    view = finder.findRequiredView(source, R.id.webview, "field 'webview'");
    target.webview = finder.castView(view, R.id.webview, "field 'webview'");
    view = finder.findRequiredView(source, R.id.scrollview, "field 'scrollview'");
    target.scrollview = finder.castView(view, R.id.scrollview, "field 'scrollview'");
    // The description names both the field and the onClick method because this one view fills the
    // field and also receives the click listener.
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    // DebouncingOnClickListener drops repeated clicks that arrive in quick succession, so a rapid
    // double tap on back reaches onClick once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.text, "field 'text'");
    target.text = finder.castView(view, R.id.text, "field 'text'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
  }

  @Override
  public void unbind(T target) {
    // Each field assigned in bind is set back to null here. The click listener set in bind stays
    // on the view.
    target.image = null;
    target.intro = null;
    target.area = null;
    target.date = null;
    target.webview = null;
    target.scrollview = null;
    target.back = null;
    target.text = null;
    target.title = null;
  }
}
