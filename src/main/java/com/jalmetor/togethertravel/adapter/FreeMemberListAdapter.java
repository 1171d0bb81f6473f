/*
 * Binds each member of a free-travel group into a row showing avatar, name, sex icon and one of
 * two friend-status panels, and lets that row send a friend request. The adapter keeps the
 * caller's list and the signed-in user id, which the constructor reads once. getView compares each
 * member's id with that user id so that both panels are hidden on the user's own row. Tapping the
 * apply panel posts a friend request through API.SERVICE while the host shows a loading indicator;
 * a result of "1" sets the item's is_fried to "2" and rebinds the list. The context must be a
 * FreeMemberListActivity, because the click handlers cast it to call its loading, dialog, toast
 * and transition methods.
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
import com.jalmetor.togethertravel.activity.freedetail.FreeMemberListActivity;
import com.jalmetor.togethertravel.activity.travelcircle.PresonalHomeActivity;
import com.jalmetor.togethertravel.api.API;
import com.jalmetor.togethertravel.entity.ApplyFriendBean;
import com.jalmetor.togethertravel.entity.FreeDetailBean;
import com.jalmetor.togethertravel.util.Utils;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FreeMemberListAdapter extends BaseAdapter {

    private Context            context;
    /**
     * The constructor replaces this initial list with the caller's list reference, so items the
     * caller adds appear after notifyDataSetChanged.
     */
    private ArrayList<FreeDetailBean.DataBean.FreeMemberListBean> list = new ArrayList<>();

    /**
     * Read once at construction; getView compares every member id against it to detect the user's
     * own row.
     */
    private String             userid;

    public FreeMemberListAdapter(ArrayList<FreeDetailBean.DataBean.FreeMemberListBean> list, Context context) {
        this.list = list;
        this.context = context;
        this.userid = Utils.getUserId(this.context);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public FreeDetailBean.DataBean.FreeMemberListBean getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is used as the id, so ids are not stable when the list changes.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder vh;
        final FreeDetailBean.DataBean.FreeMemberListBean data = list.get(position);

        // A recycled row reuses the ViewHolder stored as its tag, which avoids repeated
        // findViewById lookups.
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

        // When the URL is empty, the pending Picasso request is cancelled and the image cleared,
        // so a recycled row never receives the avatar loaded for its previous member.
        if (!TextUtils.isEmpty(data.getMember_user_avatar())) Picasso.with(context).load(data.getMember_user_avatar()).into(vh.avatar);
        else {
            Picasso.with(context).cancelRequest(vh.avatar);
            vh.avatar.setImageDrawable(null);
        }
        vh.name.setText(data.getMember_user_name());
        // Only the values "1" (apply panel visible) and "2" (check panel visible) set the panels
        // in this branch.
        if (data.getIs_fried().equals("1")) {
            //申请好友
            vh.checkll.setVisibility(View.GONE);
            vh.applyll.setVisibility(View.VISIBLE);
        }
        if (data.getIs_fried().equals("2")) {
            //已经申请好友
            vh.checkll.setVisibility(View.VISIBLE);
            vh.applyll.setVisibility(View.GONE);
        }
        // This check runs after the friend-status checks, so on the user's own row it overrides
        // them and hides both panels.
        if (data.getMember_user_id().equals(userid)) {
            //自己
            vh.checkll.setVisibility(View.GONE);
            vh.applyll.setVisibility(View.GONE);
        }
        // The anonymous callback needs a final reference to this row's holder.
        final ViewHolder finalVh = vh;
        vh.applyll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((FreeMemberListActivity) context).showLoading();
                // Sends the current user id and token together with the target member's id; the
                // loading indicator is dismissed first in both callbacks.
                API.SERVICE.postApplyFriend(Utils.getUserId(context), Utils.getUserToken(context), data.getMember_user_id()).enqueue(new Callback<ApplyFriendBean>() {
                    @Override
                    public void onResponse(Call<ApplyFriendBean> call, Response<ApplyFriendBean> response) {
                        ((FreeMemberListActivity) context).dismissLoading();
                        if (response.body() != null) {
                            // "3" hands off to the host's showDialog, "1" is success, and any
                            // other result shows the server's msg text; a null body only dismisses
                            // loading.
                            if (response.body().getResult().equals("3")) {
                                ((FreeMemberListActivity) context).showDialog();
                            } else if (response.body().getResult().equals("1")) {
                                Toast.makeText(context, "好友申请已发送", Toast.LENGTH_SHORT).show();
                                // Updates the item through the position captured at bind time, and
                                // notifyDataSetChanged rebinds it so the row reads "2" from then
                                // on.
                                list.get(position).setIs_fried("2");
                                finalVh.applyll.setVisibility(View.GONE);
                                finalVh.checkll.setVisibility(View.VISIBLE);
                                notifyDataSetChanged();
                            } else {
                                ((FreeMemberListActivity) context).showToast(response.body().getMsg());
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<ApplyFriendBean> call, Throwable t) {
                        // On failure the message is logged, loading is dismissed and a generic
                        // network-failure toast is shown.
                        Logger.d(t.getMessage());
                        ((FreeMemberListActivity) context).dismissLoading();
                        Toast.makeText(context, "网络请求失败", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
        vh.avatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, PresonalHomeActivity.class);
                intent.putExtra("id", data.getMember_user_id());
                // The member id goes under "id" and the friend status, converted to a string, goes
                // under "isfriend".
                intent.putExtra("isfriend", data.getIs_fried() + "");
                context.startActivity(intent);
                ((FreeMemberListActivity)context).overridePendingTransition(R.anim.out_from_left, R.anim.in_from_right);
            }
        });
        // Only "1" (nan) and "2" (nv) set an icon; any other value keeps whatever drawable the
        // view already holds.
        if(data.getMember_user_sex().equals("1")){
            vh.sex.setImageResource(R.drawable.nan);
        }
        if(data.getMember_user_sex().equals("2")){
            vh.sex.setImageResource(R.drawable.nv);
        }
        return convertView;
    }

    class ViewHolder {
        ImageView avatar;
        TextView name;
        LinearLayout checkll;
        LinearLayout applyll;
        ImageView sex;
    }
}
