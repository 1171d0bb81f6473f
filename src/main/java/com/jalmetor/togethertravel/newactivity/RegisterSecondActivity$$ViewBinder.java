/*
 * Wires the views of RegisterSecondActivity for ButterKnife. bind looks up the nickname field,
 * three divider views, the sex label, the birthday field, the submit button and the avatar image
 * by id in the source, and stores each in the target's field. Sex, birthday, submit and avatar
 * also get a debouncing click listener that passes the tapped view to the target's onClick, which
 * tells them apart by id. unbind nulls all eight fields.
 */
package com.jalmetor.togethertravel.newactivity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalmetor.togethertravel.R;
import com.jalmetor.togethertravel.view.CircleImageView;

public class RegisterSecondActivity$$ViewBinder<T extends RegisterSecondActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.nickname_et, "field 'nicknameEt'");
    target.nicknameEt = finder.castView(view, R.id.nickname_et, "field 'nicknameEt'");
    // The dividers are stored as plain View without a cast.
    view = finder.findRequiredView(source, R.id.line1, "field 'line1'");
    target.line1 = view;
    view = finder.findRequiredView(source, R.id.sex, "field 'sex' and method 'onClick'");
    target.sex = finder.castView(view, R.id.sex, "field 'sex'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.line2, "field 'line2'");
    target.line2 = view;
    // birthday is an EditText, yet a tap on it also goes to onClick, which opens the date picker
    // for it.
    view = finder.findRequiredView(source, R.id.birthday, "field 'birthday' and method 'onClick'");
    target.birthday = finder.castView(view, R.id.birthday, "field 'birthday'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.line3, "field 'line3'");
    target.line3 = view;
    view = finder.findRequiredView(source, R.id.submit, "field 'submit' and method 'onClick'");
    target.submit = finder.castView(view, R.id.submit, "field 'submit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The avatar is cast to CircleImageView; castView throws if the view at this id is of another
    // type.
    view = finder.findRequiredView(source, R.id.avatar, "field 'avatar' and method 'onClick'");
    target.avatar = finder.castView(view, R.id.avatar, "field 'avatar'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.nicknameEt = null;
    target.line1 = null;
    target.sex = null;
    target.line2 = null;
    target.birthday = null;
    target.line3 = null;
    target.submit = null;
    target.avatar = null;
  }
}
