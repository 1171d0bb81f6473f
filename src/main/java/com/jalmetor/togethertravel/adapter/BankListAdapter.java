/*
 * Backs a ListView of withdrawal methods by reading the caller's list in place and giving each
 * entry one inflated row that shows only its type name.
 */
package com.jalmetor.togethertravel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jalmetor.togethertravel.R;
import com.jalmetor.togethertravel.entity.BankListBean;

import java.util.List;

/**
 * 提现方式 list of BankListActivity: one row per withdrawal method.
 */
public class BankListAdapter extends BaseAdapter {

    private Context context;
    private List<BankListBean.DataBean> list;

    public BankListAdapter(Context context, List<BankListBean.DataBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so no rows are drawn; getItem and getView are only called
        // for positions below this count, so they need no null check.
        return list == null ? 0 : list.size();
    }

    @Override
    public BankListBean.DataBean getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Rows are inflated once and then reused through convertView, and the name is set on
            // every call, so a reused row never keeps the text of an earlier entry.
            convertView = LayoutInflater.from(context).inflate(R.layout.banklist_item, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.name)).setText(list.get(position).getType_name());
        return convertView;
    }
}
