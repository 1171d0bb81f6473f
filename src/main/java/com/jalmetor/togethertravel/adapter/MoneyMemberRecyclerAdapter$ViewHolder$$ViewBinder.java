/*
 * Fills the avatar and vicon fields of a MoneyMemberRecyclerAdapter.ViewHolder by looking up each
 * view by id, and unbind sets both fields back to null.
 */
package com.jalmetor.togethertravel.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.jalmetor.togethertravel.R;
import com.jalmetor.togethertravel.view.CircleImageView;

public class MoneyMemberRecyclerAdapter$ViewHolder$$ViewBinder<T extends MoneyMemberRecyclerAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // If an id is missing or its view has the wrong type, ButterKnife reports an error that names
    // the quoted field.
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
