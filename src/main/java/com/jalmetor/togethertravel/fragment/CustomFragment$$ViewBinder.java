/*
 * Connects a CustomFragment's form views to its fields and later releases them. bind finds each
 * view in the source by id and casts it into the target field of the same name. It also gives the
 * submit view a click listener that calls the target's onClick. unbind sets the same six fields
 * back to null, so the target must be bound again before those fields are used.
 */
package com.jalmetor.togethertravel.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalmetor.togethertravel.R;

public class CustomFragment$$ViewBinder<T extends CustomFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each lookup is required, so if the source lacks any of these ids, bind fails at that
        // view instead of leaving a null field.
        view = finder.findRequiredView(source, R.id.destination, "field 'destination'");
        target.destination = finder.castView(view, R.id.destination, "field 'destination'");
        view = finder.findRequiredView(source, R.id.peoplenum, "field 'peoplenum'");
        target.peoplenum = finder.castView(view, R.id.peoplenum, "field 'peoplenum'");
        view = finder.findRequiredView(source, R.id.name, "field 'name'");
        target.name = finder.castView(view, R.id.name, "field 'name'");
        view = finder.findRequiredView(source, R.id.phone, "field 'phone'");
        target.phone = finder.castView(view, R.id.phone, "field 'phone'");
        view = finder.findRequiredView(source, R.id.extra, "field 'extra'");
        target.extra = finder.castView(view, R.id.extra, "field 'extra'");
        // This description names both the field and the click method because this one lookup
        // serves the field and the listener set below.
        view = finder.findRequiredView(source, R.id.submit, "field 'submit' and method 'onClick'");
        target.submit = finder.castView(view, R.id.submit, "field 'submit'");
        // The listener goes on the same view that was stored in submit, so tapping that button
        // runs the target's onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
    }

    /**
     * Only references are dropped here; the views themselves and their listeners are left as they
     * are.
     */
    @Override
    public void unbind(T target) {
        target.destination = null;
        target.peoplenum = null;
        target.name = null;
        target.phone = null;
        target.extra = null;
        target.submit = null;
    }
}
