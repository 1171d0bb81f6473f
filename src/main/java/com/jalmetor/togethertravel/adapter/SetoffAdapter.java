/*
 * Fills ListView rows from the caller's activity list: getView inflates a row only when no
 * recycled one is given, then binds its image and title again.
 */
package com.jalmetor.togethertravel.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalmetor.togethertravel.R;
import com.jalmetor.togethertravel.entity.SetoffListBean;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * 同城游活动列表：每行一张活动图和活动标题，点击由调用方处理
 */
public class SetoffAdapter extends BaseAdapter {

    private Context context;
    private List<SetoffListBean.DataBean> list;

    public SetoffAdapter(Context context, List<SetoffListBean.DataBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public SetoffListBean.DataBean getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.setoff_item, parent, false);
        }
        SetoffListBean.DataBean data = list.get(position);
        // Looked up on every bind, since no holder is kept in the row's tag.
        ImageView image = (ImageView) convertView.findViewById(R.id.image);
        if (!TextUtils.isEmpty(data.getActivity_image())) {
            // Picasso loads the picture asynchronously into this view; a new request for the same
            // ImageView replaces the one started for the row's earlier item.
            Picasso.with(context).load(data.getActivity_image()).into(image);
        } else {
            // An empty image URL clears the picture, so a reused row does not keep the previous
            // activity's image.
            image.setImageDrawable(null);
        }
        ((TextView) convertView.findViewById(R.id.title)).setText(data.getActivity_title());
        return convertView;
    }
}
