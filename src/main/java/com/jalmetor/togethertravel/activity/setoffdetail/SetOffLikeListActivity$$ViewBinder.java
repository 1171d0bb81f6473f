/*
 * Binds the like-list screen's back button, toolbar and list view to the activity's fields, and
 * sends back-button clicks to its no-argument onClick. unbind clears all three. Each lookup is
 * required, so a layout that lacks one of these ids makes binding fail.
 */
package com.jalmetor.togethertravel.activity.setoffdetail;

import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalmetor.togethertravel.R;

public class SetOffLikeListActivity$$ViewBinder<T extends com.jalmetor.togethertravel.activity.setoffdetail.SetOffLikeListActivity> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
		target.back = finder.castView(view, R.id.back, "field 'back'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(
				android.view.View p0
			) {
				// No view is passed on, because the bound handler takes no argument.
				target.onClick();
			}
		});
		view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
		target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
		view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
		target.listview = finder.castView(view, R.id.listview, "field 'listview'");
	}

	@Override
	public void unbind(T target) {
		target.back = null;
		target.toolbar = null;
		target.listview = null;
	}
}
