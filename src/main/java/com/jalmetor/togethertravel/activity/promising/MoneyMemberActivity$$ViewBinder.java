/*
 * Connects the member-list screen's views to its fields. bind looks up six views by id and casts
 * each into the matching field. Only the back view gets a click listener, and it calls the
 * no-argument target.onClick(). unbind nulls the same six fields.
 */
package com.jalmetor.togethertravel.activity.promising;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalmetor.togethertravel.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class MoneyMemberActivity$$ViewBinder<T extends MoneyMemberActivity>
    implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws with the description text if an id is missing, so the content view
   * must already be set before bind runs.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    // The debouncing listener drops a click that follows another too closely, so a double tap
    // cannot trigger back twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.text, "field 'text'");
    target.text = finder.castView(view, R.id.text, "field 'text'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.listview, "field 'listview'");
    view = finder.findRequiredView(source, R.id.ptr_frame, "field 'ptrFrame'");
    target.ptrFrame = finder.castView(view, R.id.ptr_frame, "field 'ptrFrame'");
    view = finder.findRequiredView(source, R.id.emptyview, "field 'emptyview'");
    target.emptyview = finder.castView(view, R.id.emptyview, "field 'emptyview'");
  }

  @Override public void unbind(T target) {
    target.back = null;
    target.text = null;
    target.title = null;
    target.listview = null;
    target.ptrFrame = null;
    target.emptyview = null;
  }
}
