// Stand-in for PtrFrameLayout of Ultra Pull-To-Refresh (load-more fork), which is not served here.
// It holds one content view and an optional header. Pulling the content down past the header (or
// a default distance while there is none) and letting go starts onRefreshBegin; pulling it up at
// its end starts onLoadMoreBegin of a PtrHandler2. The mode and the handler's checks decide which
// pull may start; refreshComplete ends either.
package in.srain.cube.views.ptr;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class PtrFrameLayout extends FrameLayout {

    public enum Mode {
        BOTH, REFRESH, LOAD_MORE
    }

    private static final int IDLE = 0;
    private static final int PULLING_DOWN = 1;
    private static final int PULLING_UP = 2;
    private static final int REFRESHING = 3;
    private static final int LOADING_MORE = 4;

    private final int touchSlop;
    private final int defaultDistance;
    private Mode mode = Mode.BOTH;
    private PtrHandler handler;
    private View header;
    private int state = IDLE;
    private float downX, downY;
    private int offset;

    public PtrFrameLayout(Context context) {
        this(context, null);
    }

    public PtrFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        defaultDistance = (int) (60 * context.getResources().getDisplayMetrics().density);
    }

    public void setPtrHandler(PtrHandler handler) {
        this.handler = handler;
    }

    public void setMode(Mode mode) {
        this.mode = mode;
    }

    public void setHeaderView(View header) {
        if (this.header != null) {
            removeView(this.header);
        }
        this.header = header;
        addView(header, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));
        setOffset(offset);
    }

    public void refreshComplete() {
        state = IDLE;
        setOffset(0);
    }

    private View getContent() {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) != header) {
                return getChildAt(i);
            }
        }
        return null;
    }

    /** How far the content must be pulled before letting go starts a refresh or a load. */
    private int distance() {
        return header != null && header.getHeight() > 0 ? header.getHeight() : defaultDistance;
    }

    private void setOffset(int offset) {
        this.offset = offset;
        View content = getContent();
        if (content != null) {
            content.setTranslationY(offset);
        }
        if (header != null) {
            header.setTranslationY(offset - header.getHeight());
            header.setVisibility(offset > 0 ? VISIBLE : INVISIBLE);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        setOffset(offset);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        View content = getContent();
        if (handler == null || content == null) {
            return super.dispatchTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                super.dispatchTouchEvent(event);
                // Keep the gesture, so that a later move can become a pull.
                return true;
            case MotionEvent.ACTION_MOVE:
                float dy = event.getY() - downY;
                if (state == IDLE && isEnabled() && Math.abs(dy) > touchSlop
                        && Math.abs(dy) > Math.abs(event.getX() - downX)) {
                    if (dy > 0 && mode != Mode.LOAD_MORE
                            && handler.checkCanDoRefresh(this, content, header)) {
                        state = PULLING_DOWN;
                    } else if (dy < 0 && mode != Mode.REFRESH && handler instanceof PtrHandler2
                            && ((PtrHandler2) handler).checkCanDoLoadMore(this, content, null)) {
                        state = PULLING_UP;
                    }
                    if (state != IDLE) {
                        // The content's own handling of this gesture ends here.
                        MotionEvent cancel = MotionEvent.obtain(event);
                        cancel.setAction(MotionEvent.ACTION_CANCEL);
                        super.dispatchTouchEvent(cancel);
                        cancel.recycle();
                    }
                }
                if (state == PULLING_DOWN) {
                    setOffset((int) Math.max(0, dy));
                    return true;
                }
                if (state == PULLING_UP) {
                    setOffset((int) Math.min(0, dy));
                    return true;
                }
                return super.dispatchTouchEvent(event);
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (state == PULLING_DOWN || state == PULLING_UP) {
                    release(event.getActionMasked() == MotionEvent.ACTION_UP);
                    return true;
                }
                return super.dispatchTouchEvent(event);
            default:
                return super.dispatchTouchEvent(event);
        }
    }

    private void release(boolean letGo) {
        boolean far = Math.abs(offset) >= distance();
        if (letGo && far && state == PULLING_DOWN) {
            state = REFRESHING;
            setOffset(header != null ? header.getHeight() : 0);
            handler.onRefreshBegin(this);
        } else if (letGo && far && state == PULLING_UP) {
            state = LOADING_MORE;
            setOffset(0);
            ((PtrHandler2) handler).onLoadMoreBegin(this);
        } else {
            state = IDLE;
            setOffset(0);
        }
    }
}
