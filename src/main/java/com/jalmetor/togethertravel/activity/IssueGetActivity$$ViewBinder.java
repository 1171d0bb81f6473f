/*
 * Binds the six views of the edit form to the activity's fields and routes clicks on back and
 * issue to its onClick(View). Each required lookup fails with the quoted field description when
 * its id is missing, and unbind nulls all six fields.
 */
package com.jalmetor.togethertravel.activity;

import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalmetor.togethertravel.R;

public class IssueGetActivity$$ViewBinder<T extends com.jalmetor.togethertravel.activity.IssueGetActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    // The debouncing listener ignores further taps until the current one has been handled, and it
    // passes on the clicked view so onClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.issue, "field 'issue' and method 'onClick'");
    target.issue = finder.castView(view, R.id.issue, "field 'issue'");
    // The same debouncing wrapper for the issue button, sent to the same onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.money, "field 'money'");
    target.money = finder.castView(view, R.id.money, "field 'money'");
    view = finder.findRequiredView(source, R.id.get, "field 'get'");
    target.get = finder.castView(view, R.id.get, "field 'get'");
  }

  /**
   * Clears every bound reference so the activity no longer holds its views.
   */
  @Override public void unbind(T target) {
    target.back = null;
    target.toolbar = null;
    target.issue = null;
    target.title = null;
    target.money = null;
    target.get = null;
  }
}
