// Stand-in for ImageLoader of ImageSelector (com.yuyh.library.imgsel), which is not served here:
// the app's way to show one picture file in ImgSelActivity.
package com.yuyh.library.imgsel;

import android.content.Context;
import android.widget.ImageView;

public interface ImageLoader {
    void displayImage(Context context, String path, ImageView imageView);
}
