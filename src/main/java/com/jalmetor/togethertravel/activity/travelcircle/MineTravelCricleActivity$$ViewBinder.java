/*
 * Wires MineTravelCricleActivity to six views by id: the back image, the two tab layouts sendll
 * and commentll, the toolbar, and the tab labels sendtv and commenttv. The three clickable views
 * each get a debounced listener that forwards the clicked view to onClick(View), where the id
 * selects back navigation or a tab. unbind nulls all six fields.
 */
package com.jalmetor.togethertravel.activity.travelcircle;

import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalmetor.togethertravel.R;

public class MineTravelCricleActivity$$ViewBinder<T extends com.jalmetor.togethertravel.activity.travelcircle.MineTravelCricleActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // sendll is the first tab's container. Its clicks reach onClick with this view, so the id can
    // be matched to tab 0.
    view = finder.findRequiredView(source, R.id.sendll, "field 'sendll' and method 'onClick'");
    target.sendll = finder.castView(view, R.id.sendll, "field 'sendll'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // commentll clicks reach onClick in the same way, which maps this id to tab 1.
    view = finder.findRequiredView(source, R.id.commentll, "field 'commentll' and method 'onClick'");
    target.commentll = finder.castView(view, R.id.commentll, "field 'commentll'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    // The tab labels are bound without listeners, and the activity only changes their selected
    // state.
    view = finder.findRequiredView(source, R.id.sendtv, "field 'sendtv'");
    target.sendtv = finder.castView(view, R.id.sendtv, "field 'sendtv'");
    view = finder.findRequiredView(source, R.id.commenttv, "field 'commenttv'");
    target.commenttv = finder.castView(view, R.id.commenttv, "field 'commenttv'");
  }

  @Override
  public void unbind(T target) {
    // Nulling releases every bound view. Nothing is read here, so the order does not matter.
    target.back = null;
    target.sendll = null;
    target.commentll = null;
    target.toolbar = null;
    target.sendtv = null;
    target.commenttv = null;
  }
}
