/*
 * Wires ForgetPasswordActivity's annotated fields to its layout. bind finds each id in source,
 * casts the view to the field type and assigns it to target, and unbind sets those fields back to
 * null. back, save and sendcode also forward taps to target.onClick, which branches on the view
 * id.
 */
package com.jalmetor.togethertravel.activity.mine;

import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalmetor.togethertravel.R;

public class ForgetPasswordActivity$$ViewBinder<T extends ForgetPasswordActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // If any id is absent from the hierarchy in source, findRequiredView fails with the supplied
    // description instead of leaving the field null.
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    // Each listener captures the final target and debounces, so rapid repeated taps reach onClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.save, "field 'save' and method 'onClick'");
    target.save = finder.castView(view, R.id.save, "field 'save'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.phone, "field 'phone'");
    target.phone = finder.castView(view, R.id.phone, "field 'phone'");
    view = finder.findRequiredView(source, R.id.checkcode, "field 'checkcode'");
    target.checkcode = finder.castView(view, R.id.checkcode, "field 'checkcode'");
    view = finder.findRequiredView(source, R.id.sendcode, "field 'sendcode' and method 'onClick'");
    target.sendcode = finder.castView(view, R.id.sendcode, "field 'sendcode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This screen has a single password input for the new password.
    view = finder.findRequiredView(source, R.id.password, "field 'password'");
    target.password = finder.castView(view, R.id.password, "field 'password'");
  }

  /**
   * Clears the view references only; listeners already attached remain on the views.
   */
  @Override
  public void unbind(T target) {
    target.back = null;
    target.save = null;
    target.toolbar = null;
    target.phone = null;
    target.checkcode = null;
    target.sendcode = null;
    target.password = null;
  }
}
