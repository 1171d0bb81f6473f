/*
 * Renders each crowdfunding tier as a ListView row with title, price and payback, caching the
 * three text views in a ViewHolder set as the row's tag, so recycled rows skip the lookups.
 */
package com.jalmetor.togethertravel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jalmetor.togethertravel.R;
import com.jalmetor.togethertravel.entity.ZcBean;

import java.util.List;

/**
 * 发布约伴时填写的众筹档位. The list is the caller's own: it adds, replaces and removes items and
 * then calls notifyDataSetChanged.
 */
public class ZCAdapter extends BaseAdapter {

    private Context context;
    private List<ZcBean> list;

    public ZCAdapter(Context context, List<ZcBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // The count follows the shared list at once, but the ListView only asks again after
        // notifyDataSetChanged.
        return list.size();
    }

    @Override
    public ZcBean getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder vh;
        if (convertView == null) {
            // With no parent, the root's XML width and height are not applied, and the ListView
            // supplies its own layout params.
            convertView = LayoutInflater.from(context).inflate(R.layout.zc_adapter_item, null);
            vh = new ViewHolder();
            vh.title = (TextView) convertView.findViewById(R.id.title);
            vh.price = (TextView) convertView.findViewById(R.id.price);
            vh.payback = (TextView) convertView.findViewById(R.id.payback);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }
        ZcBean data = list.get(position);
        vh.title.setText(data.getTitle());
        // The price is prefixed with a yuan sign; for example, a price of "50" shows "¥50".
        vh.price.setText("¥" + data.getPric());
        vh.payback.setText(data.getPayback());
        return convertView;
    }

    class ViewHolder {
        TextView title;
        TextView price;
        TextView payback;
    }
}
