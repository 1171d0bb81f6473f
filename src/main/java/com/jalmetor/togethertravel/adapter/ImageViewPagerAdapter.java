/*
 * Pages a fixed list of prebuilt RelativeLayouts through a ViewPager. It adds the layout for a
 * position when the pager asks for that page and removes it when the pager releases it. Each
 * layout also serves as its own page key.
 */
package com.jalmetor.togethertravel.adapter;

import android.content.Context;
import androidx.viewpager.widget.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import java.util.List;

/**
 *  ImageView ViewPager通用适配器
 */
public class ImageViewPagerAdapter extends PagerAdapter {

    private Context context;
    private List<RelativeLayout> rlist;
    private int size;

    public ImageViewPagerAdapter(Context context,List<RelativeLayout> list) {
        this.context = context;
        this.rlist = list;
        size = rlist.size();
    }

    @Override
    public int getCount() {
        return rlist.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Identity comparison works because instantiateItem returns the very view it added.
        return view==object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(rlist.get(position));
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(rlist.get(position), 0);
        return rlist.get(position);
    }
}
