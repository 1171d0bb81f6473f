/*
 * Wires NewHomeActivity's layout into its fields. bind looks up each required view by id in the
 * source, casts it to the field's declared type and stores it on the target. For nine of the views
 * it also installs a debouncing click listener that forwards to target.onClick. unbind later sets
 * the same twenty-one fields back to null. bind needs the content view to exist already, since
 * every lookup reads it.
 */
package com.jalmetor.togethertravel.newactivity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.github.mmin18.widget.RealtimeBlurView;
import com.jalmetor.togethertravel.R;

/**
 * The type parameter lets this binder fill any subclass of NewHomeActivity, since it only touches
 * fields declared on that class.
 */
public class NewHomeActivity$$ViewBinder<T extends NewHomeActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Every listed view must be present. findRequiredView throws with the quoted description when
     * an id is missing from source, and castView throws when the found view is not of the field's
     * type. A layout change that drops or retypes one of these ids therefore fails here at bind
     * time rather than later.
     */
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup. Each assignment replaces it before its listener is
        // attached, so a listener always lands on the view just found.
        View view;
        view = (View) finder.findRequiredView(source, R.id.location_ll, "field 'locationLl' and method 'onClick'");
        target.locationLl = finder.castView(view, R.id.location_ll, "field 'locationLl'");
        // DebouncingOnClickListener drops repeat clicks that arrive before its reset runs, so a
        // fast double tap reaches onClick once. The activity's onClick then tells the nine sources
        // apart by v.getId().
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View v) {
                target.onClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.service_img, "field 'serviceImg' and method 'onClick'");
        target.serviceImg = finder.castView(view, R.id.service_img, "field 'serviceImg'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View v) {
                target.onClick(v);
            }
        });
        // Views whose description names no method get only a field and no listener, so taps on
        // them never reach onClick.
        view = (View) finder.findRequiredView(source, R.id.title, "field 'title'");
        target.title = finder.castView(view, R.id.title, "field 'title'");
        view = (View) finder.findRequiredView(source, R.id.tab1_img, "field 'tab1Img'");
        target.tab1Img = finder.castView(view, R.id.tab1_img, "field 'tab1Img'");
        // Each tab pairs an image field, which is only bound, with its container layout, which
        // carries the click listener. The activity toggles selection on the image and reacts to
        // taps on the container.
        view = (View) finder.findRequiredView(source, R.id.tab1, "field 'tab1' and method 'onClick'");
        target.tab1 = finder.castView(view, R.id.tab1, "field 'tab1'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View v) {
                target.onClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tab2_img, "field 'tab2Img'");
        target.tab2Img = finder.castView(view, R.id.tab2_img, "field 'tab2Img'");
        view = (View) finder.findRequiredView(source, R.id.tab2, "field 'tab2' and method 'onClick'");
        target.tab2 = finder.castView(view, R.id.tab2, "field 'tab2'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View v) {
                target.onClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tab3_img, "field 'tab3Img'");
        target.tab3Img = finder.castView(view, R.id.tab3_img, "field 'tab3Img'");
        view = (View) finder.findRequiredView(source, R.id.tab3, "field 'tab3' and method 'onClick'");
        target.tab3 = finder.castView(view, R.id.tab3, "field 'tab3'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View v) {
                target.onClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tab4_img, "field 'tab4Img'");
        target.tab4Img = finder.castView(view, R.id.tab4_img, "field 'tab4Img'");
        view = (View) finder.findRequiredView(source, R.id.tab4, "field 'tab4' and method 'onClick'");
        target.tab4 = finder.castView(view, R.id.tab4, "field 'tab4'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View v) {
                target.onClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tab5_img, "field 'tab5Img'");
        target.tab5Img = finder.castView(view, R.id.tab5_img, "field 'tab5Img'");
        view = (View) finder.findRequiredView(source, R.id.tab5, "field 'tab5' and method 'onClick'");
        target.tab5 = finder.castView(view, R.id.tab5, "field 'tab5'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View v) {
                target.onClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.activity_new_home, "field 'activityNewHome'");
        target.activityNewHome = finder.castView(view, R.id.activity_new_home, "field 'activityNewHome'");
        view = (View) finder.findRequiredView(source, R.id.location_text, "field 'locationText'");
        target.locationText = finder.castView(view, R.id.location_text, "field 'locationText'");
        view = (View) finder.findRequiredView(source, R.id.container, "field 'container'");
        target.container = finder.castView(view, R.id.container, "field 'container'");
        view = (View) finder.findRequiredView(source, R.id.convertsation_num, "field 'convertsationNum'");
        target.convertsationNum = finder.castView(view, R.id.convertsation_num, "field 'convertsationNum'");
        view = (View) finder.findRequiredView(source, R.id.mine_num, "field 'mineNum'");
        target.mineNum = finder.castView(view, R.id.mine_num, "field 'mineNum'");
        // The field is named blurView but the layout id is blurView2, so renaming either side
        // needs the other kept in step.
        view = (View) finder.findRequiredView(source, R.id.blurView2, "field 'blurView'");
        target.blurView = finder.castView(view, R.id.blurView2, "field 'blurView'");
        view = (View) finder.findRequiredView(source, R.id.map_icon_img, "field 'mapIconImg' and method 'onClick'");
        target.mapIconImg = finder.castView(view, R.id.map_icon_img, "field 'mapIconImg'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View v) {
                target.onClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.custom_img, "field 'customImg' and method 'onClick'");
        target.customImg = finder.castView(view, R.id.custom_img, "field 'customImg'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the fields are cleared here. Listeners set in bind stay on the views and still hold
        // the target through the final parameter they captured.
        target.locationLl = null;
        target.serviceImg = null;
        target.title = null;
        target.tab1Img = null;
        target.tab1 = null;
        target.tab2Img = null;
        target.tab2 = null;
        target.tab3Img = null;
        target.tab3 = null;
        target.tab4Img = null;
        target.tab4 = null;
        target.tab5Img = null;
        target.tab5 = null;
        target.activityNewHome = null;
        target.locationText = null;
        target.container = null;
        target.convertsationNum = null;
        target.mineNum = null;
        target.blurView = null;
        target.mapIconImg = null;
        target.customImg = null;
    }
}
