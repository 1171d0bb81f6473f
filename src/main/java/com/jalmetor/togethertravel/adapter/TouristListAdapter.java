/*
 * Lists the travellers of one order in a ListView, using a ViewHolder stored as each row's tag, so
 * the five text views are found once per inflated row and rewritten on every bind.
 */
package com.jalmetor.togethertravel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jalmetor.togethertravel.R;
import com.jalmetor.togethertravel.entity.OrderDetailBean;

import java.util.ArrayList;

/**
 * Travellers of an order (TouristListActivity). The list may be null (no travellers passed).
 */
public class TouristListAdapter extends BaseAdapter {

    private Context context;
    private ArrayList<OrderDetailBean.DataBean.TouristsInformationBean> list;

    public TouristListAdapter(Context context, ArrayList<OrderDetailBean.DataBean.TouristsInformationBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list reports zero rows, so the ListView never calls getItem or getView, and those
        // methods need no null check.
        return list == null ? 0 : list.size();
    }

    @Override
    public OrderDetailBean.DataBean.TouristsInformationBean getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.touristlist_item, parent, false);
            holder = new ViewHolder();
            holder.name = (TextView) convertView.findViewById(R.id.name);
            holder.tel = (TextView) convertView.findViewById(R.id.tel);
            holder.card = (TextView) convertView.findViewById(R.id.card);
            holder.passport = (TextView) convertView.findViewById(R.id.passport);
            holder.email = (TextView) convertView.findViewById(R.id.email);
            // The tag links the row to its holder; the else branch relies on every recycled row
            // having been tagged here.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        OrderDetailBean.DataBean.TouristsInformationBean data = list.get(position);
        holder.name.setText(data.getTourist_name());
        // Each field gets a fixed label; a null field is concatenated as the text "null", for
        // example "手机号：null".
        holder.tel.setText("手机号：" + data.getTourist_tel());
        holder.card.setText("身份证：" + data.getTourist_card());
        holder.passport.setText("护照：" + data.getTourist_passport());
        holder.email.setText("邮箱：" + data.getTourist_email());
        return convertView;
    }

    class ViewHolder {
        TextView name;
        TextView tel;
        TextView card;
        TextView passport;
        TextView email;
    }
}
