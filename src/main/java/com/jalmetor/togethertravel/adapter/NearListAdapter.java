/*
 * Adapts the nearby-people list for a ListView, with one recomm_item row per person showing
 * nickname, label, avatar, distance, age and sex. A friend button is driven by the is_fried field:
 * one value offers a friend request, another shows an already-added state, and anything else hides
 * the button. Sending a request calls the service and, on success, records the user id in applied
 * so the button stays disabled whenever that user's row is bound again. The context is cast to
 * NearList_Activity for loading, dialog and transition calls, so the adapter only works inside
 * that activity.
 */
package com.jalmetor.togethertravel.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.orhanobut.logger.Logger;
import com.jalmetor.togethertravel.R;
import com.jalmetor.togethertravel.activity.PersonHomeActivity;
import com.jalmetor.togethertravel.activity.promising.NearList_Activity;
import com.jalmetor.togethertravel.api.API;
import com.jalmetor.togethertravel.entity.ApplyFriendBean;
import com.jalmetor.togethertravel.entity.Nearlist_bean;
import com.jalmetor.togethertravel.util.RetroUtil;
import com.jalmetor.togethertravel.util.Utils;
import com.jalmetor.togethertravel.view.CircleImageView;
import com.squareup.picasso.Picasso;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 附近的人列表适配器
 */
public class NearListAdapter extends BaseAdapter {

    private Context context;
    /**
     * Holds the caller's list reference; addList appends to it directly and notifies the view.
     */
    private List<Nearlist_bean.DataBean> list;
    /**
     * User ids whose friend request got a "1" result during this adapter's lifetime. getView reads
     * it to keep the request button disabled, because row views are recycled and cannot hold that
     * state themselves.
     */
    private final Set<String> applied = new HashSet<>();

    public NearListAdapter(Context context, List<Nearlist_bean.DataBean> list) {
        this.context = context;
        this.list = list;
    }

    public void addList(List<Nearlist_bean.DataBean> data) {
        list.addAll(data);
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
        final ViewHolder vh;
        // Views are looked up once per inflated row and cached in the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.recomm_item, null);
            vh = new ViewHolder();
            vh.nickname = (TextView) convertView.findViewById(R.id.nickname);
            vh.reason = (TextView) convertView.findViewById(R.id.reason);
            vh.avatar = (CircleImageView) convertView.findViewById(R.id.avatar);
            vh.add_friend = (TextView) convertView.findViewById(R.id.add_friend);
            vh.age = (TextView) convertView.findViewById(R.id.age);
            vh.sex = (ImageView) convertView.findViewById(R.id.sex);
            vh.sexll = (LinearLayout) convertView.findViewById(R.id.sexll);
            vh.distance = (TextView) convertView.findViewById(R.id.distance);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }
        vh.nickname.setText(list.get(position).getUser_nickname());
        // With no label, the reason line falls back to one of two fixed phrases, chosen by whether
        // sex is "1".
        if (TextUtils.isEmpty(list.get(position).getUser_label())) {
            if (list.get(position).getUser_sex().equals("1")) {
                vh.reason.setText("高富帅");
            } else {
                vh.reason.setText("白富美");
            }
        } else {
            vh.reason.setText(list.get(position).getUser_label());
        }
        // An empty image URL skips the load; any pending load is cancelled and the recycled
        // avatar is cleared.
        if (!TextUtils.isEmpty(list.get(position).getUser_image())) {
            Picasso.with(context).load(list.get(position).getUser_image()).into(vh.avatar);
        } else {
            Picasso.with(context).cancelRequest(vh.avatar);
            vh.avatar.setImageDrawable(null);
        }
        // Distance is made visible on every bind, so a recycled row always shows it.
        vh.distance.setVisibility(View.VISIBLE);
        vh.distance.setText(list.get(position).getDistance());
        //是否已经是好友
        Logger.d(list.get(position).getIs_fried());
        // Only "100" offers the request button; "200" shows the added state, and every other value
        // hides the button.
        if (list.get(position).getIs_fried().equals("100")) {

            // The button is hidden on the current user's own row, found by comparing with the
            // stored user id.
            if(list.get(position).getUser_id().equals(Utils.getUserId(context))){
                vh.add_friend.setVisibility(View.GONE);
            }else{
                vh.add_friend.setVisibility(View.VISIBLE);
            }

            final ViewHolder fvh = vh;
            vh.add_friend.setText("+ 加好友");
            // Text, selected state and enabled state are all reset here because the view may come
            // from an "added" row or from another user's applied row.
            vh.add_friend.setSelected(false);
            vh.add_friend.setEnabled(!applied.contains(list.get(position).getUser_id()));
            vh.add_friend.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Logger.d("111");
                    ((NearList_Activity) context).showLoading();
                    // Loading is shown before the call and dismissed first thing in both
                    // callbacks, so it always ends. A null body leaves it dismissed with no
                    // message.
                    API.SERVICE.postApplyFriend(Utils.getUserId(context),
                            Utils.getUserToken(context),
                            list.get(position).getUser_id())
                            .enqueue(new Callback<ApplyFriendBean>() {
                                @Override
                                public void onResponse(Call<ApplyFriendBean> call, Response<ApplyFriendBean> response) {
                                    ((NearList_Activity) context).dismissLoading();
                                    if (response.body() != null) {
                                        if (response.body().getResult().equals("3")) {
                                            ((NearList_Activity) context).showDialog();
                                        } else if (response.body().getResult().equals("1")) {
                                            Toast.makeText(context, "好友申请已发送", Toast.LENGTH_SHORT).show();
                                            // Disabled state is restored per user on rebind.
                                            applied.add(list.get(position).getUser_id());
                                            // The captured holder is disabled at once.
                                            // notifyDataSetChanged then rebinds every visible row
                                            // from applied, which keeps the state right even if
                                            // fvh has since been recycled for another position.
                                            fvh.add_friend.setEnabled(false);
                                            notifyDataSetChanged();
                                        } else {
                                            Toast.makeText(context, response.body().getMsg(), Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                }

                                @Override
                                public void onFailure(Call<ApplyFriendBean> call, Throwable t) {
                                    ((NearList_Activity) context).dismissLoading();
                                    Toast.makeText(context, RetroUtil.getErrorMsg(t.getMessage()), Toast.LENGTH_SHORT).show();
                                    Logger.d(t.getMessage());
                                }
                            });
                }
            });
        } else if (list.get(position).getIs_fried().equals("200")) {
            vh.add_friend.setVisibility(View.VISIBLE);
            vh.add_friend.setText("√ 已添加");
            vh.add_friend.setSelected(true);
            // Clears the listener so this row cannot send a request through a listener left over
            // from an earlier bind.
            vh.add_friend.setOnClickListener(null);
        } else {
            vh.add_friend.setVisibility(View.GONE);
        }
        // Sex "1" leaves the icon and its container unselected and any other value selects them,
        // which lets selector drawables switch appearance.
        if (list.get(position).getUser_sex().equals("1")) {
            vh.sex.setSelected(false);
            vh.sexll.setSelected(false);
        } else {
            vh.sex.setSelected(true);
            vh.sexll.setSelected(true);
        }
        Log.d("sss", list.get(position).getIs_fried());
        vh.age.setText(list.get(position).getUser_age());
        // An avatar tap opens the person's home page by user id, read through the final position
        // captured for this bind.
        vh.avatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, PersonHomeActivity.class);
                intent.putExtra("userId",list.get(position).getUser_id());
                context.startActivity(intent);
                ((NearList_Activity) context).overridePendingTransition(R.anim.out_from_left, R.anim.in_from_right);
            }
        });
        return convertView;
    }

    class ViewHolder {
        TextView nickname, reason, age;
        CircleImageView avatar;
        TextView add_friend, distance;
        ImageView sex;
        LinearLayout sexll;
    }
}
