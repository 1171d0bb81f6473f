/*
 * Binds cities to a RecyclerView with sticky letter headers: the constructor copies the items into
 * the base adapter, onBindViewHolder shows each name and passes taps to an optional listener, and
 * the header methods group rows by the first character of each sort letter. Rows that share a
 * first letter form one header group only when they sit next to each other, so the list order
 * decides the grouping and what an index jump lands on.
 */
package com.jalmetor.togethertravel.adapter;

import android.content.Context;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alnora.android.lib.adapter.BaseAdapter;
import com.alnora.android.lib.adapter.expand.StickyRecyclerHeadersAdapter;
import com.jalmetor.togethertravel.R;
import com.jalmetor.togethertravel.entity.CityListBean;

import telvinia.widget.IndexAdapter;

import java.util.List;

/**
 * 城市列表适配器：按首字母分组（吸顶字母头），第 0 行是定位城市（分组字母 "%"）
 */
public class CityAdapter extends BaseAdapter<CityListBean.CityBean, CityAdapter.CityViewHolder> implements StickyRecyclerHeadersAdapter<RecyclerView.ViewHolder>, IndexAdapter {

    private Context context;
    /**
     * Null until setOnItemClickListener is called; taps are ignored while it is null.
     */
    private MyOnItemClickListner listener;

    /**
     * The fragment argument is not kept; only the context, used to inflate rows, and the items are
     * stored.
     */
    public CityAdapter(Fragment fragment, Context context, List<CityListBean.CityBean> list) {
        this.context = context;
        addAll(list);
    }

    public void setOnItemClickListener(MyOnItemClickListner listener) {
        this.listener = listener;
    }

    public interface MyOnItemClickListner {
        void onItemClick(View view, int position);
    }

    @Override
    public CityViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CityViewHolder(LayoutInflater.from(context).inflate(R.layout.city_item, parent, false));
    }

    @Override
    public void onBindViewHolder(final CityViewHolder holder, int position) {
        holder.name.setText(getItem(position).getName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    // The position is read when the tap happens rather than when the row was
                    // bound, so the listener gets the row's current place after items shift; it
                    // can be NO_POSITION (-1) while the row is being removed.
                    listener.onItemClick(view, holder.getAdapterPosition());
                }
            }
        });
    }

    /**
     * City rows do not swipe open, so there is no opened row to close.
     */
    public void closeOpenedSwipeItemLayoutWithAnim() {
    }

    /**
     * First position whose sort letter starts with section, or -1 when none does.
     */
    public int getPositionForSection(char section) {
        for (int i = 0; i < getItemCount(); i++) {
            // Only the sort letter's first character, upper-cased, is compared, so section 'B'
            // finds the first row sorted under "b" or "B"; the scan is linear over all items.
            if (getItem(i).getSorletter().toUpperCase().charAt(0) == section) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public long getHeaderId(int position) {
        // The id is the char code of the first sort letter, not upper-cased, so the location row's
        // "%" gives id 37, and "a" and "A" would head separate groups.
        return getItem(position).getSorletter().charAt(0);
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        // An anonymous subclass is needed because RecyclerView.ViewHolder is abstract; the header
        // layout's root must be a TextView, since the bind step below casts itemView to one.
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.contact_header, parent, false)) {
        };
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {
        TextView textView = (TextView) holder.itemView;
        String letter = String.valueOf(getItem(position).getSorletter().charAt(0));
        // For example, a row sorted under "%" gets the header "当前定位", while one sorted under "S"
        // gets "S".
        textView.setText(letter.equals("%") ? "当前定位" : letter);
    }

    static class CityViewHolder extends RecyclerView.ViewHolder {
        TextView name;

        CityViewHolder(View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(R.id.name);
        }
    }
}
