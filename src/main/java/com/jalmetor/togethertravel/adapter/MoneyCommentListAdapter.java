/*
 * Feeds a ListView with comment rows, one for each MoneyCommentList.DataBean in the list. getView
 * inflates a travelcricledetail_item row only when no recycled view is passed in, and keeps the
 * row's holder in the view tag. It then fills the avatar, nickname, time, content and a verified
 * icon from the item at that position. Tapping the avatar opens PersonHomeActivity for the
 * commenter with a custom transition, so the context must be a HaveMoneyDetailActivity. remove
 * drops one comment and redraws the list.
 */
package com.jalmetor.togethertravel.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jalmetor.togethertravel.R;
import com.jalmetor.togethertravel.activity.PersonHomeActivity;
import com.jalmetor.togethertravel.activity.promising.HaveMoneyDetailActivity;
import com.jalmetor.togethertravel.entity.MoneyCommentList;
import com.jalmetor.togethertravel.view.CircleImageView;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

/**
 * 赞助详情的评论列表
 */
public class MoneyCommentListAdapter extends BaseAdapter {

    private Context context;
    /**
     * The constructor replaces this list with the caller's list without copying it, so remove also
     * changes the caller's list.
     */
    private List<MoneyCommentList.DataBean> list = new ArrayList<>();


    public MoneyCommentListAdapter(Context context, List<MoneyCommentList.DataBean> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * The position must be between 0 and getCount()-1, or the list throws
     * IndexOutOfBoundsException; after removal, later comments move up by one place when the list
     * redraws.
     */
    public void remove(int position) {
        list.remove(position);
        MoneyCommentListAdapter.this.notifyDataSetChanged();

    }
    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public MoneyCommentList.DataBean getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The id is the position itself, so after a remove the same comment can get a different
        // id.
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {

        final MoneyCommentList.DataBean data = list.get(i);

        // The holder type is YuebanCommentListAdapter.ViewHolder, which also supplies the vicon
        // view used further down.
        YuebanCommentListAdapter.ViewHolder holder;

        if (view == null) {
            // Inflating with a null parent ignores the layout params of the row's root; because
            // views are recycled, inflation and view lookup happen once per row view, not once per
            // bind.
            view = LayoutInflater.from(context).inflate(R.layout.travelcricledetail_item, null);
            holder = new YuebanCommentListAdapter.ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (YuebanCommentListAdapter.ViewHolder) view.getTag();
        }

        // With no avatar URL no load is started; any pending load is cancelled and the
        // recycled picture is cleared.
        if (!TextUtils.isEmpty(data.getComment_user_avatar())) {
            Picasso.with(context).load(data.getComment_user_avatar()).into(holder.avatar);
        } else {
            Picasso.with(context).cancelRequest(holder.avatar);
            holder.avatar.setImageDrawable(null);
        }

        // The listener is set again on every bind so that a recycled avatar opens the profile of
        // the comment it now shows, passed as the userId extra.
        holder.avatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent it = new Intent(context, PersonHomeActivity.class);
                it.putExtra("userId", data.getComment_user_id());
                context.startActivity(it);
                ((HaveMoneyDetailActivity) context).overridePendingTransition(R.anim.out_from_left, R.anim.in_from_right);
            }
        });

        holder.name.setText(data.getComment_user_nickname());
        holder.date.setText(data.getComment_time());
        holder.content.setText(data.getComment_content());

        // Only the exact string "200" shows the verified icon, and the else branch hides it again
        // on recycled rows; a null value here throws NullPointerException.
        if (data.getIs_realname().equals("200")) {
            holder.vicon.setVisibility(View.VISIBLE);
        } else {
            holder.vicon.setVisibility(View.GONE);
        }

        return view;
    }

    /**
     * Looks up the four bound views by id through ButterKnife as soon as it is constructed.
     */
    static class ViewHolder {
        @Bind(R.id.avatar)
        CircleImageView avatar;
        @Bind(R.id.name)
        TextView name;
        @Bind(R.id.date)
        TextView date;
        @Bind(R.id.content)
        TextView content;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
