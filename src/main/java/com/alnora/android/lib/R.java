package com.alnora.android.lib;

public final class R {

    public static final class styleable {
        public static final int BGASwipeItemLayout_bga_sil_bottomMode = 1;
        public static final int BGASwipeItemLayout_bga_sil_springDistance = 2;
        public static final int BGASwipeItemLayout_bga_sil_swipeAble = 3;
        public static final int BGASwipeItemLayout_bga_sil_swipeDirection = 0;
        public static final int[] BGASwipeItemLayout = { R.attr.bga_sil_swipeDirection,
                R.attr.bga_sil_bottomMode, R.attr.bga_sil_springDistance, R.attr.bga_sil_swipeAble };
    }

    public static final class string {
        public static final int app_name = 2131099996;
    }

    public static final class id {
        public static final int layDown = 2131492901;
        public static final int left = 2131492899;
        public static final int pullOut = 2131492902;
        public static final int right = 2131492900;
    }

    public static final class attr {
        public static final int bga_sil_swipeDirection = 2130772135;
        public static final int bga_sil_bottomMode = 2130772136;
        public static final int bga_sil_springDistance = 2130772137;
        public static final int bga_sil_swipeAble = 2130772138;
    }
}
