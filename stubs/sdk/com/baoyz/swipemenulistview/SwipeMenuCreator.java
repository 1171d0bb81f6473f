// Stand-in for SwipeMenuCreator of SwipeMenuListView (com.baoyz), which is not served here:
// fills the menu of each row of a SwipeMenuListView.
package com.baoyz.swipemenulistview;

public interface SwipeMenuCreator {
    void create(SwipeMenu menu);
}
