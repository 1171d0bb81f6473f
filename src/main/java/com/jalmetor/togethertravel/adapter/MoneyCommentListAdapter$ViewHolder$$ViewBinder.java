/*
 * Fills and clears the four view fields of a MoneyCommentListAdapter.ViewHolder. bind looks up
 * avatar, name, date and content by id in the source and stores each in its matching holder field,
 * and unbind sets those same fields back to null.
 */
package com.jalmetor.togethertravel.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jalmetor.togethertravel.R;
import com.jalmetor.togethertravel.view.CircleImageView;

public class MoneyCommentListAdapter$ViewHolder$$ViewBinder<T extends MoneyCommentListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // If an id is not found, or its view can't be cast to the field's type, ButterKnife reports
    // the error using the quoted field description.
    view = finder.findRequiredView(source, R.id.avatar, "field 'avatar'");
    target.avatar = finder.castView(view, R.id.avatar, "field 'avatar'");
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.date, "field 'date'");
    target.date = finder.castView(view, R.id.date, "field 'date'");
    view = finder.findRequiredView(source, R.id.content, "field 'content'");
    target.content = finder.castView(view, R.id.content, "field 'content'");
  }

  @Override public void unbind(T target) {
    target.avatar = null;
    target.name = null;
    target.date = null;
    target.content = null;
  }
}
