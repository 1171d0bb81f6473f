/*
 * Fills the eight view fields of a person-card holder from its inflated layout and clears them
 * again. bind looks up each required id in the source, casts the view to the field's declared type
 * and stores it. unbind sets every one of those fields back to null. The holder's constructor
 * calls ButterKnife.bind, so each field is usable as soon as the holder exists.
 */
package com.jalmetor.togethertravel.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.jalmetor.togethertravel.R;

public class HotRecyclerviewAdapter$NormalViewHolder$$ViewBinder<T extends HotRecyclerviewAdapter.NormalViewHolder> implements ButterKnife.ViewBinder<T> {
    /**
     * The description string passed with each lookup names the target field, so a missing id or a
     * wrong view type fails with an error that points at that field.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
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
        view = finder.findRequiredView(source, R.id.tag_text, "field 'tagText'");
        target.tagText = finder.castView(view, R.id.tag_text, "field 'tagText'");
        view = finder.findRequiredView(source, R.id.ll, "field 'll'");
        target.ll = finder.castView(view, R.id.ll, "field 'll'");
        view = finder.findRequiredView(source, R.id.vicon, "field 'vicon'");
        target.vicon = finder.castView(view, R.id.vicon, "field 'vicon'");
    }

    /**
     * Drops the holder's references to the row views while the holder object itself may still be
     * held.
     */
    @Override public void unbind(T target) {
        target.avatar = null;
        target.name = null;
        target.sexImg = null;
        target.ageText = null;
        target.sexLl = null;
        target.tagText = null;
        target.ll = null;
        target.vicon = null;
    }
}
