/*
 * Connects SelectCityFragment to the views of its inflated layout and releases them again. bind
 * looks up each of the four ids under source with findRequiredView, which throws when an id is
 * missing, then casts the view to the field's declared type; unbind nulls the same four fields.
 */
package com.jalmetor.togethertravel.newfragment;

import android.view.View;

import butterknife.ButterKnife;

import com.jalmetor.togethertravel.R;

public class SelectCityFragment$$ViewBinder<T extends SelectCityFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'");
    target.recyclerview = finder.castView(view, R.id.recyclerview, "field 'recyclerview'");
    view = finder.findRequiredView(source, R.id.contact_dialog, "field 'contactDialog'");
    target.contactDialog = finder.castView(view, R.id.contact_dialog, "field 'contactDialog'");
    view = finder.findRequiredView(source, R.id.contact_sidebar, "field 'contactSidebar'");
    target.contactSidebar = finder.castView(view, R.id.contact_sidebar, "field 'contactSidebar'");
    view = finder.findRequiredView(source, R.id.contact_zsidebar, "field 'contactZsidebar'");
    target.contactZsidebar = finder.castView(view, R.id.contact_zsidebar, "field 'contactZsidebar'");
  }

  /**
   * Reached through ButterKnife.unbind in the fragment's onDestroyView, so these fields stay null
   * until the next bind.
   */
  @Override public void unbind(T target) {
    target.recyclerview = null;
    target.contactDialog = null;
    target.contactSidebar = null;
    target.contactZsidebar = null;
  }
}
