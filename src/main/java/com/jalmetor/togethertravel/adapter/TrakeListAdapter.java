/*
 * Lists crowdfunding entries for one yuebanid, each row showing title, price and payback text with
 * a follow button. getView reuses rows through a ButterKnife-bound ViewHolder. Every follow button
 * opens TrakeActivity with the row position plus the yuebanid, avatar and name given to the
 * constructor. add appends further items and refreshes the list.
 */
package com.jalmetor.togethertravel.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jalmetor.togethertravel.R;
import com.jalmetor.togethertravel.entity.TrakeListBean;
import com.jalmetor.togethertravel.newactivity.TrakeActivity;

import java.util.ArrayList;
import java.util.List;

public class TrakeListAdapter extends BaseAdapter {
    private Context context;
    private List<TrakeListBean.DataBean> list = new ArrayList<>();
    private String yuebanid;
    private String avatar;
    private String name;
    public TrakeListAdapter(Context context, List<TrakeListBean.DataBean> list, String yuebanid,String avatar,String name) {
        this.context = context;
        // Stores the caller's list itself, so add also appends to that caller-owned list.
        this.list = list;
        this.yuebanid = yuebanid;
        this.avatar=avatar;
        this.name=name;
    }
    public void add(List<TrakeListBean.DataBean> list){
        // New items go after the existing ones, so positions already handed out stay valid;
        // notifyDataSetChanged makes the ListView call getView again.
        this.list.addAll(list);
        notifyDataSetChanged();
    }
    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final TrakeListBean.DataBean data = list.get(position);
        ViewHolder vh = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.trakelist_item, null);
            vh = new ViewHolder(convertView);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }
        vh.title.setText(data.getCrowdfunding_title());
        vh.price.setText(data.getCrowdfunding_price());
        vh.content.setText(data.getCrowdfunding_payback());
        vh.follow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, TrakeActivity.class);
                // position is the row's index in this adapter's list at the time the row was
                // bound.
                intent.putExtra("position", position);
                intent.putExtra("yuebanid", yuebanid);
                intent.putExtra("avatar",avatar);
                intent.putExtra("name",name);
                context.startActivity(intent);
            }
        });
        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.title)
        TextView title;
        @Bind(R.id.price)
        TextView price;
        @Bind(R.id.pricell)
        LinearLayout pricell;
        @Bind(R.id.content)
        TextView content;
        @Bind(R.id.follow)
        Button follow;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
