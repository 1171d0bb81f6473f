/*
 * Feeds a ListView with saved-item rows, one for each CollectionListBean.DataBean. getView
 * inflates myfav_item only when no recycled view is passed in, finds the six child views by hand,
 * and keeps them in a ViewHolder stored in the view tag. It then fills the image, date, title,
 * count, price and a kind label picked from the collect type code. remove deletes one entry by
 * position and redraws the list.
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
import com.jalmetor.togethertravel.entity.CollectionListBean;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class MyFavAdapter extends BaseAdapter {

    private Context context;
    private List<CollectionListBean.DataBean> list = new ArrayList<>();


    public MyFavAdapter(Context context, List<CollectionListBean.DataBean> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * The position must be between 0 and getCount()-1; the list is the caller's own, so the
     * caller's list loses the entry too.
     */
    public void remove(int position) {
        list.remove(position);
        MyFavAdapter.this.notifyDataSetChanged();

    }
    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public CollectionListBean.DataBean getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        ViewHolder holder;

        // The findViewById lookups run only when a row view is first inflated; recycled views
        // return the same holder from their tag.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.myfav_item,null);
            holder = new ViewHolder();
            holder.date = (TextView) view.findViewById(R.id.date);
            holder.image = (ImageView) view.findViewById(R.id.image);
            holder.intro = (TextView) view.findViewById(R.id.intro);
            holder.num = (TextView) view.findViewById(R.id.num);
            holder.kind = (TextView) view.findViewById(R.id.kind);
            holder.price = (TextView) view.findViewById(R.id.price);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        // The item is read after the holder is ready, so every field below is written on either a
        // new or a recycled row.
        CollectionListBean.DataBean data = list.get(i);

        // A load starts only for a non-empty URL; with an empty one, Picasso is not called and the
        // ImageView is not touched.
        if (!TextUtils.isEmpty(data.getCollect_image())) {
            Picasso.with(context).load(data.getCollect_image()).into(holder.image);
        }
        holder.date.setText(data.getCollect_date());
        holder.intro.setText(data.getCollect_title());
        holder.num.setText(data.getCollect_num());
        holder.price.setText(data.getCollect_price());

        // Each code from "1" to "4" sets its own label, and any other code sets nothing; the empty
        // check comes first because equals on a null code would throw.
        if (!TextUtils.isEmpty(data.getCollect_type())){
            if (data.getCollect_type().equals("1")){
                holder.kind.setText("定制游");
            }
            if (data.getCollect_type().equals("2")){
                holder.kind.setText("自由行");
            }
            if (data.getCollect_type().equals("3")){
                holder.kind.setText("签证");
            }
            if (data.getCollect_type().equals("4")){
                holder.kind.setText("同城游");
            }
        }

        return view;
    }

    /**
     * Holds the six child views found when the row is first inflated, so later binds can skip the
     * lookups.
     */
    class ViewHolder {

        ImageView image;
        TextView date;
        TextView intro;
        TextView num;
        TextView kind;
        TextView price;


    }
}
