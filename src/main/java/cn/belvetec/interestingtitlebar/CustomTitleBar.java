package cn.belvetec.interestingtitlebar;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.TextView;

import cn.belvetec.interestingtitlebar.utils.ViewUtils;

/**
 * The title bar of the detail screens: a back button (finishes the screen) and a title over the
 * bar background. With {@link #setTransparentEnabled(boolean, int, int)} the bar is see-through
 * while the content is scrolled less than the start offset and fades in until the end offset;
 * feed it the scroll position with the onScroll methods.
 */
public class CustomTitleBar extends FrameLayout implements ScrollAnimInterface {

    private final View titleBar;
    private final TextView barTitle;
    private boolean transparentEnabled;
    private int startY;
    private int endY;

    public CustomTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.title_bar, this, true);
        titleBar = findViewById(R.id.title_bar);
        barTitle = (TextView) findViewById(R.id.bar_title);
        barTitle.setShadowLayer(ViewUtils.dp2px(1), 0, ViewUtils.dp2px(1),
                getResources().getColor(R.color.bar_title_text_shadow));
        // No screen gives the right button an action, so it is not shown.
        findViewById(R.id.rightButtonArea).setVisibility(View.GONE);
        findViewById(R.id.leftButtonArea).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back button finishes the screen only when the view's context is an Activity;
                // otherwise it does nothing.
                if (getContext() instanceof Activity) {
                    ((Activity) getContext()).finish();
                }
            }
        });
    }

    /**
     * When enabled, the bar is transparent up to scroll offset startY and opaque from endY on,
     * with a linear fade between.
     */
    public void setTransparentEnabled(boolean enabled, int startY, int endY) {
        this.transparentEnabled = enabled;
        this.startY = startY;
        this.endY = endY;
        // Disabling makes the bar fully opaque again, so a bar left half-faded by earlier
        // scrolling does not stay faded.
        if (!enabled) {
            setBarAlpha(1f);
        }
    }

    @Override
    public void onScroll(int scrollY) {
        if (!transparentEnabled) {
            return;
        }
        float alpha;
        // These range checks come before the division, so startY equal to endY never divides by
        // zero: at or below startY gives 0, anything above gives 1.
        if (scrollY <= startY) {
            alpha = 0f;
        } else if (scrollY >= endY) {
            alpha = 1f;
        } else {
            // Linear fade, e.g. startY 0, endY 200, scrollY 50 gives alpha 0.25.
            alpha = (float) (scrollY - startY) / (endY - startY);
        }
        setBarAlpha(alpha);
    }

    /**
     * A list is scrolled by the distance its first row has moved up; once the first row has left
     * the screen the list counts as scrolled past the end offset.
     */
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount) {
        View first = view.getChildAt(0);
        // Once the first row is off screen the distance scrolled is not known, so the bar is
        // simply made opaque by reporting endY.
        if (firstVisibleItem > 0) {
            onScroll(endY);
        } else {
            // The first row's top is zero or negative as it moves up, so negating it gives the
            // distance scrolled. An empty list counts as unscrolled.
            onScroll(first == null ? 0 : -first.getTop());
        }
    }

    private void setBarAlpha(float alpha) {
        Drawable background = titleBar.getBackground();
        if (background != null) {
            // mutate keeps the alpha change from reaching other views that share this drawable's
            // state; alpha 0.5 becomes 127.
            background.mutate().setAlpha((int) (alpha * 255));
        }
        barTitle.setAlpha(alpha);
    }
}
