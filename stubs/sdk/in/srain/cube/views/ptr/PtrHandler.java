// Stand-in for PtrHandler of Ultra Pull-To-Refresh (load-more fork), which is not served here:
// the frame asks checkCanDoRefresh before a pull down and calls onRefreshBegin when it is released
// past the header.
package in.srain.cube.views.ptr;

import android.view.View;

public interface PtrHandler {
    boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header);

    void onRefreshBegin(PtrFrameLayout frame);
}
