/*
 * Fills YueRecyclerviewAdapter.ViewHolder's avatar and vicon fields from the views with those ids,
 * using findRequiredView so binding fails if either view is absent; unbind sets both fields back
 * to null so the holder drops those views.
 */
package com.jalmetor.togethertravel.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.jalmetor.togethertravel.R;
import com.jalmetor.togethertravel.view.CircleImageView;

public class YueRecyclerviewAdapter$ViewHolder$$ViewBinder<T extends YueRecyclerviewAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.avatar, "field 'avatar'");
    target.avatar = finder.castView(view, R.id.avatar, "field 'avatar'");
    view = finder.findRequiredView(source, R.id.vicon, "field 'vicon'");
    target.vicon = finder.castView(view, R.id.vicon, "field 'vicon'");
  }

  @Override public void unbind(T target) {
    target.avatar = null;
    target.vicon = null;
  }
}
