/*
 * Lets a list row slide its top view sideways with a ViewDragHelper to uncover the bottom view,
 * and tells a delegate when the row starts opening, opens and closes. Touches reach the helper
 * through onInterceptTouchEvent and onTouchEvent. DragCallback keeps the top view inside a
 * horizontal band, records its offset in topOffset and re-places the bottom view after every move.
 * onLayout reapplies topOffset so that a relayout keeps the row where the drag left it, and
 * computeScroll drives the settle animations started on release or by closeWithAnim.
 */
package com.alnora.android.lib.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.customview.widget.ViewDragHelper;

import com.alnora.android.lib.R;

/**
 * A list row whose top view can be swiped aside to reveal the view below it. The first child is
 * the bottom view (the actions), the second the top view (the row's content).
 * Attributes (BGASwipeItemLayout): bga_sil_swipeDirection left (the top view moves left, the
 * bottom view shows on the right; default) or right; bga_sil_bottomMode pullOut (the bottom view
 * is pulled in beside the top view; default) or layDown (the bottom view lies still under it);
 * bga_sil_springDistance how far the top view may be dragged past the open position;
 * bga_sil_swipeAble (default true).
 */
public class SwipeItemLayout extends FrameLayout {

    public interface SwipeItemLayoutDelegate {
        void onSwipeItemLayoutOpened(SwipeItemLayout swipeItemLayout);

        void onSwipeItemLayoutClosed(SwipeItemLayout swipeItemLayout);

        void onSwipeItemLayoutStartOpen(SwipeItemLayout swipeItemLayout);
    }

    /**
     * These are the values of the swipeDirection and bottomMode attributes; any other value means
     * right or layDown respectively.
     */
    private static final int DIRECTION_LEFT = 0;
    private static final int MODE_PULL_OUT = 0;

    /**
     * status records which delegate event was last sent, so each opening and each closing is
     * reported once.
     */
    private static final int STATUS_CLOSED = 0;
    private static final int STATUS_OPENED = 1;
    private static final int STATUS_MOVING = 2;

    private final int swipeDirection;
    private final int bottomMode;
    private final int springDistance;
    private boolean swipeAble;
    private SwipeItemLayoutDelegate delegate;
    /**
     * Created in the constructor with this layout as the parent whose children it drags.
     */
    private final ViewDragHelper dragHelper;
    /** Horizontal offset of the top view from its closed place. */
    private int topOffset;
    private int status = STATUS_CLOSED;

    public SwipeItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.BGASwipeItemLayout);
        swipeDirection = a.getInt(R.styleable.BGASwipeItemLayout_bga_sil_swipeDirection, DIRECTION_LEFT);
        bottomMode = a.getInt(R.styleable.BGASwipeItemLayout_bga_sil_bottomMode, MODE_PULL_OUT);
        // Defaults to 0, so without the attribute the top view stops exactly at the open position.
        springDistance = a.getDimensionPixelSize(R.styleable.BGASwipeItemLayout_bga_sil_springDistance, 0);
        swipeAble = a.getBoolean(R.styleable.BGASwipeItemLayout_bga_sil_swipeAble, true);
        a.recycle();
        dragHelper = ViewDragHelper.create(this, new DragCallback());
    }

    public void setSwipeAble(boolean swipeAble) {
        this.swipeAble = swipeAble;
    }

    public void setDelegate(SwipeItemLayoutDelegate delegate) {
        this.delegate = delegate;
    }

    /**
     * Slides the top view back to its closed place.
     */
    public void closeWithAnim() {
        View top = getTopView();
        // smoothSlideViewTo returns true while motion remains, and the invalidation makes
        // computeScroll continue the slide frame by frame. The y argument is the view's own top,
        // so only x changes.
        if (top != null && dragHelper.smoothSlideViewTo(top, getPaddingLeft(), top.getTop())) {
            postInvalidateOnAnimation();
        }
    }

    private View getBottomView() {
        return getChildAt(0);
    }

    private View getTopView() {
        return getChildAt(1);
    }

    /** Signed offset of the top view when the row is open. */
    private int openOffset() {
        // The open distance is the bottom view's width: with a 120px bottom view, a left swipe
        // opens at offset -120 and a right swipe at +120.
        int width = getBottomView().getMeasuredWidth();
        return swipeDirection == DIRECTION_LEFT ? -width : width;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // FrameLayout places both children at the left padding. The top view is then shifted by
        // topOffset, so a layout pass during or after a swipe doesn't snap the row closed.
        super.onLayout(changed, left, top, right, bottom);
        if (getTopView() == null) {
            return;
        }
        View topView = getTopView();
        // offsetLeftAndRight takes a delta, which is why the current left is subtracted.
        topView.offsetLeftAndRight(getPaddingLeft() + topOffset - topView.getLeft());
        placeBottomView();
    }

    private void placeBottomView() {
        View topView = getTopView();
        View bottomView = getBottomView();
        int width = bottomView.getMeasuredWidth();
        int left;
        if (swipeDirection == DIRECTION_LEFT) {
            // In pull-out mode the bottom view stays glued to the top view's right edge and slides
            // in with it; in lay-down mode it is pinned to the right padding edge under the top
            // view.
            left = bottomMode == MODE_PULL_OUT ? topView.getRight() : getWidth() - getPaddingRight() - width;
        } else {
            // This is the mirror case for a right swipe: the bottom view is glued to the top
            // view's left edge, or pinned at the left padding.
            left = bottomMode == MODE_PULL_OUT ? topView.getLeft() - width : getPaddingLeft();
        }
        bottomView.offsetLeftAndRight(left - bottomView.getLeft());
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The helper decides from touch slop and direction whether a gesture becomes a drag; only
        // then are the row's children cut off from it.
        return dragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        dragHelper.processTouchEvent(event);
        // Returning true keeps the later events of the gesture coming, which the helper needs in
        // order to follow the drag.
        return true;
    }

    @Override
    public void computeScroll() {
        // Keeps a settle running: each frame moves the view one step and asks for another frame
        // until the helper reports it is done.
        if (dragHelper.continueSettling(true)) {
            postInvalidateOnAnimation();
        }
    }

    private class DragCallback extends ViewDragHelper.Callback {

        @Override
        public boolean tryCaptureView(View child, int pointerId) {
            // Only the top view can be captured, and nothing at all while swiping is off.
            return swipeAble && child == getTopView();
        }

        @Override
        public void onViewCaptured(View capturedChild, int activePointerId) {
            // Stops an enclosing list from taking the gesture over as a scroll once the row is
            // being dragged.
            getParent().requestDisallowInterceptTouchEvent(true);
        }

        @Override
        public int getViewHorizontalDragRange(View child) {
            // A non-zero range lets the helper treat horizontal moves as drags; returning 0 turns
            // horizontal dragging off.
            return swipeAble ? getBottomView().getMeasuredWidth() + springDistance : 0;
        }

        @Override
        public int clampViewPositionHorizontal(View child, int left, int dx) {
            // Allowed travel is the bottom view's width plus the spring distance. For a left swipe
            // with width 120, spring 20 and padding 0, left is clamped to [-140, 0].
            int reach = getBottomView().getMeasuredWidth() + springDistance;
            int min = swipeDirection == DIRECTION_LEFT ? getPaddingLeft() - reach : getPaddingLeft();
            int max = swipeDirection == DIRECTION_LEFT ? getPaddingLeft() : getPaddingLeft() + reach;
            return Math.max(min, Math.min(max, left));
        }

        @Override
        public int clampViewPositionVertical(View child, int top, int dy) {
            // Keeps the top view at its own vertical position.
            return child.getTop();
        }

        @Override
        public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
            // The offset is stored so that onLayout can restore it, and the bottom view is moved
            // to follow the top view in pull-out mode.
            topOffset = left - getPaddingLeft();
            placeBottomView();
            invalidate();
        }

        @Override
        public void onViewReleased(View releasedChild, float xvel, float yvel) {
            int open = openOffset();
            // The velocity's sign is flipped for a left swipe, so a positive value always means
            // moving towards open.
            float towardsOpen = swipeDirection == DIRECTION_LEFT ? -xvel : xvel;
            boolean opening;
            // A fling faster than the helper's minimum velocity decides the direction on its own.
            if (towardsOpen > dragHelper.getMinVelocity()) {
                opening = true;
            } else if (-towardsOpen > dragHelper.getMinVelocity()) {
                opening = false;
            } else {
                // Otherwise the row opens only if it was dragged past half the open distance: with
                // a 120px bottom view, an offset of -70 opens and -50 closes.
                opening = Math.abs(topOffset) > Math.abs(open) / 2;
            }
            // Settles to exactly the open or the closed offset, which removes any spring
            // overshoot; the invalidation starts computeScroll.
            dragHelper.settleCapturedViewAt(getPaddingLeft() + (opening ? open : 0), releasedChild.getTop());
            postInvalidateOnAnimation();
        }

        @Override
        public void onViewDragStateChanged(int state) {
            // A drag that starts from closed reports start-open once; a drag from the opened state
            // leaves status as it is.
            if (state == ViewDragHelper.STATE_DRAGGING && status == STATUS_CLOSED) {
                status = STATUS_MOVING;
                if (delegate != null) {
                    delegate.onSwipeItemLayoutStartOpen(SwipeItemLayout.this);
                }
            } else if (state == ViewDragHelper.STATE_IDLE) {
                // At rest, offset 0 means closed and an offset equal to openOffset means opened;
                // any other resting offset sends no event.
                if (topOffset == 0) {
                    // Reports closed when coming back from either opened or moving, so a drag that
                    // returns to closed also reports it.
                    if (status != STATUS_CLOSED) {
                        status = STATUS_CLOSED;
                        if (delegate != null) {
                            delegate.onSwipeItemLayoutClosed(SwipeItemLayout.this);
                        }
                    }
                } else if (topOffset == openOffset() && status != STATUS_OPENED) {
                    status = STATUS_OPENED;
                    if (delegate != null) {
                        delegate.onSwipeItemLayoutOpened(SwipeItemLayout.this);
                    }
                }
            }
        }
    }
}
