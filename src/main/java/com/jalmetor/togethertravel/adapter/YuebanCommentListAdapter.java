/*
 * Binds comments to ListView rows through a static ViewHolder built from the row view and kept as
 * its tag. Each bind sets the commenter's avatar, name, time, text and real-name badge, and gives
 * the avatar a click that opens that commenter's PersonHomeActivity; remove edits the caller's
 * list and refreshes.
 */
package com.jalmetor.togethertravel.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalmetor.togethertravel.R;
import com.jalmetor.togethertravel.activity.PersonHomeActivity;
import com.jalmetor.togethertravel.entity.YuebanCommentListBean;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * 约伴详情的评论列表. The ViewHolder is also used by MoneyCommentListAdapter on the same row layout.
 */
public class YuebanCommentListAdapter extends BaseAdapter {

    private Context context;
    private List<YuebanCommentListBean.DataBean> list;

    public YuebanCommentListAdapter(Context context, List<YuebanCommentListBean.DataBean> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * Works on the list passed to the constructor, so the caller's list loses the item too; an
     * out-of-range position throws from List.remove.
     */
    public void remove(int position) {
        list.remove(position);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public YuebanCommentListBean.DataBean getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        final YuebanCommentListBean.DataBean data = list.get(position);
        ViewHolder holder;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.travelcricledetail_item, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        if (!TextUtils.isEmpty(data.getComment_user_avatar())) {
            Picasso.with(context).load(data.getComment_user_avatar()).into(holder.avatar);
        } else {
            // Any load still running for a reused row is cancelled first; otherwise it could
            // finish later and put the previous commenter's picture back over the cleared view.
            Picasso.with(context).cancelRequest(holder.avatar);
            holder.avatar.setImageDrawable(null);
        }
        // A new listener is set on every bind and replaces the one from the row's previous
        // comment, so a reused row opens the profile of the comment it now shows; data is final so
        // this listener can capture it.
        holder.avatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent it = new Intent(context, PersonHomeActivity.class);
                // The profile screen receives the commenter's id under the key "userId".
                it.putExtra("userId", data.getComment_user_id());
                context.startActivity(it);
            }
        });
        holder.name.setText(data.getComment_user_nickname());
        holder.date.setText(data.getComment_time());
        holder.content.setText(data.getComment_content());
        // The badge shows only when is_realname is exactly the string "200"; any other value,
        // including null, hides it.
        holder.vicon.setVisibility("200".equals(data.getIs_realname()) ? View.VISIBLE : View.GONE);
        return view;
    }

    static class ViewHolder {
        ImageView avatar;
        TextView name;
        TextView date;
        TextView content;
        ImageView vicon;

        ViewHolder(View view) {
            avatar = (ImageView) view.findViewById(R.id.avatar);
            name = (TextView) view.findViewById(R.id.name);
            date = (TextView) view.findViewById(R.id.date);
            content = (TextView) view.findViewById(R.id.content);
            vicon = (ImageView) view.findViewById(R.id.vicon);
        }
    }
}
