/*
 * Feeds a ListView with member rows built from MoneyLikeListBean.DataBean.MemberListBean items,
 * using yueban_member_item layouts recycled through a ViewHolder kept in the view tag. Each bind
 * sets the friend button's text and selected state, hides that button on the signed-in user's own
 * row, and loads the avatar with Glide. It also fills the name, sex state, age and label, and
 * shows or hides the verified icon. The button posts a friend request through API.SERVICE and
 * handles the reply on the MoneyMemberActivity that the context must be. The avatar opens
 * PersonHomeActivity. add appends a further page of members.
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
import com.jalmetor.togethertravel.activity.promising.MoneyMemberActivity;
import com.jalmetor.togethertravel.api.API;
import com.jalmetor.togethertravel.entity.ApplyFriendBean;
import com.jalmetor.togethertravel.entity.MoneyLikeListBean;
import com.jalmetor.togethertravel.util.Utils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MoneyMemberAdapter extends BaseAdapter {

    private Context context;
    /**
     * The constructor replaces this list with the caller's list without copying it, so add also
     * grows the caller's list.
     */
    private List<MoneyLikeListBean.DataBean.MemberListBean> list = new ArrayList<>();


    public MoneyMemberAdapter(Context context, List<MoneyLikeListBean.DataBean.MemberListBean> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * Appends the items in order with no check for duplicates, then notifies the list so it draws
     * the new rows.
     */
    public void add(List<MoneyLikeListBean.DataBean.MemberListBean> list) {

        this.list.addAll(list);
        this.notifyDataSetChanged();

    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The id is just the position, so ids carry no member identity.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        final MoneyLikeListBean.DataBean.MemberListBean data = list.get(i);

        final ViewHolder holder;

        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.yueban_member_item, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        // Logs the raw friend flag for each row as it is bound.
        Logger.d(data.getIs_friend());

        // Both branches make the button visible again, so a recycled row whose button was hidden
        // for the current user gets it back. Only the exact value "200" gives the selected look,
        // and a null flag throws here.
        if (data.getIs_friend().equals("200")) { // 已是好友
            holder.add.setVisibility(View.VISIBLE);
            holder.add.setText("√ 已添加");
            holder.add.setSelected(true);
        } else { // 不是好友
            holder.add.setVisibility(View.VISIBLE);
            holder.add.setText("+ 加好友");
            holder.add.setSelected(false);
        }

        // This check must come after the friend-state block, because that block sets the button
        // visible in both of its branches.
        if (data.getUser_id().equals(Utils.getUserId(context))) {
            holder.add.setVisibility(View.GONE);
        }

        // When no image URL is given, a null model cancels any earlier load and clears the
        // recycled row's old avatar.
        if (!TextUtils.isEmpty(data.getUser_image())) {
            Glide.with(context).load(data.getUser_image()).into(holder.avatar);
        } else {
            Glide.with(context).load((String) null).into(holder.avatar);
        }
        holder.name.setText(data.getUser_nickname());
        // Only "1" clears the selected state on the sex icon and its layout; any other value,
        // including an empty one, selects both.
        if (data.getUser_sex().equals("1")) {
            holder.sex.setSelected(false);
            holder.sexLl.setSelected(false);
        } else {
            holder.sex.setSelected(true);
            holder.sexLl.setSelected(true);
        }
        holder.age.setText(data.getUser_age());
        holder.tag.setText(data.getUser_label());

        // The click sends the signed-in user's id and token together with this row's user id; the
        // reply arrives asynchronously and is applied to the hosting MoneyMemberActivity.
        holder.add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                API.SERVICE.postApplyFriend(Utils.getUserId(context), Utils.getUserToken(context), data.getUser_id())
                        .enqueue(new Callback<ApplyFriendBean>() {
                            @Override
                            public void onResponse(Call<ApplyFriendBean> call, Response<ApplyFriendBean> response) {
                                ((MoneyMemberActivity) context).dismissLoading();
                                if (response.body() != null) {
                                    // Result "3" asks the activity to show its dialog, "1" shows a
                                    // toast and refreshes the list, and any other result shows the
                                    // server's message as a toast.
                                    if (response.body().getResult().equals("3")) {
                                        ((MoneyMemberActivity) context).showDialog();
                                    } else if (response.body().getResult().equals("1")) {

                                        Toast.makeText(context, "好友申请已发送", Toast.LENGTH_SHORT).show();
                                        holder.add.setVisibility(View.VISIBLE);
                                        // This redraws every row from the list data, so each
                                        // button's text and visibility again come from each item's
                                        // friend flag.
                                        notifyDataSetChanged();

                                    } else {
                                        ((MoneyMemberActivity) context).showToast(response.body().getMsg());
                                    }
                                }
                            }

                            @Override
                            public void onFailure(Call<ApplyFriendBean> call, Throwable t) {
                                // A network failure is only logged, and the loading indicator is
                                // left as it was.
                                Logger.d(t.getMessage());
                            }
                        });

            }
        });

        // The listener is set again on every bind so that a recycled avatar opens the profile of
        // the member it now shows.
        holder.avatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent it = new Intent(context, PersonHomeActivity.class);
                it.putExtra("userId", data.getUser_id());
                context.startActivity(it);
                ((MoneyMemberActivity)context).overridePendingTransition(R.anim.out_from_left, R.anim.in_from_right);
            }
        });


        // Only the exact value "200" shows the verified icon, and the else branch hides it again
        // on recycled rows.
        if (data.getUser_is_realname().equals("200")) {
            holder.vicon.setVisibility(View.VISIBLE);
        } else {
            holder.vicon.setVisibility(View.GONE);
        }
        return view;
    }


    /**
     * Looks up the eight bound views by id through ButterKnife as soon as it is constructed.
     */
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
