/*
 * Attaches TrakeListAdapter.ViewHolder's five fields to views found by id in a list row and nulls
 * them in unbind. findRequiredView fails with the quoted field name when an id is missing from the
 * row, and castView fails when the view is not of the field's type. The row layout therefore must
 * contain all five ids with matching view classes.
 */
package com.jalmetor.togethertravel.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.jalmetor.togethertravel.R;

public class TrakeListAdapter$ViewHolder$$ViewBinder<T extends TrakeListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.price, "field 'price'");
    target.price = finder.castView(view, R.id.price, "field 'price'");
    view = finder.findRequiredView(source, R.id.pricell, "field 'pricell'");
    target.pricell = finder.castView(view, R.id.pricell, "field 'pricell'");
    view = finder.findRequiredView(source, R.id.content, "field 'content'");
    target.content = finder.castView(view, R.id.content, "field 'content'");
    view = finder.findRequiredView(source, R.id.follow, "field 'follow'");
    target.follow = finder.castView(view, R.id.follow, "field 'follow'");
  }

  @Override public void unbind(T target) {
    target.title = null;
    target.price = null;
    target.pricell = null;
    target.content = null;
    target.follow = null;
  }
}
