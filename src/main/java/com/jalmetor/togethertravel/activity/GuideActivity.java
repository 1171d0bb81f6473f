/*
 * Intro screen that shows three full-screen images in a swipeable pager. onCreate sets the layout,
 * binds the pager with ButterKnife and then builds the pages. The binding must come before
 * initView, or viewpager is still null when the adapter is set.
 */
package com.jalmetor.togethertravel.activity;

import android.os.Bundle;
import androidx.viewpager.widget.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jalmetor.togethertravel.R;
import com.jalmetor.togethertravel.adapter.GuideAdapter;

import java.util.ArrayList;
import java.util.List;

public class GuideActivity extends BaseActivity {

    @Bind(R.id.viewpager)
    ViewPager viewpager;
    private List<View> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.guide_activity);
        ButterKnife.bind(this);
        initView();
    }

    /**
     * Each page is a fresh inflation of guide_item with one image set, added in order, so page 0
     * shows new_start_1 and page 2 shows new_start_3.
     */
    private void initView() {
        View inflate1 = LayoutInflater.from(this).inflate(R.layout.guide_item, null);
        ImageView image1 = (ImageView)inflate1.findViewById(R.id.image);
        image1.setImageResource(R.drawable.new_start_1);
        list.add(inflate1);

        View inflate2 = LayoutInflater.from(this).inflate(R.layout.guide_item, null);
        ImageView image2 = (ImageView) inflate2.findViewById(R.id.image);
        image2.setImageResource(R.drawable.new_start_2);
        list.add(inflate2);

        View inflate3 = LayoutInflater.from(this).inflate(R.layout.guide_item, null);
        ImageView image3 = (ImageView) inflate3.findViewById(R.id.image);
        image3.setImageResource(R.drawable.new_start_3);
        list.add(inflate3);

        // The adapter gets the filled list, so all three pages exist before the pager asks for
        // them.
        GuideAdapter adapter = new GuideAdapter(this, list);
        viewpager.setAdapter(adapter);
    }

}
