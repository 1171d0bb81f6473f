/*
 * Binds privilege services into ListView rows, caching the three child views in a ViewHolder kept
 * as the row's tag, so findViewById runs only once per inflated row. Every bind sets the picture,
 * description and price, and clears the picture when a service has none, so recycled rows carry
 * nothing over.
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
import com.jalmetor.togethertravel.entity.GetPrivilegeBean;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * 特权服务 list of PrerogativeActivity: picture, description and price in points.
 */
public class PrerogativeAdapter extends BaseAdapter {

    private Context context;
    private List<GetPrivilegeBean.DataBean> list;

    public PrerogativeAdapter(Context context, List<GetPrivilegeBean.DataBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list means no rows; getItem and getView are only reached for positions below this
        // count.
        return list == null ? 0 : list.size();
    }

    @Override
    public GetPrivilegeBean.DataBean getItem(int position) {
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
            convertView = LayoutInflater.from(context).inflate(R.layout.prerogative_item, parent, false);
            holder = new ViewHolder();
            holder.image = (ImageView) convertView.findViewById(R.id.image);
            holder.intro = (TextView) convertView.findViewById(R.id.intro);
            holder.price = (TextView) convertView.findViewById(R.id.price);
            convertView.setTag(holder);
        } else {
            // A recycled row always carries a holder, because every newly inflated row is tagged
            // in the branch above.
            holder = (ViewHolder) convertView.getTag();
        }
        GetPrivilegeBean.DataBean data = list.get(position);
        if (!TextUtils.isEmpty(data.getService_image())) {
            Picasso.with(context).load(data.getService_image()).into(holder.image);
        } else {
            // Without this, a reused row would keep the previous service's picture.
            holder.image.setImageDrawable(null);
        }
        holder.intro.setText(data.getService_introduction());
        // The price is turned into text by concatenation; for example, a price of 300 shows "300
        // 积分".
        holder.price.setText(data.getService_price() + " 积分");
        return convertView;
    }

    class ViewHolder {
        ImageView image;
        TextView intro;
        TextView price;
    }
}
