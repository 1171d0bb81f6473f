/*
 * Full-screen image pager. Each page is an ImageView filled by Picasso from the URL at the same
 * index in the intent's "piclist", and the pager opens on "current". PhotoAdapter builds pages on
 * demand and removes them again as the pager drops them.
 */
package com.jalmetor.togethertravel.photoview;

import android.app.Activity;
import android.os.Bundle;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.jalmetor.togethertravel.R;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * 全屏看图：左右翻看 "piclist" 里的图片，从第 "current" 张开始。
 */
public class PhotoViewActivity extends Activity {

    private List<String> piclist;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.photoview_activity);
        // A missing extra leaves piclist null; getCount then reports 0 and no page is built.
        piclist = (List<String>) getIntent().getSerializableExtra("piclist");
        ViewPager pager = (ViewPager) findViewById(R.id.photo_pager);
        pager.setAdapter(new PhotoAdapter());
        // false jumps straight to the page without a scroll animation.
        pager.setCurrentItem(getIntent().getIntExtra("current", 0), false);
    }

    private class PhotoAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return piclist == null ? 0 : piclist.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the ImageView itself as the page key, so a plain identity
            // check matches a view to its page.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView image = new ImageView(PhotoViewActivity.this);
            image.setScaleType(ImageView.ScaleType.FIT_CENTER);
            container.addView(image, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            Picasso.with(PhotoViewActivity.this).load(piclist.get(position)).into(image);
            return image;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the view added in instantiateItem, so pages the pager has dropped don't pile
            // up in the container.
            container.removeView((View) object);
        }
    }
}
