/*
 * Fills the ten view fields of FansListAdapter.ViewHolder from a row by id, and clears them again.
 * ButterKnife.bind, called from that holder's constructor, runs bind. Each lookup uses
 * findRequiredView, which throws with the quoted field name if the id is missing from the layout,
 * and then castView checks the view's type. unbind sets the same ten fields to null so the holder
 * no longer refers to the row's views.
 */
package com.jalmetor.togethertravel.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jalmetor.togethertravel.R;
import com.jalmetor.togethertravel.view.CircleImageView;

public class FansListAdapter$ViewHolder$$ViewBinder<T extends FansListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the row view passed to ButterKnife.bind. Lookups run in field order, so the first
   * missing id is the one reported.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.avatar, "field 'avatar'");
    target.avatar = (CircleImageView) finder.castView(view, R.id.avatar, "field 'avatar'");
    view = finder.findRequiredView(source, R.id.nickname, "field 'nickname'");
    target.nickname = (TextView) finder.castView(view, R.id.nickname, "field 'nickname'");
    view = finder.findRequiredView(source, R.id.none, "field 'none'");
    target.none = (RelativeLayout) finder.castView(view, R.id.none, "field 'none'");
    view = finder.findRequiredView(source, R.id.sex, "field 'sex'");
    target.sex = (ImageView) finder.castView(view, R.id.sex, "field 'sex'");
    view = finder.findRequiredView(source, R.id.age, "field 'age'");
    target.age = (TextView) finder.castView(view, R.id.age, "field 'age'");
    view = finder.findRequiredView(source, R.id.sexll, "field 'sexll'");
    target.sexll = (LinearLayout) finder.castView(view, R.id.sexll, "field 'sexll'");
    view = finder.findRequiredView(source, R.id.reason, "field 'reason'");
    target.reason = (TextView) finder.castView(view, R.id.reason, "field 'reason'");
    view = finder.findRequiredView(source, R.id.add_friend, "field 'addFriend'");
    target.addFriend = (TextView) finder.castView(view, R.id.add_friend, "field 'addFriend'");
    view = finder.findRequiredView(source, R.id.icon, "field 'icon'");
    target.icon = (ImageView) finder.castView(view, R.id.icon, "field 'icon'");
    view = finder.findRequiredView(source, R.id.follow_ll, "field 'follow_ll'");
    target.follow_ll = (LinearLayout) finder.castView(view, R.id.follow_ll, "field 'follow_ll'");
  }

  /**
   * Leaves the target object in place, but its fields must be bound again before it is used.
   */
  @Override public void unbind(T target) {
    target.avatar = null;
    target.nickname = null;
    target.none = null;
    target.sex = null;
    target.age = null;
    target.sexll = null;
    target.reason = null;
    target.addFriend = null;
    target.icon = null;
    target.follow_ll = null;
  }
}
