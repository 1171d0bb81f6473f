/*
 * Connects the five view fields of UserSelectDestinationActivity to the views with matching ids
 * and forwards back-button clicks to the activity's onClick through a debouncing listener; unbind
 * clears the same fields.
 */
package com.jalmetor.togethertravel.activity.promising;

import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalmetor.togethertravel.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class UserSelectDestinationActivity$$ViewBinder<T extends com.jalmetor.togethertravel.activity.promising.UserSelectDestinationActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description if the id is missing from the layout, so
    // every view bound here must exist in it.
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = (ImageView) finder.castView(view, R.id.back, "field 'back'");
    // The debouncing listener lets a quick burst of taps on back reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = (Toolbar) finder.castView(view, R.id.toolbar, "field 'toolbar'");


    view = finder.findRequiredView(source, R.id.keywords, "field 'keywords'");
    target.keywords = (EditText) finder.castView(view, R.id.keywords, "field 'keywords'");


    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = (ListView) finder.castView(view, R.id.listview, "field 'listview'");


    view = finder.findRequiredView(source, R.id.ptr_frame, "field 'ptrFrame'");
    target.ptrFrame = (PtrClassicFrameLayout) finder.castView(view, R.id.ptr_frame, "field 'ptrFrame'");


  }

  @Override
  public void unbind(T target) {
    // Nulling the fields releases the activity's references to its views after unbinding.
    target.back = null;
    target.toolbar = null;
    target.keywords = null;
    target.listview = null;
    target.ptrFrame = null;
  }
}
