/*
 * Binds the last-row holder's ll field by id, failing with the quoted field description if the
 * layout lacks that id, and clears the field in unbind.
 */
package com.jalmetor.togethertravel.adapter;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.jalmetor.togethertravel.R;

public class TogetherRecyclerViewAdapter$LastViewHolder$$ViewBinder<T extends TogetherRecyclerViewAdapter.LastViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll, "field 'll'");
    target.ll = finder.castView(view, R.id.ll, "field 'll'");
  }

  @Override public void unbind(T target) {
    target.ll = null;
  }
}
