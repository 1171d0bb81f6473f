/*
 * Connects the detail screen's layout views to the activity's fields and wires up its click
 * handling. bind looks up each required view by id and casts it into the matching field on the
 * target. For back, like and comment it also adds a debouncing listener that forwards to
 * target.onClick. unbind nulls the same seven fields so the activity no longer holds the views.
 */
package com.jalmetor.togethertravel.activity.travelcircle;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.belvetec.interestingtitlebar.CustomTitleBar;

import com.jalmetor.togethertravel.R;

public class TravelCricleDetailActivity$$ViewBinder<T extends TravelCricleDetailActivity>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the given description when the id is not in the inflated
        // layout, so every id bound here must exist in the content view before bind runs.
        view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
        target.listview = finder.castView(view, R.id.listview, "field 'listview'");
        view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
        target.back = finder.castView(view, R.id.back, "field 'back'");
        // The listener is set on the view just stored in back. A single onClick method therefore
        // receives back, like and comment clicks and tells them apart by view id. The debouncing
        // listener drops rapid repeat clicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.title, "field 'title'");
        target.title = finder.castView(view, R.id.title, "field 'title'");
        view = finder.findRequiredView(source, R.id.like, "field 'like' and method 'onClick'");
        target.like = finder.castView(view, R.id.like, "field 'like'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.comment, "field 'comment' and method 'onClick'");
        target.comment = finder.castView(view, R.id.comment, "field 'comment'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.text, "field 'text'");
        target.text = finder.castView(view, R.id.text, "field 'text'");
        view = finder.findRequiredView(source, R.id.favll, "field 'favll'");
        target.favll = finder.castView(view, R.id.favll, "field 'favll'");
    }

    @Override
    public void unbind(T target) {
        // Clears exactly the fields that bind assigned; the click listeners stay attached to the
        // views themselves.
        target.listview = null;
        target.back = null;
        target.title = null;
        target.like = null;
        target.comment = null;
        target.text = null;
        target.favll = null;
    }
}
