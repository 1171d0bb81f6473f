package com.alnora.android.lib.adapter.expand;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * An adapter whose rows are grouped under headers: rows with the same header id share one header,
 * shown above the group's first row and kept at the top while the group is scrolled.
 */
public interface StickyRecyclerHeadersAdapter<VH extends RecyclerView.ViewHolder> {

    /**
     * Header id of the row at the given position; rows of one group have the same id.
     */
    long getHeaderId(int position);

    /**
     * The decoration calls this only once per header id and keeps the view until
     * invalidateHeaders.
     */
    VH onCreateHeaderViewHolder(ViewGroup parent);

    /**
     * The position is the first row with this header id that the decoration met, so bind only from
     * data the whole group shares.
     */
    void onBindHeaderViewHolder(VH holder, int position);

    /**
     * The number of rows, not headers.
     */
    int getItemCount();
}
