/*
 * Shows the users who liked an item in a ListView, one row per entry with avatar, name, sex icon
 * and a friend control showing either an apply view or a check view. getView reuses rows through a
 * tagged ViewHolder, fills them from the entry and wires two clicks. Apply posts a friend request
 * with Retrofit and, on success, marks the entry "2" and redraws. The avatar click opens that
 * user's personal home screen. The context is cast to LikeListActivity for loading, dialog, toast
 * and transition calls, so the adapter must be created with that activity.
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
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.orhanobut.logger.Logger;
import com.jalmetor.togethertravel.R;
import com.jalmetor.togethertravel.activity.customdetail.LikeListActivity;
import com.jalmetor.togethertravel.activity.travelcircle.PresonalHomeActivity;
import com.jalmetor.togethertravel.api.API;
import com.jalmetor.togethertravel.entity.ApplyFriendBean;
import com.jalmetor.togethertravel.entity.CustomDetailBean;
import com.jalmetor.togethertravel.util.Utils;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LikeListAdapter extends BaseAdapter {

    private Context context;
    /**
     * Logged-in user's id, read once at construction and compared with each row's user id to hide
     * the friend controls on the user's own row.
     */
    private String userid;

    private ArrayList<CustomDetailBean.DataBean.CustomLikeListBean> list = new ArrayList<>();

    public LikeListAdapter(Context context, ArrayList<CustomDetailBean.DataBean.CustomLikeListBean> list) {
        this.context = context;
        this.list = list;
        userid = Utils.getUserId(context);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public CustomDetailBean.DataBean.CustomLikeListBean getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final CustomDetailBean.DataBean.CustomLikeListBean data = list.get(position);
        final ViewHolder fvh;
        ViewHolder vh;
        // A null convertView means no recycled row is available, so the layout is inflated and its
        // views are looked up once and stored in the tag; later calls take them back from the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.member_item, null);
            vh = new ViewHolder();
            vh.avatar = (ImageView) convertView.findViewById(R.id.avatar);
            vh.name = (TextView) convertView.findViewById(R.id.name);
            vh.checkll = (LinearLayout) convertView.findViewById(R.id.check);
            vh.applyll = (LinearLayout) convertView.findViewById(R.id.apply);
            vh.sex = (ImageView) convertView.findViewById(R.id.sex);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }
        if (!TextUtils.isEmpty(data.getLike_user_avatar()))
            Picasso.with(context).load(data.getLike_user_avatar()).into(vh.avatar);
        else {
            // Cancelling stops a load started for an earlier entry of this recycled row from
            // landing after the avatar is cleared.
            Picasso.with(context).cancelRequest(vh.avatar);
            vh.avatar.setImageDrawable(null);
        }
        vh.name.setText(data.getLike_user_name());

        // Status "1" shows apply and "2" shows check; any other value sets neither, so the row
        // keeps whatever visibility the recycled view last had.
        if (data.getIs_fried().equals("1")) {
            vh.checkll.setVisibility(View.GONE);
            vh.applyll.setVisibility(View.VISIBLE);
        }
        if (data.getIs_fried().equals("2")) {
            vh.checkll.setVisibility(View.VISIBLE);
            vh.applyll.setVisibility(View.GONE);
        }

        // Runs after the status checks so that on the user's own row both controls end up hidden
        // whatever the status.
        if (data.getLike_user_id().equals(userid)) {
            vh.checkll.setVisibility(View.GONE);
            vh.applyll.setVisibility(View.GONE);
        }

        // Final copy of the holder for the callback below, which toggles the two controls
        // directly.
        fvh = vh;

        vh.applyll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((LikeListActivity) context).showLoading();
                // Sends the current user's id and token with the liked user's id; both callbacks
                // dismiss the loading indicator shown just before.
                API.SERVICE.postApplyFriend(Utils.getUserId(context), Utils.getUserToken(context), data.getLike_user_id())
                        .enqueue(new Callback<ApplyFriendBean>() {
                            @Override
                            public void onResponse(Call<ApplyFriendBean> call, Response<ApplyFriendBean> response) {
                                ((LikeListActivity) context).dismissLoading();
                                // A null body only dismisses loading. Result "3" opens the
                                // activity's dialog, "1" confirms the request, and any other
                                // result shows the server's message.
                                if (response.body() != null) {
                                    if (response.body().getResult().equals("3"))
                                        ((LikeListActivity) context).showDialog();
                                    else if (response.body().getResult().equals("1")) {
                                        Toast.makeText(context, "好友申请已发送", Toast.LENGTH_SHORT).show();
                                        // The entry is updated as well as the views, so the next
                                        // getView for this position draws the check control;
                                        // notifyDataSetChanged asks the list to redraw its rows
                                        // from the data.
                                        list.get(position).setIs_fried("2");
                                        fvh.applyll.setVisibility(View.GONE);
                                        fvh.checkll.setVisibility(View.VISIBLE);
                                        notifyDataSetChanged();
                                    } else {
                                        ((LikeListActivity) context).showToast(response.body().getMsg());
                                    }
                                }
                            }

                            @Override
                            public void onFailure(Call<ApplyFriendBean> call, Throwable t) {
                                ((LikeListActivity) context).dismissLoading();
                                Logger.d(t.getMessage());
                            }
                        });
            }
        });

        vh.avatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, PresonalHomeActivity.class);
                intent.putExtra("id", data.getLike_user_id());
                // Concatenating with "" turns the status into a string, giving "null" if it is
                // missing.
                intent.putExtra("isfriend", "" + data.getIs_fried());
                context.startActivity(intent);
                ((LikeListActivity) context).overridePendingTransition(R.anim.out_from_left, R.anim.in_from_right);
            }
        });

        // Only "1" and "2" set a sex icon; other values leave the drawable from the recycled row.
        if (data.getLike_user_sex().equals("1"))
            vh.sex.setImageResource(R.drawable.nan);
        if (data.getLike_user_sex().equals("2"))
            vh.sex.setImageResource(R.drawable.nv);

        return convertView;
    }

    class ViewHolder {
        ImageView sex;
        ImageView avatar;
        TextView name;
        LinearLayout checkll;
        LinearLayout applyll;
    }
}
