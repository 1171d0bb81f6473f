// Stand-in for PtrHandler2 of Ultra Pull-To-Refresh (load-more fork), which is not served here:
// adds the pull up at the content's end, asked by checkCanDoLoadMore and started by onLoadMoreBegin.
package in.srain.cube.views.ptr;

import android.view.View;

public interface PtrHandler2 extends PtrHandler {
    boolean checkCanDoLoadMore(PtrFrameLayout frame, View content, View footer);

    void onLoadMoreBegin(PtrFrameLayout frame);
}
