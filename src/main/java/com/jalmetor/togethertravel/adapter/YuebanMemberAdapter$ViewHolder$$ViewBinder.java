/*
 * Binds the eight widgets of a member row to the fields of the adapter's ViewHolder and later
 * releases them. bind looks up each view by id in the source with findRequiredView and then casts
 * it to the field's declared type: an ImageView, TextView, LinearLayout or Button. unbind clears
 * the same eight fields.
 */
package com.jalmetor.togethertravel.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jalmetor.togethertravel.R;

public class YuebanMemberAdapter$ViewHolder$$ViewBinder<T extends com.jalmetor.togethertravel.adapter.YuebanMemberAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each string names the field it fills, so a missing id or a widget of the wrong type in the row
   * layout produces an error that names that field.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.avatar, "field 'avatar'");
    target.avatar = finder.castView(view, R.id.avatar, "field 'avatar'");
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.sex, "field 'sex'");
    target.sex = finder.castView(view, R.id.sex, "field 'sex'");
    view = finder.findRequiredView(source, R.id.age, "field 'age'");
    target.age = finder.castView(view, R.id.age, "field 'age'");
    view = finder.findRequiredView(source, R.id.sex_ll, "field 'sexLl'");
    target.sexLl = finder.castView(view, R.id.sex_ll, "field 'sexLl'");
    view = finder.findRequiredView(source, R.id.tag, "field 'tag'");
    target.tag = finder.castView(view, R.id.tag, "field 'tag'");
    view = finder.findRequiredView(source, R.id.add, "field 'add'");
    target.add = finder.castView(view, R.id.add, "field 'add'");
    view = finder.findRequiredView(source, R.id.vicon, "field 'vicon'");
    target.vicon = finder.castView(view, R.id.vicon, "field 'vicon'");
  }

  /**
   * Nulls every field so the holder keeps no references to the row's views once it is unbound.
   */
  @Override public void unbind(T target) {
    target.avatar = null;
    target.name = null;
    target.sex = null;
    target.age = null;
    target.sexLl = null;
    target.tag = null;
    target.add = null;
    target.vicon = null;
  }
}
