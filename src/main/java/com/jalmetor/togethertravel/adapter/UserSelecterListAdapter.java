/*
 * Backs a ListView of recommended users: each row shows avatar, nickname, age, a label line, a sex
 * indicator and a follow button whose text and icon come from the item's is_follow code. Tapping
 * the avatar opens that user's home page. Tapping the follow button sends a request through
 * API.SERVICE with the stored user id and token; on result "1" it writes the returned is_follow
 * back into the list item and redraws, so the button shows the server's reply. addList appends
 * further items to the same list the caller passed in, and rows are recycled through a ViewHolder
 * kept in the view tag.
 */
package com.jalmetor.togethertravel.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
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
import com.jalmetor.togethertravel.activity.PersonHomeActivity;
import com.jalmetor.togethertravel.activity.promising.UserSelectDestinationActivity;
import com.jalmetor.togethertravel.api.API;
import com.jalmetor.togethertravel.entity.Guanzhubean;
import com.jalmetor.togethertravel.entity.userselectbean;
import com.jalmetor.togethertravel.util.Utils;
import com.jalmetor.togethertravel.view.CircleImageView;
import com.squareup.picasso.Picasso;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UserSelecterListAdapter extends BaseAdapter {
    private Context context;
    /**
     * Held by reference: addList and the follow callback both change this caller-owned list.
     */
    private List<userselectbean.DataBean> list;


    public UserSelecterListAdapter(Context context, List<userselectbean.DataBean> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * Adds the given items after the existing ones; earlier items stay in place.
     */
    public void addList(List<userselectbean.DataBean> list) {
        this.list.addAll(list);
        notifyDataSetChanged();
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
        return i;
    }


    /**
     * Holds the child views found once per inflated row, so recycled rows skip findViewById.
     */
    class ViewHolder {
        TextView nickname;
        TextView reason;
        CircleImageView avatar;
        TextView add_friend;
        TextView age;
        ImageView sex;
        LinearLayout sexll;
    }


    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder = null;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.recomm_item, null);
            viewHolder = new ViewHolder();
            viewHolder.nickname = (TextView) view.findViewById(R.id.nickname);
            viewHolder.reason = (TextView) view.findViewById(R.id.reason);
            viewHolder.avatar = (CircleImageView) view.findViewById(R.id.avatar);
            viewHolder.add_friend = (TextView) view.findViewById(R.id.add_friend);
            viewHolder.age = (TextView) view.findViewById(R.id.age);
            viewHolder.sex = (ImageView) view.findViewById(R.id.sex);
            viewHolder.sexll = (LinearLayout) view.findViewById(R.id.sexll);
            view.setTag(viewHolder);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        // A null or empty image URL skips loading; any pending load is cancelled and the
        // recycled avatar is cleared.
        if (!TextUtils.isEmpty(list.get(i).getUser_image())) {
            Picasso.with(context).load(list.get(i).getUser_image()).into(viewHolder.avatar);
        } else {
            Picasso.with(context).cancelRequest(viewHolder.avatar);
            viewHolder.avatar.setImageDrawable(null);
        }
        // The listener reads list.get(i) when tapped, so it uses the item at index i at that
        // moment; the cast below requires context to be a UserSelectDestinationActivity.
        viewHolder.avatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, PersonHomeActivity.class);
                intent.putExtra("userId", list.get(i).getUser_id());
                context.startActivity(intent);
                ((UserSelectDestinationActivity) context).overridePendingTransition(
                        R.anim.out_from_left, R.anim.in_from_right);
            }
        });
        viewHolder.age.setText(list.get(i).getUser_age());
        viewHolder.nickname.setText(list.get(i).getUser_nickname());
        // With an empty or null label, the reason line falls back to one of two fixed texts: sex
        // "1" picks "高富帅" and any other value picks "白富美"; otherwise the label itself is shown.
        if (TextUtils.isEmpty(list.get(i).getUser_label())) {
            if (list.get(i).getUser_sex().equals("1")) {
                viewHolder.reason.setText("高富帅");
            } else {
                viewHolder.reason.setText("白富美");
            }
        } else {
            viewHolder.reason.setText(list.get(i).getUser_label());
        }

        // Sex "1" clears the selected state on both the icon and its container, and any other
        // value sets it, so the two views always share one state.
        if (list.get(i).getUser_sex().equals("1")) {
            viewHolder.sex.setSelected(false);
            viewHolder.sexll.setSelected(false);
        } else {
            viewHolder.sex.setSelected(true);
            viewHolder.sexll.setSelected(true);
        }

        // Only codes "100", "200" and "300" set the button; any other code leaves the text and
        // icon from the recycled row. setCompoundDrawables draws nothing without bounds, so each
        // branch sets them first: left 5, top 0, right the minimum width, bottom the minimum
        // height. For example, a 40x40 icon gets bounds (5,0,40,40) and is drawn 35 px wide.
        if (list.get(i).getIs_follow().equals("100")) {
            viewHolder.add_friend.setText(" 关注");
            Drawable draw = context.getResources().getDrawable(R.drawable.jgz);
            draw.setBounds(5, 0, draw.getMinimumWidth(), draw.getMinimumHeight());
            viewHolder.add_friend.setCompoundDrawables(draw, null, null, null); //设置左图标
        } else if (list.get(i).getIs_follow().equals("200")) {
            viewHolder.add_friend.setText(" 已关注");
            Drawable draw = context.getResources().getDrawable(R.drawable.ygz);
            draw.setBounds(5, 0, draw.getMinimumWidth(), draw.getMinimumHeight());
            viewHolder.add_friend.setCompoundDrawables(draw, null, null, null);//设置左图标
        } else if (list.get(i).getIs_follow().equals("300")) {
            viewHolder.add_friend.setText(" 互关");
            Drawable draw = context.getResources().getDrawable(R.drawable.hg);
            draw.setBounds(5, 0, draw.getMinimumWidth(), draw.getMinimumHeight());
            viewHolder.add_friend.setCompoundDrawables(draw, null, null, null);//设置左图标
        }

        viewHolder.add_friend.setOnClickListener(new View.OnClickListener() {

            //关注/取关
            @Override
            public void onClick(View view) {
                // Sends the current user's id and token together with the target user's id;
                // Retrofit on Android delivers the callback on the main thread, so the Toasts and
                // notifyDataSetChanged below run on the UI thread.
                API.SERVICE.getv3_followUser(Utils.getUserId(context), Utils.getUserToken(context)
                        , list.get(i).getUser_id()).enqueue(new Callback<Guanzhubean>() {
                    @Override
                    public void onResponse(Call<Guanzhubean> call, Response<Guanzhubean> response) {
                        // A null body is ignored without a message, and so is result "3". Result
                        // "1" stores the returned follow code and redraws, which runs the
                        // follow-button branch above again; any other result shows the server's
                        // msg as a toast.
                        if (response.body() != null) {
                            Logger.d(response.body().getResult());
                            if (!response.body().getResult().equals("3")) {
                                if (response.body().getResult().equals("1")) {
                                    Logger.d(response.body().getData().getIs_follow());
                                    list.get(i).setIs_follow((response.body().getData().getIs_follow()));
                                    notifyDataSetChanged();
                                } else {
                                    Toast.makeText(context, response.body().getMsg(), Toast.LENGTH_SHORT).show();
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<Guanzhubean> call, Throwable t) {
                        // A network or parsing failure shows the throwable's message as a short
                        // toast.
                        Toast.makeText(context, t.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });

        return view;

    }
}
