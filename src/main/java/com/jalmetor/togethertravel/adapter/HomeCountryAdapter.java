/*
 * Feeds a grid from the caller's list without copying it, so the caller must call
 * notifyDataSetChanged after changing the list; getItem returns the typed destination so a click
 * handler can read it by position.
 */
package com.jalmetor.togethertravel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jalmetor.togethertravel.R;
import com.jalmetor.togethertravel.entity.DestinationListBean;

import java.util.List;

/**
 * 首页目的地格子：每格一个目的地的中文名和英文名，点击由调用方处理
 */
public class HomeCountryAdapter extends BaseAdapter {

    private Context context;
    private List<DestinationListBean.DataBean> list;

    public HomeCountryAdapter(Context context, List<DestinationListBean.DataBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // Requires a non-null list; a null one throws here.
        return list.size();
    }

    @Override
    public DestinationListBean.DataBean getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Cells are reused through convertView, and both labels are rewritten on every call,
            // so a reused cell never shows an earlier destination.
            convertView = LayoutInflater.from(context).inflate(R.layout.homecountry_item, parent, false);
        }
        DestinationListBean.DataBean data = list.get(position);
        ((TextView) convertView.findViewById(R.id.name)).setText(data.getDestination_name());
        ((TextView) convertView.findViewById(R.id.ename)).setText(data.getDestination_ename());
        return convertView;
    }
}
