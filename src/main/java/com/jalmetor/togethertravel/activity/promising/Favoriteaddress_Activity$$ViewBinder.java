/*
 * Wires the activity's annotated view fields to the views in its layout and attaches click
 * handling, then clears those references again. bind looks up each view by id, casts it to the
 * field's type and stores it on the target; the back, quguo and want_go views also get a click
 * listener that forwards to the target's onClick. unbind sets every field that bind filled back to
 * null.
 */
package com.jalmetor.togethertravel.activity.promising;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.github.mmin18.widget.RealtimeBlurView;
import com.jalmetor.togethertravel.R;

public class Favoriteaddress_Activity$$ViewBinder<T extends Favoriteaddress_Activity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description if the id is not in the inflated layout,
    // so every id listed here must exist there.
    view = finder.findRequiredView(source, R.id.img_back, "field 'imgBack'");
    target.imgBack = finder.castView(view, R.id.img_back, "field 'imgBack'");
    // The same looked-up view serves both the field and the click listener, so the field and the
    // listener always refer to one view.
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    // DebouncingOnClickListener filters rapid repeat clicks before calling doClick, which passes
    // the clicked view on to onClick so the activity can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.quguo, "field 'quguo' and method 'onClick'");
    target.quguo = finder.castView(view, R.id.quguo, "field 'quguo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.want_go, "field 'wantGo' and method 'onClick'");
    target.wantGo = finder.castView(view, R.id.want_go, "field 'wantGo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_next, "field 'imgNext'");
    target.imgNext = finder.castView(view, R.id.img_next, "field 'imgNext'");
    view = finder.findRequiredView(source, R.id.tv_next_name, "field 'tvNextName'");
    target.tvNextName = finder.castView(view, R.id.tv_next_name, "field 'tvNextName'");
    view = finder.findRequiredView(source, R.id.tv_next_content, "field 'tvNextContent'");
    target.tvNextContent = finder.castView(view, R.id.tv_next_content, "field 'tvNextContent'");
    view = finder.findRequiredView(source, R.id.card_next, "field 'cardNext'");
    target.cardNext = finder.castView(view, R.id.card_next, "field 'cardNext'");
    view = finder.findRequiredView(source, R.id.img_main1, "field 'imgMain1'");
    target.imgMain1 = finder.castView(view, R.id.img_main1, "field 'imgMain1'");
    view = finder.findRequiredView(source, R.id.tv_main_name, "field 'tvMainName'");
    target.tvMainName = finder.castView(view, R.id.tv_main_name, "field 'tvMainName'");
    view = finder.findRequiredView(source, R.id.tv_main_content, "field 'tvMainContent'");
    target.tvMainContent = finder.castView(view, R.id.tv_main_content, "field 'tvMainContent'");
    view = finder.findRequiredView(source, R.id.card_main1, "field 'cardMain1'");
    target.cardMain1 = finder.castView(view, R.id.card_main1, "field 'cardMain1'");
    view = finder.findRequiredView(source, R.id.activity_main, "field 'activityMain'");
    target.activityMain = finder.castView(view, R.id.activity_main, "field 'activityMain'");
    view = finder.findRequiredView(source, R.id.blurView, "field 'blurView'");
    target.blurView = finder.castView(view, R.id.blurView, "field 'blurView'");
    // The field blurNext is bound to the id blutView, a different view from the blurView bound
    // just above.
    view = finder.findRequiredView(source, R.id.blutView, "field 'blurNext'");
    target.blurNext = finder.castView(view, R.id.blutView, "field 'blurNext'");
  }

  @Override
  public void unbind(T target) {
    target.imgBack = null;
    target.back = null;
    target.quguo = null;
    target.wantGo = null;
    target.imgNext = null;
    target.tvNextName = null;
    target.tvNextContent = null;
    target.cardNext = null;
    target.imgMain1 = null;
    target.tvMainName = null;
    target.tvMainContent = null;
    target.cardMain1 = null;
    target.activityMain = null;
    target.blurView = null;
    target.blurNext = null;
  }
}
