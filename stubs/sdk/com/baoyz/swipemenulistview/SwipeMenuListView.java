// Stand-in for SwipeMenuListView (com.baoyz), which is not served here. Each row of the adapter is
// wrapped with a menu that the SwipeMenuCreator fills; a swipe to the left on a row shows that
// menu, a swipe back (or a touch on another row) hides it, and a tap on a menu item calls
// onMenuItemClick(position in the adapter, menu, index of the item). Header rows get no menu.
package com.baoyz.swipemenulistview;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.List;

/**
 * Wraps each adapter row in a MenuRow whose buttons the SwipeMenuCreator builds, then watches the
 * touches. A down on another row closes the open menu. A sideways move past the touch slop opens
 * or closes the pressed row's menu, and the list's own press and scroll handling of that gesture
 * is cancelled. A tap on a button calls the listener, and a false answer closes the menu. A row
 * that getView hands out again always comes back closed, and a child that is not a MenuRow never
 * swipes.
 */
public class SwipeMenuListView extends ListView {

    public static final int DIRECTION_LEFT = 1;

    public interface OnMenuItemClickListener {
        boolean onMenuItemClick(int position, SwipeMenu menu, int index);
    }

    private final int touchSlop;
    private SwipeMenuCreator menuCreator;
    private OnMenuItemClickListener menuItemClickListener;
    private int direction = DIRECTION_LEFT;
    private float downX, downY;
    private int downPosition;
    private boolean swiping;
    private MenuRow openRow;

    public SwipeMenuListView(Context context) {
        this(context, null);
    }

    public SwipeMenuListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setMenuCreator(SwipeMenuCreator menuCreator) {
        this.menuCreator = menuCreator;
    }

    public void setSwipeDirection(int direction) {
        this.direction = direction;
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        this.menuItemClickListener = listener;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        openRow = null;
        super.setAdapter(adapter == null ? null : new MenuAdapter(adapter));
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            downY = event.getY();
            downPosition = pointToPosition((int) downX, (int) downY);
            swiping = false;
            if (openRow != null && rowAt(downPosition) != openRow) {
                openRow.close();
                openRow = null;
            }
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE && startSwipe(event)) {
            return true;
        }
        return super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                if (startSwipe(event)) {
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (swiping) {
                    swiping = false;
                    return true;
                }
                break;
        }
        return super.onTouchEvent(event);
    }

    /** Turns a mostly sideways move on a row into a swipe that opens or closes its menu. */
    private boolean startSwipe(MotionEvent event) {
        if (swiping) {
            return true;
        }
        float dx = event.getX() - downX;
        if (Math.abs(dx) <= touchSlop || Math.abs(dx) <= Math.abs(event.getY() - downY)) {
            return false;
        }
        MenuRow row = rowAt(downPosition);
        if (row == null) {
            return false;
        }
        swiping = true;
        if ((direction == DIRECTION_LEFT) == (dx < 0)) {
            // In this stub the menu appears at once when the move passes the slop; in the library
            // the row's content follows the finger and then slides open or shut.
            row.open();
            openRow = row;
        } else {
            row.close();
            if (openRow == row) {
                openRow = null;
            }
        }
        // The list's own press and scroll handling of this gesture ends here.
        MotionEvent cancel = MotionEvent.obtain(event);
        cancel.setAction(MotionEvent.ACTION_CANCEL);
        super.onTouchEvent(cancel);
        cancel.recycle();
        return true;
    }

    private MenuRow rowAt(int position) {
        if (position == INVALID_POSITION) {
            return null;
        }
        View child = getChildAt(position - getFirstVisiblePosition());
        return child instanceof MenuRow ? (MenuRow) child : null;
    }

    /** A row of the adapter with its menu laid over its right end, hidden until opened. */
    private class MenuRow extends FrameLayout {
        final View content;
        final SwipeMenu menu = new SwipeMenu();
        final LinearLayout menuView;
        int position;
        boolean open;

        MenuRow(Context context, View content) {
            super(context);
            this.content = content;
            ViewGroup.LayoutParams params = content.getLayoutParams();
            addView(content, new LayoutParams(LayoutParams.MATCH_PARENT,
                    params != null && params.height > 0 ? params.height : LayoutParams.WRAP_CONTENT));
            if (menuCreator != null) {
                menuCreator.create(menu);
            }
            menuView = new LinearLayout(context);
            menuView.setOrientation(LinearLayout.HORIZONTAL);
            List<SwipeMenuItem> items = menu.getMenuItems();
            for (int i = 0; i < items.size(); i++) {
                SwipeMenuItem item = items.get(i);
                TextView button = new TextView(context);
                button.setBackground(item.getBackground());
                button.setText(item.getTitle());
                button.setTextSize(TypedValue.COMPLEX_UNIT_SP, item.getTitleSize());
                button.setTextColor(item.getTitleColor());
                button.setGravity(Gravity.CENTER);
                final int index = i;
                button.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        boolean keepOpen = menuItemClickListener != null
                                && menuItemClickListener.onMenuItemClick(position, menu, index);
                        if (!keepOpen) {
                            close();
                        }
                    }
                });
                menuView.addView(button, new LinearLayout.LayoutParams(
                        item.getWidth() > 0 ? item.getWidth() : LayoutParams.WRAP_CONTENT,
                        LayoutParams.MATCH_PARENT));
            }
            menuView.setVisibility(GONE);
            addView(menuView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT,
                    Gravity.END));
        }

        void open() {
            open = true;
            menuView.setVisibility(VISIBLE);
        }

        void close() {
            open = false;
            menuView.setVisibility(GONE);
            content.setTranslationX(0);
        }

        @Override
        protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
            super.onLayout(changed, left, top, right, bottom);
            content.setTranslationX(open ? -menuView.getWidth() : 0);
        }
    }

    /** Hands the adapter's rows to the list wrapped in MenuRows. */
    private class MenuAdapter implements ListAdapter {
        private final ListAdapter adapter;

        MenuAdapter(ListAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            MenuRow row = convertView instanceof MenuRow ? (MenuRow) convertView : null;
            View content = adapter.getView(position, row != null ? row.content : null, parent);
            if (row == null || row.content != content) {
                row = new MenuRow(getContext(), content);
            }
            if (row == openRow) {
                openRow = null;
            }
            row.close();
            row.position = position;
            return row;
        }

        @Override
        public boolean areAllItemsEnabled() {
            return adapter.areAllItemsEnabled();
        }

        @Override
        public boolean isEnabled(int position) {
            return adapter.isEnabled(position);
        }

        @Override
        public void registerDataSetObserver(DataSetObserver observer) {
            adapter.registerDataSetObserver(observer);
        }

        @Override
        public void unregisterDataSetObserver(DataSetObserver observer) {
            adapter.unregisterDataSetObserver(observer);
        }

        @Override
        public int getCount() {
            return adapter.getCount();
        }

        @Override
        public Object getItem(int position) {
            return adapter.getItem(position);
        }

        @Override
        public long getItemId(int position) {
            return adapter.getItemId(position);
        }

        @Override
        public boolean hasStableIds() {
            return adapter.hasStableIds();
        }

        @Override
        public int getItemViewType(int position) {
            return adapter.getItemViewType(position);
        }

        @Override
        public int getViewTypeCount() {
            return adapter.getViewTypeCount();
        }

        @Override
        public boolean isEmpty() {
            return adapter.isEmpty();
        }
    }
}
