/*
 * Backs a list of member rows, each showing avatar, nickname, sex, age, label, a verified icon and
 * a friend button. getView reuses rows through a ViewHolder kept in the view's tag and rebinds
 * every widget from the item at that position. Tapping the button posts a friend request; on
 * success the item is marked as a friend and the list redraws. The context is cast to
 * YuebanMemberActivity for its dialog, toast, loading and transition calls, so the adapter works
 * only inside that activity.
 */
package com.jalmetor.togethertravel.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.orhanobut.logger.Logger;
import com.jalmetor.togethertravel.R;
import com.jalmetor.togethertravel.activity.PersonHomeActivity;
import com.jalmetor.togethertravel.api.API;
import com.jalmetor.togethertravel.entity.ApplyFriendBean;
import com.jalmetor.togethertravel.entity.YuebanMembersBean;
import com.jalmetor.togethertravel.newactivity.YuebanMemberActivity;
import com.jalmetor.togethertravel.util.Utils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class YuebanMemberAdapter extends BaseAdapter {

    private Context context;
    /**
     * The constructor replaces this empty list with the caller's list itself, so add() and the
     * friend flag change that same list.
     */
    private List<YuebanMembersBean.DataBean.MemberListBean> list = new ArrayList<>();

    public YuebanMemberAdapter(Context context, List<YuebanMembersBean.DataBean.MemberListBean> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * Appends the new members and notifies the view so the new rows appear; existing positions
     * stay unchanged.
     */
    public void add(List<YuebanMembersBean.DataBean.MemberListBean> mList){
        list.addAll(mList);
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
        final YuebanMembersBean.DataBean.MemberListBean data = list.get(position);
        final ViewHolder fvh;
        // A fresh row is inflated and its holder stored in the tag; a recycled row gets its holder
        // back from the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.yueban_member_item, null);
            final ViewHolder viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
            fvh = viewHolder;
        } else {
            fvh = (ViewHolder) convertView.getTag();
        }

        //好友
        Logger.d(data.getIs_fried());
        // "200" marks an existing friend and shows the selected already-added label. Any other
        // value shows the add-friend label. Both branches set VISIBLE because a recycled row may
        // still be GONE from the own-user check below.
        if (data.getIs_fried().equals("200")) {
            fvh.add.setVisibility(View.VISIBLE);
            fvh.add.setText("√ 已添加");
            fvh.add.setSelected(true);
        } else {
            fvh.add.setVisibility(View.VISIBLE);
            fvh.add.setText("+ 加好友");
            fvh.add.setSelected(false);
        }

        // The current user's own row gets no friend button.
        if (data.getPeople_id().equals(Utils.getUserId(context))){
            fvh.add.setVisibility(View.GONE);
        }


        if (!TextUtils.isEmpty(data.getPeople_image())) {
            Glide.with(context).load(data.getPeople_image()).into(fvh.avatar);
        } else {
            // Loading null clears any avatar left on a recycled row.
            Glide.with(context).load((String) null).into(fvh.avatar);
        }
        fvh.name.setText(data.getPeople_nickname());
        // Sex "1" leaves the icon and its container unselected; every other value selects both, so
        // the selected state switches their look.
        if (data.getPeople_sex().equals("1")) {
            fvh.sex.setSelected(false);
            fvh.sexLl.setSelected(false);
        }else {
            fvh.sex.setSelected(true);
            fvh.sexLl.setSelected(true);
        }
        fvh.age.setText(data.getPeople_age());
        fvh.tag.setText(data.getPeople_label());

        // The listener is set again on each bind, so it captures this row's data and position
        // rather than those of the row the view last showed.
        fvh.add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //申请好友
                API.SERVICE.postApplyFriend(Utils.getUserId(context), Utils.getUserToken(context), data.getPeople_id()).enqueue(new Callback<ApplyFriendBean>() {
                    @Override
                    public void onResponse(Call<ApplyFriendBean> call, Response<ApplyFriendBean> response) {
                        ((YuebanMemberActivity) context).dismissLoading();
                        // A response with no body is ignored after the loading indicator is
                        // dismissed.
                        if (response.body() != null) {
                            // Result "3" opens the activity's dialog, "1" means the request was
                            // sent, and any other result shows the server's message.
                            if (response.body().getResult().equals("3")) {
                                ((YuebanMemberActivity)context).showDialog();
                            } else if (response.body().getResult().equals("1")) {
                                Toast.makeText(context, "好友申请已发送", Toast.LENGTH_SHORT).show();
                                // Setting the flag to "200" and notifying redraws the row with the
                                // already-added label.
                                list.get(position).setIs_fried("200");
                                fvh.add.setVisibility(View.VISIBLE);
                                notifyDataSetChanged();
                            } else {
                                ((YuebanMemberActivity)context).showToast(response.body().getMsg());
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<ApplyFriendBean> call, Throwable t) {
                        // A network failure is only logged; the row stays unchanged.
                        Logger.d(t.getMessage());
                    }
                });
            }
        });

        // Tapping the avatar opens that member's home page, passing the member id as "userId".
        fvh.avatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, PersonHomeActivity.class);
                intent.putExtra("userId", data.getPeople_id());
                context.startActivity(intent);
                ((YuebanMemberActivity) context).overridePendingTransition(R.anim.out_from_left, R.anim.in_from_right);
            }
        });

            // The verified icon shows only when is_realname is "200"; otherwise it is hidden,
            // which also resets recycled rows.
            if (data.getIs_realname().equals("200")){
                fvh.vicon.setVisibility(View.VISIBLE);
            }else {
                fvh.vicon.setVisibility(View.GONE);
            }
        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.avatar)
        ImageView avatar;
        @Bind(R.id.name)
        TextView name;
        @Bind(R.id.sex)
        ImageView sex;
        @Bind(R.id.age)
        TextView age;
        @Bind(R.id.sex_ll)
        LinearLayout sexLl;
        @Bind(R.id.tag)
        TextView tag;
        @Bind(R.id.add)
        Button add;
        @Bind(R.id.vicon)
        ImageView vicon;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
