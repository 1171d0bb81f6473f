/*
 * Looks up the eleven views PrerogativeDetailActivity declares with @Bind and stores each in its
 * matching field. Only back and buy get click listeners, and both call the activity's onClick,
 * which tells them apart by view id. The other nine views are only bound to fields. bind needs the
 * layout already inflated, since every lookup is required. unbind nulls all eleven fields so the
 * activity stops holding its views.
 */
package com.jalmetor.togethertravel.activity.mine;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.belvetec.interestingtitlebar.CustomTitleBar;

import com.jalmetor.togethertravel.R;

public class PrerogativeDetailActivity$$ViewBinder<T extends PrerogativeDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each required lookup fails, naming the field in its description, if the layout lacks that
    // id; the field's type must also fit the view, or castView fails with the same description.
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
    // back is both a field and a click target, so its description names the field and the method.
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    // The debouncing listener ignores a second tap that comes right after the first, so one quick
    // double tap gives one onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.service, "field 'service'");
    target.service = finder.castView(view, R.id.service, "field 'service'");
    // buy shares the onClick used by back; the activity splits the two by view id.
    view = finder.findRequiredView(source, R.id.buy, "field 'buy' and method 'onClick'");
    target.buy = finder.castView(view, R.id.buy, "field 'buy'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.text, "field 'text'");
    target.text = finder.castView(view, R.id.text, "field 'text'");
  }

  /**
   * Clears every field that bind set; a field added to bind needs a matching null here.
   */
  @Override public void unbind(T target) {
    target.image = null;
    target.intro = null;
    target.area = null;
    target.date = null;
    target.webview = null;
    target.scrollview = null;
    target.back = null;
    target.title = null;
    target.service = null;
    target.buy = null;
    target.text = null;
  }
}
