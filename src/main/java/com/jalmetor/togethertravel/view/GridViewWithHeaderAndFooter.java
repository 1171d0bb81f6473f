/*
 * Places header views above the caller's items by wrapping the caller's adapter. HeaderAdapter
 * puts headers.size() times columns cells first, then hands shifted positions to the caller's
 * adapter. Each header row is a FullWidthLayout in its first cell, followed by Filler cells that
 * match its height. performItemClick subtracts the header cells, onMeasure reloads when the column
 * count changes the header cell total, and the wrapper forwards the caller's data-change
 * notifications.
 */
package com.jalmetor.togethertravel.view;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * GridView with header views above the grid, each across the full width.
 * Headers must be added before setAdapter. A header takes one row of the grid: its first cell
 * holds the header at full width, the other cells of that row are invisible fillers of the same
 * height. Item clicks report the position in the caller's adapter (header cells not counted).
 */
public class GridViewWithHeaderAndFooter extends GridView {

    /**
     * Wrapped headers in the order they were added; header i fills grid row i.
     */
    private final List<FullWidthLayout> headers = new ArrayList<>();
    private HeaderAdapter headerAdapter;

    public GridViewWithHeaderAndFooter(Context context) {
        super(context);
    }

    public GridViewWithHeaderAndFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GridViewWithHeaderAndFooter(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void addHeaderView(View v) {
        FullWidthLayout container = new FullWidthLayout(getContext());
        // v gets a parent here, so the same view cannot be added as a header twice.
        container.addView(v);
        headers.add(container);
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // Without headers the caller's adapter is used directly and headerCells() is 0, so click
        // positions pass through unchanged.
        if (headers.isEmpty()) {
            headerAdapter = null;
            super.setAdapter(adapter);
        } else {
            headerAdapter = new HeaderAdapter(adapter);
            super.setAdapter(headerAdapter);
        }
    }

    @Override
    public boolean performItemClick(View view, int position, long id) {
        int cells = headerCells();
        // Taps on header or filler cells are swallowed. e.g. with 1 header and 3 columns, position
        // 4 reaches the listener as 1.
        if (position < cells) {
            return false;
        }
        return super.performItemClick(view, position - cells, id);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // With auto_fit the column count is known only now; the header rows follow it.
        if (headerAdapter != null && headerAdapter.cells != headerCells()) {
            headerAdapter.notifyDataSetChanged();
        }
    }

    private int columns() {
        // A floor of 1 keeps the division and modulo in getView working when getNumColumns reports
        // a value below 1.
        return Math.max(1, getNumColumns());
    }

    private int headerCells() {
        // e.g. 2 headers on a 3-column grid take 6 cells; before setAdapter with headers, none.
        return headerAdapter == null ? 0 : headers.size() * columns();
    }

    /**
     * Holds a header and measures it at the grid's full inner width.
     */
    private class FullWidthLayout extends FrameLayout {

        FullWidthLayout(Context context) {
            super(context);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // Uses the grid's own measured width minus its padding, instead of the narrow cell
            // width the grid offers.
            int width = GridViewWithHeaderAndFooter.this.getMeasuredWidth()
                    - GridViewWithHeaderAndFooter.this.getPaddingLeft()
                    - GridViewWithHeaderAndFooter.this.getPaddingRight();
            // Before the grid has a measured width the result is 0 or less, and the offered spec
            // is used as it is.
            if (width > 0) {
                widthMeasureSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
            }
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    /**
     * Invisible cell beside a header, as high as the header, so the next row starts below it.
     */
    private static class Filler extends View {
        private final View header;

        Filler(Context context, View header) {
            super(context);
            this.header = header;
            setVisibility(INVISIBLE);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // Takes the cell's width but the header's height, so this measure depends on the
            // header having been measured first.
            setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), header.getMeasuredHeight());
        }
    }

    private class HeaderAdapter extends BaseAdapter {
        private final ListAdapter adapter;
        /**
         * Header cells counted when the grid last asked for the count.
         */
        int cells;

        HeaderAdapter(ListAdapter adapter) {
            this.adapter = adapter;
            adapter.registerDataSetObserver(new DataSetObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }

                @Override
                public void onInvalidated() {
                    notifyDataSetInvalidated();
                }
            });
        }

        @Override
        public int getCount() {
            // Stored so onMeasure can tell whether the column count has changed since.
            cells = headerCells();
            return cells + adapter.getCount();
        }

        @Override
        public Object getItem(int position) {
            int cells = headerCells();
            return position < cells ? null : adapter.getItem(position - cells);
        }

        @Override
        public long getItemId(int position) {
            int cells = headerCells();
            return position < cells ? -1 : adapter.getItemId(position - cells);
        }

        @Override
        public boolean hasStableIds() {
            return adapter.hasStableIds();
        }

        @Override
        public boolean areAllItemsEnabled() {
            // Header and filler cells are disabled, so not every item is enabled.
            return false;
        }

        @Override
        public boolean isEnabled(int position) {
            int cells = headerCells();
            // Header and filler positions are never enabled; other positions follow the caller's
            // adapter.
            return position >= cells && adapter.isEnabled(position - cells);
        }

        @Override
        public int getViewTypeCount() {
            return adapter.getViewTypeCount();
        }

        @Override
        public int getItemViewType(int position) {
            int cells = headerCells();
            // ITEM_VIEW_TYPE_IGNORE keeps header and filler views out of recycling, so a header
            // container is never handed to the caller's adapter as convertView.
            return position < cells ? AdapterView.ITEM_VIEW_TYPE_IGNORE : adapter.getItemViewType(position - cells);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            int cells = headerCells();
            if (position >= cells) {
                return adapter.getView(position - cells, convertView, parent);
            }
            // position / columns picks the header row, and position % columns picks the cell
            // within it; e.g. with 3 columns, position 4 is header 1, cell 1, which is a filler.
            FullWidthLayout header = headers.get(position / columns());
            if (position % columns() == 0) {
                return header;
            }
            // A new Filler is made on each call, because the ignored view type means fillers are
            // never recycled.
            return new Filler(getContext(), header);
        }
    }
}
