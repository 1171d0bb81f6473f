/*
 * Connects a ShareCardActivity to its layout views. bind looks up each of thirteen views by id in
 * the source, casts it into the target field of the same name, and gives back and send a click
 * listener that forwards to target.onClick. unbind sets the same thirteen fields back to null.
 * bind needs the layout to be in place already, because every lookup is a required one.
 */
package com.jalmetor.togethertravel.activity.map;

import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.github.mmin18.widget.RealtimeBlurView;
import com.jalmetor.togethertravel.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ShareCardActivity$$ViewBinder<T extends ShareCardActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. The string arguments name the field (and method) that
    // findRequiredView or castView reports when an id is missing or the view has the wrong type.
    View view;
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    // DebouncingOnClickListener folds quick repeated taps into one, so doClick runs once per tap
    // burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both back and send go to the same target.onClick, which tells them apart by view id.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.send, "field 'send' and method 'onClick'");
    target.send = finder.castView(view, R.id.send, "field 'send'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here on, views are only stored in fields and get no listener.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.img_header, "field 'imgHeader'");
    target.imgHeader = finder.castView(view, R.id.img_header, "field 'imgHeader'");
    view = finder.findRequiredView(source, R.id.tv_tab, "field 'tvTab'");
    target.tvTab = finder.castView(view, R.id.tv_tab, "field 'tvTab'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
    view = finder.findRequiredView(source, R.id.tv_tab2, "field 'tvTab2'");
    target.tvTab2 = finder.castView(view, R.id.tv_tab2, "field 'tvTab2'");
    view = finder.findRequiredView(source, R.id.tv_position_content, "field 'tvPositionContent'");
    target.tvPositionContent = finder.castView(view, R.id.tv_position_content, "field 'tvPositionContent'");
    view = finder.findRequiredView(source, R.id.activity_share_card, "field 'activityShareCard'");
    target.activityShareCard = finder.castView(view, R.id.activity_share_card, "field 'activityShareCard'");
    view = finder.findRequiredView(source, R.id.tv_tab22, "field 'tvTab22'");
    target.tvTab22 = finder.castView(view, R.id.tv_tab22, "field 'tvTab22'");
    view = finder.findRequiredView(source, R.id.blurView, "field 'blurView'");
    target.blurView = finder.castView(view, R.id.blurView, "field 'blurView'");
    view = finder.findRequiredView(source, R.id.scroll_all, "field 'scrollAll'");
    target.scrollAll = finder.castView(view, R.id.scroll_all, "field 'scrollAll'");
  }

  @Override
  public void unbind(T target) {
    // Clears every field that bind set, including back and send; the click listeners stay attached
    // to the views themselves.
    target.back = null;
    target.send = null;
    target.toolbar = null;
    target.imgHeader = null;
    target.tvTab = null;
    target.tvName = null;
    target.tvContent = null;
    target.tvTab2 = null;
    target.tvPositionContent = null;
    target.activityShareCard = null;
    target.tvTab22 = null;
    target.blurView = null;
    target.scrollAll = null;
  }
}
