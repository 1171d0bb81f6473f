/*
 * A Gallery subclass that only supplies the three standard view constructors, each passing its
 * arguments unchanged to Gallery, so it behaves exactly like a Gallery.
 */
package com.jalmetor.togethertravel.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Gallery;

/**
 * 地图下方的横向卡片条。
 */
public class GuideGallery extends Gallery {

    public GuideGallery(Context context) {
        super(context);
    }

    public GuideGallery(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GuideGallery(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
