/*
 * Connects a SetOffMemberListActivity to its views. bind looks up the back image, the toolbar and
 * the list view by id in the given source and stores them in the target's fields. Back taps are
 * routed to the target's onClick, and unbind clears the same three fields.
 */
package com.jalmetor.togethertravel.activity.setoffdetail;

import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalmetor.togethertravel.R;

public class SetOffMemberListActivity$$ViewBinder<T extends com.jalmetor.togethertravel.activity.setoffdetail.SetOffMemberListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws with this description if the id is absent, so the layout must
    // contain every id looked up here.
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    // The debouncing listener drops taps that come in quick succession, so a burst of taps on back
    // calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.listview, "field 'listview'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields releases the view references, so the target must not use them after
    // unbind.
    target.back = null;
    target.toolbar = null;
    target.listview = null;
  }
}
