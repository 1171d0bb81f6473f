/*
 * Pages a fixed list of prepared views in a ViewPager: instantiateItem adds the view for a
 * position to the container and returns that view as the page key, isViewFromObject matches keys
 * by identity, and destroyItem removes the same view, so page views are reused rather than
 * rebuilt.
 */
package com.jalmetor.togethertravel.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import androidx.viewpager.widget.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.jalmetor.togethertravel.newactivity.NewHomeActivity;

import java.util.List;

/**
 * 引导页适配器：每页是一个已填好的 guide_item，点最后一页进入首页并关闭引导页
 */
public class GuideAdapter extends PagerAdapter {

    private Context context;
    private List<View> list;

    public GuideAdapter(Context context, List<View> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(list.get(position));
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = list.get(position);
        // Only the last page gets a click listener; tapping the earlier pages does nothing.
        if (position == list.size() - 1) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The context must be an Activity, or the cast on the next line throws;
                    // finishing the guide after starting the home screen means Back does not
                    // return to it.
                    context.startActivity(new Intent(context, NewHomeActivity.class));
                    ((Activity) context).finish();
                }
            });
        }
        container.addView(view, 0);
        return view;
    }
}
