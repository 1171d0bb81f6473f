/*
 * Copies the view with id ll from the source into the holder's ll field when bound, failing if it
 * is absent, and sets that field back to null on unbind so the holder drops it.
 */
package com.jalmetor.togethertravel.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.jalmetor.togethertravel.R;

public class HotRecyclerviewAdapter$LastViewHolder$$ViewBinder<T extends HotRecyclerviewAdapter.LastViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.ll, "field 'll'");
        target.ll = finder.castView(view, R.id.ll, "field 'll'");
    }

    @Override public void unbind(T target) {
        target.ll = null;
    }
}
