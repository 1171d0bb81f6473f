/*
 * Wires the post-publishing screen's views to its fields when ButterKnife binds it. Nine views are
 * looked up by id and cast to their field types. The back, send and location-row views each pass
 * their clicks to the activity's onClick, which tells them apart by view id. unbind nulls all nine
 * fields so the activity releases the views.
 */
package com.jalmetor.togethertravel.activity.travelcircle;

import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalmetor.togethertravel.R;

public class ReleaseCircleActivity$$ViewBinder<T extends com.jalmetor.togethertravel.activity.travelcircle.ReleaseCircleActivity> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
		target.back = finder.castView(view, R.id.back, "field 'back'");
		// DebouncingOnClickListener lets only the first of several rapid clicks through, so a
		// double tap on back, send or the location row calls onClick once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(
				android.view.View p0
			) {
				target.onClick(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.send, "field 'send' and method 'onClick'");
		target.send = finder.castView(view, R.id.send, "field 'send'");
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
		// The three image rows are bound as plain LinearLayouts; the activity fills them with
		// thumbnails and add buttons at runtime.
		view = finder.findRequiredView(source, R.id.imgll1, "field 'imgll1'");
		target.imgll1 = finder.castView(view, R.id.imgll1, "field 'imgll1'");
		view = finder.findRequiredView(source, R.id.imgll2, "field 'imgll2'");
		target.imgll2 = finder.castView(view, R.id.imgll2, "field 'imgll2'");
		view = finder.findRequiredView(source, R.id.imgll3, "field 'imgll3'");
		target.imgll3 = finder.castView(view, R.id.imgll3, "field 'imgll3'");
		view = finder.findRequiredView(source, R.id.content, "field 'content'");
		target.content = finder.castView(view, R.id.content, "field 'content'");
		// locationrl is the clickable row, while location, bound next, is the text view inside it
		// that shows the chosen address.
		view = finder.findRequiredView(source, R.id.locationrl, "field 'locationrl' and method 'onClick'");
		target.locationrl = finder.castView(view, R.id.locationrl, "field 'locationrl'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(
				android.view.View p0
			) {
				target.onClick(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.location, "field 'location'");
		target.location = finder.castView(view, R.id.location, "field 'location'");
	}

	@Override
	public void unbind(T target) {
		target.back = null;
		target.send = null;
		target.toolbar = null;
		target.imgll1 = null;
		target.imgll2 = null;
		target.imgll3 = null;
		target.content = null;
		target.locationrl = null;
		target.location = null;
	}
}
