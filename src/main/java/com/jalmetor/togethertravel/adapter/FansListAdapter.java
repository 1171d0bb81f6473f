/*
 * Lists fan entries as rows with avatar, nickname, sex, age, label and a follow button whose icon
 * and text come from the item's getIs_follow code. getView reuses a ViewHolder whose fields
 * ButterKnife fills through FansListAdapter$ViewHolder$$ViewBinder. Tapping the follow area posts
 * to postMoneyFollow and writes the returned code back into the item before redrawing the button.
 * Tapping the avatar opens PersonHomeActivity, and add appends further items to the same list. The
 * avatar handler casts context to FansListActivity, so the adapter must be built with that
 * activity.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.jalmetor.togethertravel.R;
import com.jalmetor.togethertravel.activity.PersonHomeActivity;
import com.jalmetor.togethertravel.api.API;
import com.jalmetor.togethertravel.entity.FansListBean;
import com.jalmetor.togethertravel.entity.UserFollowBean;
import com.jalmetor.togethertravel.newactivity.FansListActivity;
import com.jalmetor.togethertravel.util.Utils;
import com.jalmetor.togethertravel.view.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FansListAdapter extends BaseAdapter {
    private Context context;
    /**
     * The constructor replaces this with the caller's list, so add writes into the caller's own
     * list.
     */
    private List<FansListBean.DataBean> list = new ArrayList<>();

    public FansListAdapter(Context context, List<FansListBean.DataBean> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * addAll throws on a null argument. An empty list still triggers a redraw with no new rows.
     */
    public void add(List<FansListBean.DataBean> addList){
        list.addAll(addList);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public FansListBean.DataBean getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so ids shift when add or the caller changes the list.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // getPeople_sex and getIs_follow are compared with equals and must be non-null.
        final FansListBean.DataBean data = list.get(i);
        ViewHolder viewHolder;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.fans_item, null);
            // The constructor binds the holder's fields, so the holder is complete before it goes
            // into the tag.
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        // An empty image URL loads a null model, which cancels any earlier load and clears the
        // recycled row's old image.
        if (!TextUtils.isEmpty(data.getPeople_image())) {
            Glide.with(context).load(data.getPeople_image()).into(viewHolder.avatar);

        } else {
            Glide.with(context).load((String) null).into(viewHolder.avatar);
        }
        // Passes the user id under the key "userId". A new listener is set on every bind, so a
        // recycled row opens the profile of the item it now shows.
        viewHolder.avatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, PersonHomeActivity.class);
                intent.putExtra("userId",data.getPeople_id());
                context.startActivity(intent);
                ((FansListActivity) context).overridePendingTransition(R.anim.out_from_left, R.anim.in_from_right);
            }
        });
        viewHolder.nickname.setText(data.getPeople_nickname());
        // Only "1" clears the selected state. Every other value, including an empty string,
        // selects both the box and the icon.
        if (data.getPeople_sex().equals("1")) {
            //男
            viewHolder.sexll.setSelected(false);
            viewHolder.sex.setSelected(false);
        } else {
            //女
            viewHolder.sexll.setSelected(true);
            viewHolder.sex.setSelected(true);
        }
        viewHolder.age.setText(data.getPeople_age());
        viewHolder.reason.setText(data.getPeople_label());
        // Three codes map to an icon and a label: "100" to follow_add, "200" to follow_focus and
        // "300" to follow_each. Any other code leaves the row's previous icon and text. The same
        // mapping is repeated in the click callback, so both must change together.
        if (data.getIs_follow().equals("100")) {
            viewHolder.icon.setImageResource(R.drawable.follow_add);
            viewHolder.addFriend.setText("\u5173\u6ce8");
        }
        if (data.getIs_follow().equals("200")) {
            viewHolder.icon.setImageResource(R.drawable.follow_focus);
            viewHolder.addFriend.setText("\u5df2\u5173\u6ce8");
        }
        if (data.getIs_follow().equals("300")) {
            viewHolder.icon.setImageResource(R.drawable.follow_each);
            viewHolder.addFriend.setText("\u4e92\u5173");
        }
        // Final copy so the callback can update this row's views.
        final ViewHolder fvh = viewHolder;
        viewHolder.follow_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // No loading indicator is shown. The request carries the stored user id and token
                // and the fan's getPeople_id.
                API.SERVICE.postMoneyFollow(Utils.getUserId(context),Utils.getUserToken(context),data.getPeople_id()).enqueue(new Callback<UserFollowBean>() {
                    @Override
                    public void onResponse(Call<UserFollowBean> call, Response<UserFollowBean> response) {
                        // Only result "1" with a body changes the row. Failures and errors are
                        // dropped silently. The returned is_follow is stored in data so a rebind
                        // shows it.
                        if (response.body()!=null){
                            if (response.body().getResult().equals("1")){
                                String type=response.body().getData().getIs_follow();
                                data.setIs_follow(type);
                                // Example: a row showing "100" is tapped and the server returns
                                // "200". data now holds "200", and the row switches to
                                // follow_focus without a full redraw.
                                if (type.equals("100")){
                                    fvh.icon.setImageResource(R.drawable.follow_add);
                                    fvh.addFriend.setText("\u5173\u6ce8");
                                }
                                if (type.equals("200")){
                                    fvh.icon.setImageResource(R.drawable.follow_focus);
                                    fvh.addFriend.setText("\u5df2\u5173\u6ce8");
                                }
                                if (type.equals("300")){
                                    fvh.icon.setImageResource(R.drawable.follow_each);
                                    fvh.addFriend.setText("\u4e92\u5173");
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<UserFollowBean> call, Throwable t) {

                    }
                });
            }
        });
        return view;
    }

    static class ViewHolder {
        @Bind(R.id.avatar)
        CircleImageView avatar;
        @Bind(R.id.nickname)
        TextView nickname;
        @Bind(R.id.none)
        RelativeLayout none;
        @Bind(R.id.sex)
        ImageView sex;
        @Bind(R.id.age)
        TextView age;
        @Bind(R.id.sexll)
        LinearLayout sexll;//性别盒子
        @Bind(R.id.reason)
        TextView reason;
        @Bind(R.id.add_friend)
        TextView addFriend;
        @Bind(R.id.icon)
        ImageView icon;
        @Bind(R.id.follow_ll)
        LinearLayout follow_ll;


        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
