// Stand-in for PtrClassicFrameLayout of Ultra Pull-To-Refresh (load-more fork), which is not served
// here: the layout tag; all of its work is in PtrFrameLayout.
package in.srain.cube.views.ptr;

import android.content.Context;
import android.util.AttributeSet;

public class PtrClassicFrameLayout extends PtrFrameLayout {

    public PtrClassicFrameLayout(Context context) {
        super(context);
    }

    public PtrClassicFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
