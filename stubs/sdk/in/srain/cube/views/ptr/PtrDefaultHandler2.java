// Stand-in for PtrDefaultHandler2 of Ultra Pull-To-Refresh (load-more fork), which is not served
// here: a pull down is allowed at the content's top, a pull up at its end.
package in.srain.cube.views.ptr;

import android.view.View;

public abstract class PtrDefaultHandler2 extends PtrDefaultHandler implements PtrHandler2 {

    @Override
    public boolean checkCanDoLoadMore(PtrFrameLayout frame, View content, View footer) {
        return !content.canScrollVertically(1);
    }
}
