/*
 * Wires a RegisterThirdActivity to its layout: bind finds four views by id, stores them in the
 * activity's fields and routes taps on the submit button to onClick, while unbind nulls the same
 * four fields so the views are no longer held.
 */
package com.jalmetor.togethertravel.newactivity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalmetor.togethertravel.R;
import com.jalmetor.togethertravel.view.NoScrollGridView;

public class RegisterThirdActivity$$ViewBinder<T extends RegisterThirdActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tag_et, "field 'tagEt'");
    target.tagEt = finder.castView(view, R.id.tag_et, "field 'tagEt'");
    view = finder.findRequiredView(source, R.id.line1, "field 'line1'");
    target.line1 = view;
    view = finder.findRequiredView(source, R.id.gridview, "field 'gridview'");
    target.gridview = finder.castView(view, R.id.gridview, "field 'gridview'");
    // findRequiredView throws if the id is absent, and the quoted description names the field and
    // method in that error; castView casts the found view to the field's type.
    view = finder.findRequiredView(source, R.id.submit, "field 'submit' and method 'onClick'");
    target.submit = finder.castView(view, R.id.submit, "field 'submit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.tagEt = null;
    target.line1 = null;
    target.gridview = null;
    target.submit = null;
  }
}
