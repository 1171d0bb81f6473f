/*
 * Lists the members of an item in a ListView; each row has an avatar, name, sex icon and a friend
 * control showing either an apply view or a check view. getView recycles rows through a tagged
 * ViewHolder and binds them from the member entry. Tapping apply posts a friend request through
 * Retrofit and, on success, sets the entry's status to "2" and redraws. Tapping the avatar opens
 * the member's personal home screen. Every activity call casts the context to MemberListActivity,
 * so only that activity can host the adapter.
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
import com.jalmetor.togethertravel.activity.customdetail.MemberListActivity;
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

public class MemberListAdapter extends BaseAdapter {

    private Context context;
    private String userid;

    private ArrayList<CustomDetailBean.DataBean.CustomMemberListBean> list = new ArrayList<>();

    /**
     * The list comes first and the context second; the current user's id is fetched once here for
     * the own-row check in getView.
     */
    public MemberListAdapter(ArrayList<CustomDetailBean.DataBean.CustomMemberListBean> list, Context context) {
        this.list = list;
        this.context = context;
        userid = Utils.getUserId(context);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public CustomDetailBean.DataBean.CustomMemberListBean getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final CustomDetailBean.DataBean.CustomMemberListBean data = list.get(position);
        final ViewHolder fvh;
        ViewHolder vh;
        // Inflation and findViewById happen only for a fresh row; recycled rows get the holder
        // back from the view's tag.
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
        // An empty avatar URL cancels any pending Picasso load into this view and blanks it, so a
        // recycled row never shows the previous member's picture.
        if (!TextUtils.isEmpty(data.getMember_user_avatar()))
            Picasso.with(context).load(data.getMember_user_avatar()).into(vh.avatar);
        else {
            Picasso.with(context).cancelRequest(vh.avatar);
            vh.avatar.setImageDrawable(null);
        }
        vh.name.setText(data.getMember_user_name());
        // The two status checks are independent: "1" shows apply, "2" shows check, and other
        // values change nothing.
        if (data.getIs_fried().equals("1")) {
            vh.checkll.setVisibility(View.GONE);
            vh.applyll.setVisibility(View.VISIBLE);
        }
        if (data.getIs_fried().equals("2")) {
            vh.checkll.setVisibility(View.VISIBLE);
            vh.applyll.setVisibility(View.GONE);
        }

        // Placed last so the current user's own row ends with both controls hidden regardless of
        // status.
        if (data.getMember_user_id().equals(userid)) {
            vh.checkll.setVisibility(View.GONE);
            vh.applyll.setVisibility(View.GONE);
        }

        fvh = vh;

        vh.applyll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MemberListActivity) context).showLoading();
                // The request carries the current user's id and token plus the member's id; both
                // callbacks dismiss the loading shown before it.
                API.SERVICE.postApplyFriend(Utils.getUserId(context), Utils.getUserToken(context), data.getMember_user_id())
                        .enqueue(new Callback<ApplyFriendBean>() {
                            @Override
                            public void onResponse(Call<ApplyFriendBean> call, Response<ApplyFriendBean> response) {
                                ((MemberListActivity) context).dismissLoading();
                                if (response.body() != null) {
                                    // Result "3" shows the activity dialog and "1" counts as
                                    // success; other results show the body's message, and a null
                                    // body does nothing more.
                                    if (response.body().getResult().equals("3"))
                                        ((MemberListActivity) context).showDialog();
                                    else if (response.body().getResult().equals("1")) {
                                        Toast.makeText(context, "好友申请已发送", Toast.LENGTH_SHORT).show();
                                        // Writing "2" into the entry keeps the change when the row
                                        // is rebound, and notifyDataSetChanged triggers that
                                        // rebind for the visible rows.
                                        list.get(position).setIs_fried("2");
                                        fvh.applyll.setVisibility(View.GONE);
                                        fvh.checkll.setVisibility(View.VISIBLE);
                                        notifyDataSetChanged();
                                    } else {
                                        ((MemberListActivity) context).showToast(response.body().getMsg());
                                    }
                                }
                            }

                            @Override
                            public void onFailure(Call<ApplyFriendBean> call, Throwable t) {
                                ((MemberListActivity) context).dismissLoading();
                                // Failures are only logged; the row keeps its apply control.
                                Logger.d(t.getMessage());
                            }
                        });
            }
        });

        vh.avatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, PresonalHomeActivity.class);
                intent.putExtra("id", data.getMember_user_id());
                // The status is passed as a string under "isfriend", becoming "null" when absent.
                intent.putExtra("isfriend", "" + data.getIs_fried());
                context.startActivity(intent);
                ((MemberListActivity) context).overridePendingTransition(R.anim.out_from_left, R.anim.in_from_right);
            }
        });

        // Sex "1" and "2" pick the two icons; any other value keeps the icon already in the view.
        if (data.getMember_user_sex().equals("1"))
            vh.sex.setImageResource(R.drawable.nan);
        if (data.getMember_user_sex().equals("2"))
            vh.sex.setImageResource(R.drawable.nv);

        return convertView;
    }

    /**
     * Cached child views of one row, stored as that row's tag.
     */
    class ViewHolder {
        ImageView sex;
        ImageView avatar;
        TextView name;
        LinearLayout checkll;
        LinearLayout applyll;
    }
}
