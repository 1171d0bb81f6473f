/*
 * Builds an image carousel on a given ViewPager, with a row of indicator dots in dotlayout.
 * initVps makes one page per URL, each with a Picasso-loaded, center-cropped image and a click
 * handler, and gives the pages to ImageViewPagerAdapter. It also creates one dot per URL and
 * registers a page listener that keeps only the selected page's dot marked. The constructor only
 * stores its arguments; nothing appears until initVps runs.
 */
package com.jalmetor.togethertravel.util;

import android.content.Context;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.jalmetor.togethertravel.R;
import com.jalmetor.togethertravel.adapter.ImageViewPagerAdapter;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

/**
 * 详情页图片轮播工具类：一页一张图片（urls 的顺序），下方一排点点标出当前页。
 */
public class CustomDetailViewPagerUtil {

    private Context context;
    private ViewPager viewPager;
    private LinearLayout dotlayout;
    /**
     * Dot size and margin in dip.
     */
    private int dotsize;
    private int dotoffset;
    private List<String> urls;
    /**
     * Filled by initDots with one dot per URL; the page listener indexes it by page position, so
     * its length must equal the page count.
     */
    private ImageView[] dotViews;
    private OnAdItemClickListener onAdItemClickListener;

    public CustomDetailViewPagerUtil(Context context, ViewPager viewPager, LinearLayout dotlayout, int dotsize, int dotoffset, List<String> urls) {
        this.context = context;
        this.viewPager = viewPager;
        this.dotlayout = dotlayout;
        this.dotsize = dotsize;
        this.dotoffset = dotoffset;
        // The list reference is kept as given; initVps reads it at call time.
        this.urls = urls;
    }

    /**
     * The listener is read at click time, so it may be set after initVps.
     */
    public void setOnAdItemClickListener(OnAdItemClickListener onAdItemClickListener) {
        this.onAdItemClickListener = onAdItemClickListener;
    }

    /**
     * 加载图片页和点点
     */
    public void initVps() {
        List<RelativeLayout> rlist = new ArrayList<>();
        // One LayoutParams instance is shared by every image, and each image fills its page.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        for (int i = 0; i < urls.size(); i++) {
            // index is captured for each page, so a click reports that page's position in urls.
            final int index = i;
            RelativeLayout page = new RelativeLayout(context);
            ImageView image = new ImageView(context);
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            page.addView(image, params);
            Picasso.with(context).load(urls.get(i)).into(image);
            page.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With no listener set, clicks are ignored.
                    if (onAdItemClickListener != null) {
                        onAdItemClickListener.onItemClick(v, index);
                    }
                }
            });
            rlist.add(page);
        }
        // Dots exist before the adapter is attached, so dotViews is ready for the first page
        // change.
        initDots(urls.size());
        viewPager.setAdapter(new ImageViewPagerAdapter(context, rlist));
        viewPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Selects dot i only when i equals the new page; e.g. moving to page 2 of 4
                // selects dotViews[2] and clears the other three.
                for (int i = 0; i < dotViews.length; i++) {
                    dotViews[i].setSelected(i == position);
                }
            }
        });
        // Shows the first page without animation, matching dot 0, which initDots already selected.
        viewPager.setCurrentItem(0, false);
    }

    private void initDots(int length) {
        // Clears dots from an earlier call, so initVps can run again on a new list.
        dotlayout.removeAllViews();
        // Sizes are converted from dip; e.g. dotsize 6 at density 2.0 gives 6*2+0.5=12.5, cast to
        // 12 px square, with dotoffset on the left and right.
        LinearLayout.LayoutParams mParams = new LinearLayout.LayoutParams(Utils.dip2px(context, dotsize),
                Utils.dip2px(context, dotsize));
        mParams.setMargins(Utils.dip2px(context, dotoffset), 0, Utils.dip2px(context, dotoffset), 0);
        dotViews = new ImageView[length];
        for (int i = 0; i < length; i++) {
            ImageView imageView = new ImageView(context);
            imageView.setLayoutParams(mParams);
            // Each dot's look is switched only through setSelected; just the first dot starts
            // selected.
            imageView.setImageResource(R.drawable.dot_selector);
            imageView.setSelected(i == 0);
            dotViews[i] = imageView;
            dotlayout.addView(imageView);
        }
    }

    /***
     * 图片点击，index 为 urls 中的位置
     */
    public interface OnAdItemClickListener {
        void onItemClick(View v, int index);
    }
}
