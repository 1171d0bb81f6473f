/*
 * Builds a looping carousel of countries in a ViewPager, with an optional row of indicator dots.
 * After construction, initVps must be called: it inflates one page per country, fills each with a
 * Picasso image and spaced-out names, builds the dots and sets the adapter. It also installs the
 * page-change logic. Pages 0 and imgsize-1 act as edges: reaching one jumps without animation to
 * page imgsize-2 or page 1, which gives wrap-around paging. Swipe direction is inferred from
 * lastPosition, and listener callbacks receive the raw ViewPager positions.
 */
package com.jalmetor.togethertravel.util;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Handler;
import androidx.viewpager.widget.ViewPager;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalmetor.togethertravel.R;
import com.jalmetor.togethertravel.adapter.ImageViewPagerAdapter;
import com.jalmetor.togethertravel.entity.CountryListBean;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

/**
 * 广告轮播工具类
 */

public class AdViewpagerUtil {
    /***
     * 上下文
     */
    private Context context;
    /***
     * 广告控件
     */
    private ViewPager viewPager;
    /***
     * 广告图片集合
     */
    private List<RelativeLayout> rlist = new ArrayList<>();
    /***
     * 广告图片adapter
     */
    private ImageViewPagerAdapter mimageViewPagerAdapter;
    /***
     * 是否向右滑
     */
    private boolean isRight = true;
    /**
     * Holds the previously selected page, which onPageSelected compares with the new page to infer
     * the swipe direction and which onPageScrollStateChanged uses to detect that the pager is
     * resting on an edge page.
     */
    private int lastPosition = 1;
    /***
     * 当前自动轮播栏目
     */
    private int autoIndex = 1;
    /***
     * 国家数据集合
     */
    private List<CountryListBean.CountryBean> countryList;
    /**
     * ad 点点
     */
    private ImageView[] dotViews;

    private LinearLayout dotlayout;
    /***
     * 循环图片真实index
     */
    private int currentIndex = 0;
    /***
     * 广告图片总数
     */
    private int imgsize = 0;
    /***
     * 广告轮播暂停标记
     */
    private boolean isLoop = false;

    /**
     * The dot size and the horizontal margin on each side of a dot, in dp, default to 4. Only the
     * six-argument constructor changes them.
     */
    private int dotsize = 4;
    private int dotoffset = 4;
    private OnAdPageChangeListener onAdPageChangeListener;
    private OnAdItemClickListener onAdItemClickListener;

    Handler handler = new Handler();

    public AdViewpagerUtil(Context context, ViewPager viewPager, LinearLayout dotlayout, int dotsize, int dotoffset, List<CountryListBean.CountryBean> countryList) {
        this.context = context;
        this.viewPager = viewPager;
        this.dotlayout = dotlayout;
        this.dotsize = dotsize;
        this.dotoffset = dotoffset;
        this.countryList = countryList;
    }

    /**
     * With no dot layout, initDots returns at once and dotViews stays null, so onPageSelected
     * skips the dot updates.
     */
    public AdViewpagerUtil(Context context, ViewPager viewPager, List<CountryListBean.CountryBean> countryList) {
        this.context = context;
        this.viewPager = viewPager;
        this.countryList = countryList;
    }

    public void setOnAdPageChangeListener(OnAdPageChangeListener onAdPageChangeListener) {
        this.onAdPageChangeListener = onAdPageChangeListener;
    }

    public void setOnAdItemClickListener(OnAdItemClickListener onAdItemClickListener) {
        this.onAdItemClickListener = onAdItemClickListener;
    }

    /**
     * 加载Ad Imgs
     *
     * @param countryList
     */
    private void initAdimgs(List<CountryListBean.CountryBean> countryList) {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        int length = countryList.size();
        // rlist is replaced rather than appended to, so calling initVps again does not keep the
        // old pages.
        rlist = new ArrayList<>();
        for (int i = 0; i < length; i++) {
            RelativeLayout view = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.home_ads_item, null);
            view.setLayoutParams(params);
            rlist.add(view);
        }
        setImg(length, countryList);
    }

    private void setImg(int length, List<CountryListBean.CountryBean> countryList) {
        // An empty list leaves imgsize at 0 and the pages unfilled.
        if (countryList.size() > 0) {
            imgsize = length;
            for (int i = 0; i < length; i++) {
                RelativeLayout view = rlist.get(i);
                final ImageView image = (ImageView) view.findViewById(R.id.image);
                TextView name_cn = (TextView) view.findViewById(R.id.name_cn);
                TextView name_en = (TextView) view.findViewById(R.id.name_en);
                // The font is loaded from assets again for every page.
                Typeface tf = Typeface.createFromAsset(context.getAssets(), "fonts/fangzheng.TTF");
                name_cn.setTypeface(tf);
                name_en.setTypeface(tf);
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                Picasso.with(context).load(countryList.get(i).getCountry_image()).into(image);
                // Each name is spread out by a space after every character, so "Japan" becomes "J
                // a p a n " with a trailing space.
                char[] cns = countryList.get(i).getCountry_name().toCharArray();
                char[] ens = countryList.get(i).getCountry_ename().toCharArray();
                String cn = "";
                String en = "";
                for (int k = 0; k < cns.length; k++) {
                    cn = cn + cns[k] + " ";
                }
                for (int k = 0; k < ens.length; k++) {
                    en = en + ens[k] + " ";
                }
                name_cn.setText(cn);
                name_en.setText(en);
            }
        }
    }

    /***
     * 切换ad页
     *
     * @param index
     */
    public void setCurrentPage(int index) {
        // The page changes without a scroll animation.
        viewPager.setCurrentItem(index, false);
    }


    public void initVps() {
        initAdimgs(countryList);
        initDots(countryList.size());
        mimageViewPagerAdapter = new ImageViewPagerAdapter(context, rlist);
        viewPager.setAdapter(mimageViewPagerAdapter);
        // The offscreen limit equals the page count, so every page stays attached and Picasso
        // loads do not repeat on swipes.
        viewPager.setOffscreenPageLimit(rlist.size());
        viewPager.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getAction();

                switch (action) {
                    case MotionEvent.ACTION_DOWN:
                    case MotionEvent.ACTION_MOVE:
                        isLoop = true;
                        break;
                    case MotionEvent.ACTION_CANCEL:
                    case MotionEvent.ACTION_UP:
                        isLoop = false;
                        break;
                }
                // Returning false lets the ViewPager still handle the gesture; the listener only
                // records whether a finger is down.
                return false;
            }
        });
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int arg0) {
                autoIndex = arg0;
                // Leaving any page other than 0 toward a higher page, or leaving the last page,
                // marks a rightward move. Leaving any page other than the last toward a lower
                // page, or leaving page 0, marks a leftward move. Because the second block runs
                // after the first, leaving page 0 always marks left. With imgsize 5: 2→3 is right,
                // 3→2 is left, 0→1 is left and 4→3 is right.
                if (lastPosition < arg0 && lastPosition != 0) {
                    isRight = true;
                } else if (lastPosition == imgsize - 1) {
                    isRight = true;
                }

                if (lastPosition > arg0 && lastPosition != imgsize - 1) {
                    isRight = false;
                } else if (lastPosition == 0) {
                    isRight = false;
                }
                lastPosition = arg0;

                //判断哪个图片被显示
                if (arg0 == 0) {
                    // Edge pages map to the page they jump to. With imgsize 5, page 0 gives 3,
                    // page 4 gives 1, and pages 1 to 3 map to themselves.
                    currentIndex = imgsize - 2;
                } else if (arg0 == imgsize - 1) {
                    currentIndex = 1;
                } else {
                    currentIndex = arg0;
                }

                if (dotViews != null) {
                    for (int i = 0; i < dotViews.length; i++) {
                        // The dot shown is currentIndex - 1. With imgsize 5, page 2 lights dot 1
                        // and page 4 lights dot 0.
                        if (i == currentIndex - 1) {
                            dotViews[i].setSelected(true);
                        } else {
                            dotViews[i].setSelected(false);
                        }
                    }
                }
                if (onAdPageChangeListener != null) {
                    onAdPageChangeListener.onPageSelected(arg0);
                }
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
                if (!isRight) {
                    // During a leftward move, once the offset is almost 0 on an edge page, the
                    // pager jumps to the matching inner page so the swipe can continue past the
                    // edge.
                    if (arg1 < 0.01) {
                        if (arg0 == 0) {
                            // 到零的时候，滚到对应的真实页
                            viewPager.setCurrentItem(imgsize - 2, false);
                        } else if (arg0 == imgsize - 1) {
                            viewPager.setCurrentItem(1, false);
                        }
                    }
                }
                if (onAdPageChangeListener != null) {
                    onAdPageChangeListener.onPageScrolled(arg0, arg1, arg2);
                }
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {
                // State 1 is ViewPager's dragging state. Once a rightward drag is released and the
                // pager rests on or settles into an edge page, the pager jumps to the matching
                // inner page.
                if (isRight && arg0 != 1) {
                    if (lastPosition == 0) {
                        viewPager.setCurrentItem(imgsize - 2, false);
                    } else if (lastPosition == imgsize - 1) {
                        viewPager.setCurrentItem(1, false);
                    }
                }
                if (onAdPageChangeListener != null) {
                    onAdPageChangeListener.onPageScrollStateChanged(arg0);
                }
            }
        });
        // The carousel starts on page 0.
        viewPager.setCurrentItem(0);
    }

    /**
     * 初始化焦点
     *
     * @param length
     */
    public void initDots(int length) {
        if (dotlayout == null) {
            return;
        }
        dotlayout.removeAllViews();
        // Each dot is a square of dotsize dp with dotoffset dp of margin on the left and right,
        // converted to pixels for the current screen.
        LinearLayout.LayoutParams mParams = new LinearLayout.LayoutParams(dip2px(context, dotsize),
                dip2px(context, dotsize));
        // 下方的小点点
        mParams.setMargins(dip2px(context, dotoffset), 0, dip2px(context, dotoffset), 0);
        dotViews = new ImageView[length];
        for (int i = 0; i < length; i++) {
            ImageView imageView = new ImageView(context);
            imageView.setLayoutParams(mParams);
            imageView.setImageResource(R.drawable.dot_selector);
            // The first dot starts selected; later selections come from onPageSelected.
            if (i == 0) {
                imageView.setSelected(true);
            } else {
                imageView.setSelected(false);
            }
            dotViews[i] = imageView;
            dotlayout.addView(imageView);
        }

    }

    public int dip2px(Context context, float dipValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel. For example, 4 dp at density
        // 2.75 is 11.0, plus 0.5 gives 11.5, which truncates to 11.
        return (int) (dipValue * scale + 0.5f);
    }

    /***
     * 栏目ADitem点击
     */
    public interface OnAdItemClickListener {
        public void onItemClick(View v, int position);
    }

    /***
     * viewpager 滑动事件
     */
    public interface OnAdPageChangeListener {
        /**
         * These methods receive the ViewPager's raw positions and arguments, edge pages included,
         * after the carousel has done its own handling.
         */
        public void onPageSelected(int arg0);

        public void onPageScrolled(int arg0, float arg1, int arg2);

        public void onPageScrollStateChanged(int arg0);
    }

}
