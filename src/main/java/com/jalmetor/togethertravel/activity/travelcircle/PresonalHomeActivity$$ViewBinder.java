/*
 * Wires the personal home screen's views to its fields when ButterKnife binds it. Each required
 * view is looked up by id and cast to its field's type, and the back and apply views pass their
 * clicks to the activity's single onClick handler. unbind clears the four fields so the activity
 * no longer holds the views.
 */
package com.jalmetor.togethertravel.activity.travelcircle;

import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalmetor.togethertravel.R;

public class PresonalHomeActivity$$ViewBinder<T extends com.jalmetor.togethertravel.activity.travelcircle.PresonalHomeActivity> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// findRequiredView fails when the layout lacks this id, so the layout must contain every
		// id bound here. The description string names the field and method for that error.
		view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
		target.back = finder.castView(view, R.id.back, "field 'back'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(
				android.view.View p0
			) {
				target.onClick(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
		target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
		view = finder.findRequiredView(source, R.id.container, "field 'container'");
		target.container = finder.castView(view, R.id.container, "field 'container'");
		view = finder.findRequiredView(source, R.id.apply, "field 'apply' and method 'onClick'");
		target.apply = finder.castView(view, R.id.apply, "field 'apply'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(
				android.view.View p0
			) {
				target.onClick(p0);
			}
		});
	}

	@Override
	public void unbind(T target) {
		target.back = null;
		target.toolbar = null;
		target.container = null;
		target.apply = null;
	}
}
