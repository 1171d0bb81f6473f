package com.alnora.android.lib.adapter;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A RecyclerView adapter over its own list of items; subclasses create and bind the rows.
 */
public abstract class BaseAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    private final List<T> items = new ArrayList<>();

    /**
     * Appends the given items and refreshes the list.
     */
    public void addAll(List<T> list) {
        // The given list must not be null. Its items are appended after the current ones.
        items.addAll(list);
        // Refreshes every row, not only the appended range.
        notifyDataSetChanged();
    }

    /**
     * Removes every item and refreshes the list.
     */
    public void clear() {
        items.clear();
        notifyDataSetChanged();
    }

    public T getItem(int position) {
        // Throws for a position outside 0 to getItemCount() - 1.
        return items.get(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
