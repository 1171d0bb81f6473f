/*
 * Reserves space above the first row of each header group and paints the header views into it,
 * keeping one header pinned at the top. getItemOffsets asks the adapter whether a row starts a
 * group and, if so, pushes that row down by the cached header's height. onDrawOver then walks the
 * visible children in order: it pins a header for the first child and draws one into the gap of
 * each later group start. getHeader builds, binds, measures and lays out a header once per id and
 * keeps it in the cache, so a header's size and content stay fixed until invalidateHeaders clears
 * them.
 */
package com.alnora.android.lib.adapter.expand;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.collection.LongSparseArray;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Draws the adapter's headers over a vertical list: each group's header sits above its first row,
 * and the header of the group at the top of the list stays pinned there until the next group's
 * header pushes it out. Header views are made once per header id and cached; call
 * {@link #invalidateHeaders()} when the data changes.
 */
public class StickyRecyclerHeadersDecoration extends RecyclerView.ItemDecoration {

    private final StickyRecyclerHeadersAdapter adapter;
    /**
     * The cache is keyed by header id, not by position, so every row of a group reuses the view
     * bound for whichever row first asked for it.
     */
    private final LongSparseArray<View> headerViews = new LongSparseArray<>();

    public StickyRecyclerHeadersDecoration(StickyRecyclerHeadersAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * Drops the cached header views, so they are made and bound again from the current data.
     */
    public void invalidateHeaders() {
        headerViews.clear();
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Rows being removed or not yet bound report NO_POSITION; those rows, and rows inside a
        // group, get no gap.
        if (position == RecyclerView.NO_POSITION || !startsGroup(position)) {
            outRect.set(0, 0, 0, 0);
            return;
        }
        // The top inset equals the header's measured height, so the header drawn in onDrawOver
        // fills exactly this gap.
        outRect.set(0, getHeader(parent, position).getHeight(), 0, 0);
    }

    @Override
    public void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        // Only the first visible child with a valid position gets a pinned header; later children
        // draw a header only if they start a group.
        boolean pinnedDrawn = false;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION) {
                continue;
            }
            View header = getHeader(parent, position);
            int top;
            if (!pinnedDrawn) {
                pinnedDrawn = true;
                // The header follows its group's first row while that row is low enough, and
                // otherwise stops at the top padding. For example, with padding 0, a header 40
                // high and the row's top at 30, top = max(30 - 40, 0) = 0.
                top = Math.max(child.getTop() - (startsGroup(position) ? header.getHeight() : 0), parent.getPaddingTop());
                View next = firstChildOfNextGroup(parent, i, adapter.getHeaderId(position));
                if (next != null) {
                    // This is where the next group's header begins: the top of that group's first
                    // row minus that group's header height.
                    int nextTop = next.getTop() - getHeader(parent, parent.getChildAdapterPosition(next)).getHeight();
                    // Pushes the pinned header up so that its bottom meets the next header. With
                    // the next row at 100 and both headers 40 high, nextTop is 60, so top is at
                    // most 20.
                    top = Math.min(top, nextTop - header.getHeight());
                }
            } else if (startsGroup(position)) {
                // Later group starts draw their header in the gap that getItemOffsets left above
                // them.
                top = child.getTop() - header.getHeight();
            } else {
                continue;
            }
            // Save and restore keep this translation from leaking into the next header or into
            // other drawing on the same canvas.
            canvas.save();
            // Headers are laid out at (0,0) in getHeader, so the translation alone places them;
            // the left padding matches the width spec, which subtracted the horizontal padding.
            canvas.translate(parent.getPaddingLeft(), top);
            header.draw(canvas);
            canvas.restore();
        }
    }

    private boolean startsGroup(int position) {
        // Ids are compared with the previous row, so two separate runs with the same id each count
        // as a group start, yet they share one cached view.
        return position == 0 || adapter.getHeaderId(position) != adapter.getHeaderId(position - 1);
    }

    private View firstChildOfNextGroup(RecyclerView parent, int from, long headerId) {
        // Finds the first visible row after index from whose id differs; returns null when the
        // rest of the screen belongs to the same group.
        for (int i = from + 1; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position != RecyclerView.NO_POSITION && adapter.getHeaderId(position) != headerId) {
                return child;
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    private View getHeader(RecyclerView parent, int position) {
        long headerId = adapter.getHeaderId(position);
        View header = headerViews.get(headerId);
        if (header == null) {
            RecyclerView.ViewHolder holder = adapter.onCreateHeaderViewHolder(parent);
            // The header is bound with the position that first requested this id; later rows of
            // the group do not rebind it.
            adapter.onBindHeaderViewHolder(holder, position);
            header = holder.itemView;
            ViewGroup.LayoutParams lp = header.getLayoutParams();
            // A freshly created header may have no layout params; full width and wrap-content
            // height are set so that measuring has values to read.
            if (lp == null) {
                lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                header.setLayoutParams(lp);
            }
            // Width is exact to the list minus its horizontal padding (through
            // getChildMeasureSpec); height is unspecified, so the header takes its natural height.
            int widthSpec = View.MeasureSpec.makeMeasureSpec(parent.getWidth(), View.MeasureSpec.EXACTLY);
            int heightSpec = View.MeasureSpec.makeMeasureSpec(parent.getHeight(), View.MeasureSpec.UNSPECIFIED);
            header.measure(
                    ViewGroup.getChildMeasureSpec(widthSpec, parent.getPaddingLeft() + parent.getPaddingRight(), lp.width),
                    ViewGroup.getChildMeasureSpec(heightSpec, parent.getPaddingTop() + parent.getPaddingBottom(), lp.height));
            // The header is never added to the list, so it is laid out here by hand. Without this,
            // getHeight stays 0, getItemOffsets reserves no space and draw paints nothing.
            header.layout(0, 0, header.getMeasuredWidth(), header.getMeasuredHeight());
            headerViews.put(headerId, header);
        }
        return header;
    }
}
