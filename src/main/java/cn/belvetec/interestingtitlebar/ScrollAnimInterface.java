/*
 * Contract for views that react to scrolling, by pixel offset or by list position.
 */
package cn.belvetec.interestingtitlebar;

import android.widget.AbsListView;

public interface ScrollAnimInterface {

    void onScroll(int scrollY);

    void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount);
}
