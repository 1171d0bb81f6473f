/*
 * Binds the recommendation list screen's views to a RecommListActivity's fields and sends
 * back-button clicks to its onClick. Each view is found by id, cast to the field's type and
 * stored. unbind nulls every field that bind set.
 */
package com.jalmetor.togethertravel.activity.mine;

import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalmetor.togethertravel.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class RecommListActivity$$ViewBinder<T extends RecommListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The back view is both a field and the click target, which is why its description names both.
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.listview, "field 'listview'");
    // The field name ptrFrame differs from the layout id ptr_frame. The description uses the field
    // name, so a lookup error names the Java field.
    view = finder.findRequiredView(source, R.id.ptr_frame, "field 'ptrFrame'");
    target.ptrFrame = finder.castView(view, R.id.ptr_frame, "field 'ptrFrame'");
    view = finder.findRequiredView(source, R.id.keywords, "field 'keywords'");
    target.keywords = finder.castView(view, R.id.keywords, "field 'keywords'");
  }

  @Override
  public void unbind(T target) {
    // Clears all five fields assigned in bind. The back view's listener is left in place.
    target.back = null;
    target.toolbar = null;
    target.listview = null;
    target.ptrFrame = null;
    target.keywords = null;
  }
}
