// Stand-in for ImgSelConfig of ImageSelector (com.yuyh.library.imgsel), which is not served here:
// how ImgSelActivity looks and how many pictures it lets the user pick. This picker neither crops
// nor offers the camera, so the builder takes those settings without keeping them.
package com.yuyh.library.imgsel;

public class ImgSelConfig {
    public int maxNum;
    final ImageLoader loader;
    final String title;
    final int titleColor;
    final int titleBgColor;
    final int backResId;
    final int btnBgColor;
    final int btnTextColor;
    final int statusBarColor;

    private ImgSelConfig(Builder builder) {
        maxNum = builder.maxNum;
        loader = builder.loader;
        title = builder.title;
        titleColor = builder.titleColor;
        titleBgColor = builder.titleBgColor;
        backResId = builder.backResId;
        btnBgColor = builder.btnBgColor;
        btnTextColor = builder.btnTextColor;
        statusBarColor = builder.statusBarColor;
    }

    public static class Builder {
        private final ImageLoader loader;
        private int maxNum = 9;
        private String title = "";
        private int titleColor = 0xFFFFFFFF;
        private int titleBgColor = 0xFF000000;
        private int backResId;
        private int btnBgColor;
        private int btnTextColor = 0xFFFFFFFF;
        private int statusBarColor = 0xFF000000;

        public Builder(ImageLoader loader) {
            this.loader = loader;
        }

        /** Picking several pictures is always on; maxNum caps it. */
        public Builder multiSelect(boolean multiSelect) {
            return this;
        }

        public Builder btnBgColor(int color) {
            btnBgColor = color;
            return this;
        }

        public Builder btnTextColor(int color) {
            btnTextColor = color;
            return this;
        }

        public Builder statusBarColor(int color) {
            statusBarColor = color;
            return this;
        }

        public Builder backResId(int resId) {
            backResId = resId;
            return this;
        }

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder titleColor(int color) {
            titleColor = color;
            return this;
        }

        public Builder titleBgColor(int color) {
            titleBgColor = color;
            return this;
        }

        public Builder cropSize(int aspectX, int aspectY, int outputX, int outputY) {
            return this;
        }

        public Builder needCrop(boolean needCrop) {
            return this;
        }

        public Builder needCamera(boolean needCamera) {
            return this;
        }

        public Builder maxNum(int maxNum) {
            this.maxNum = maxNum;
            return this;
        }

        public ImgSelConfig build() {
            return new ImgSelConfig(this);
        }
    }
}
