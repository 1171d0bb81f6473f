/*
 * Shows the members of a yueban as small avatars in a RecyclerView. Each item loads the member's
 * image through YuebanDetailActivity.loadImage, shows the vicon badge only when is_realname is
 * "200", and opens the member's PersonHomeActivity on tap. Both the image load and the transition
 * override cast context to YuebanDetailActivity, so the adapter has to be created with that
 * activity.
 */
package com.jalmetor.togethertravel.adapter;

import android.content.Context;
import android.content.Intent;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jalmetor.togethertravel.R;
import com.jalmetor.togethertravel.activity.PersonHomeActivity;
import com.jalmetor.togethertravel.entity.YuebanMembersBean;
import com.jalmetor.togethertravel.newactivity.YuebanDetailActivity;
import com.jalmetor.togethertravel.view.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class YueMemberRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The empty default is overwritten by the constructor, so the caller's list is shown directly,
     * and the caller has to notify the adapter after changing it.
     */
    List<YuebanMembersBean.DataBean.MemberListBean> list = new ArrayList<>();
    Context context;

    public YueMemberRecyclerAdapter(Context context, List<YuebanMembersBean.DataBean.MemberListBean> list) {
        this.context = context;
        this.list = list;
    }


    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.avatar)
        CircleImageView avatar;
        @Bind(R.id.vicon)
        ImageView vicon;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent, so the item root's layout params are not applied.
        View view = LayoutInflater.from(context).inflate(R.layout.avatar_small, null);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Final so the click listener opens the member bound here; each rebind replaces the
        // listener.
        final YuebanMembersBean.DataBean.MemberListBean data = list.get(position);
        ViewHolder viewHolder = (ViewHolder) holder;
        ((YuebanDetailActivity)context).loadImage(data.getPeople_image(), viewHolder.avatar);
        viewHolder.avatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, PersonHomeActivity.class);
                intent.putExtra("userId", data.getPeople_id());
                context.startActivity(intent);
                ((YuebanDetailActivity) context).overridePendingTransition(
                        R.anim.out_from_left, R.anim.in_from_right);
            }
        });
        // Visibility is set in both branches, so a recycled holder never keeps an earlier member's
        // badge.
        if (data.getIs_realname().equals("200")) {
            viewHolder.vicon.setVisibility(View.VISIBLE);
        } else {
            viewHolder.vicon.setVisibility(View.GONE);
        }
    }


    @Override
    public int getItemCount() {
        return list.size();
    }

}
