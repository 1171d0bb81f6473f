/*
 * Feeds a RecyclerView with a small avatar cell for each member in the list. onCreateViewHolder
 * inflates an avatar_small cell, and onBindViewHolder loads that member's image through the
 * hosting HaveMoneyDetailActivity, attaches a click that opens PersonHomeActivity, and shows or
 * hides the verified icon. Because of these casts, the context must be a HaveMoneyDetailActivity.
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
import com.jalmetor.togethertravel.activity.promising.HaveMoneyDetailActivity;
import com.jalmetor.togethertravel.entity.MoneyLikeListBean;
import com.jalmetor.togethertravel.view.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 参加赞助用户的头像列表
 */
public class MoneyMemberRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The constructor replaces this list with the caller's list without copying it, so the caller
     * must notify the adapter after changing that list.
     */
    List<MoneyLikeListBean.DataBean.MemberListBean> list = new ArrayList<>();
    Context context;

    public MoneyMemberRecyclerAdapter(Context context, List<MoneyLikeListBean.DataBean.MemberListBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {

        // The cell is inflated with a null parent, so the root layout params in avatar_small are
        // not applied.
        View view = LayoutInflater.from(context).inflate(R.layout.avatar_small, null);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {

        final MoneyLikeListBean.DataBean.MemberListBean data = list.get(i);

        // The cast works because onCreateViewHolder always returns this class's ViewHolder; the
        // next line leaves image loading, including what happens with an empty URL, to the
        // activity's loadImage.
        ViewHolder viewHolder = (ViewHolder) holder;

        ((HaveMoneyDetailActivity) context).loadImage(data.getUser_image(), viewHolder.avatar);

        // The listener is set again on every bind so that a reused cell opens the profile of the
        // member it now shows.
        viewHolder.avatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent it = new Intent(context, PersonHomeActivity.class);
                it.putExtra("userId", data.getUser_id());
                context.startActivity(it);
                ((HaveMoneyDetailActivity) context).overridePendingTransition(R.anim.out_from_left, R.anim.in_from_right);
            }
        });


        // Only the exact value "200" shows the verified icon, and the else branch hides it again
        // on reused cells; a null value throws.
        if (data.getUser_is_realname().equals("200")) {
            viewHolder.vicon.setVisibility(View.VISIBLE);
        } else {
            viewHolder.vicon.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Passes the cell view up to RecyclerView.ViewHolder, then binds the avatar and vicon fields
     * through ButterKnife.
     */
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

}
