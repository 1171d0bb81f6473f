/*
 * Fills the twelve view fields of TogetherRecyclerViewAdapter's normal-row holder from a row view
 * and clears all of them again in unbind. Each findRequiredView call looks up a view by id and
 * fails with the quoted field description when the layout has no such id, so every id here must
 * exist in the normal-row layout. castView then casts the view to the field's declared type.
 * Adding a bound field to the holder needs a matching lookup pair here and a null assignment in
 * unbind.
 */
package com.jalmetor.togethertravel.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.jalmetor.togethertravel.R;

public class TogetherRecyclerViewAdapter$NormalViewHolder$$ViewBinder<T extends TogetherRecyclerViewAdapter.NormalViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    // Ids and field names match the @Bind annotations in the holder; if the view's class does not
    // fit the field type, castView fails instead of binding.
    view = finder.findRequiredView(source, R.id.avatar, "field 'avatar'");
    target.avatar = finder.castView(view, R.id.avatar, "field 'avatar'");
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.sex_img, "field 'sexImg'");
    target.sexImg = finder.castView(view, R.id.sex_img, "field 'sexImg'");
    view = finder.findRequiredView(source, R.id.age_text, "field 'ageText'");
    target.ageText = finder.castView(view, R.id.age_text, "field 'ageText'");
    view = finder.findRequiredView(source, R.id.sex_ll, "field 'sexLl'");
    target.sexLl = finder.castView(view, R.id.sex_ll, "field 'sexLl'");
    view = finder.findRequiredView(source, R.id.tag, "field 'tag'");
    target.tag = finder.castView(view, R.id.tag, "field 'tag'");
    view = finder.findRequiredView(source, R.id.content, "field 'content'");
    target.content = finder.castView(view, R.id.content, "field 'content'");
    view = finder.findRequiredView(source, R.id.like_img, "field 'likeImg'");
    target.likeImg = finder.castView(view, R.id.like_img, "field 'likeImg'");
    view = finder.findRequiredView(source, R.id.like_ll, "field 'likeLl'");
    target.likeLl = finder.castView(view, R.id.like_ll, "field 'likeLl'");
    view = finder.findRequiredView(source, R.id.stake_ll, "field 'stakeLl'");
    target.stakeLl = finder.castView(view, R.id.stake_ll, "field 'stakeLl'");
    view = finder.findRequiredView(source, R.id.ll, "field 'll'");
    target.ll = finder.castView(view, R.id.ll, "field 'll'");
    view = finder.findRequiredView(source, R.id.vicon, "field 'vicon'");
    target.vicon = finder.castView(view, R.id.vicon,"field 'vicon'");
  }

  @Override public void unbind(T target) {
    target.avatar = null;
    target.name = null;
    target.sexImg = null;
    target.ageText = null;
    target.sexLl = null;
    target.tag = null;
    target.content = null;
    target.likeImg = null;
    target.likeLl = null;
    target.stakeLl = null;
    target.ll = null;
    target.vicon = null;
  }
}
