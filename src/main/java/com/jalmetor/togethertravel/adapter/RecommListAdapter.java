/*
 * Binds recommended people to list rows showing nickname, label, avatar, age, sex state and an
 * add-friend button whose look depends on the item's is_fried value. Tapping the button in state
 * "1" posts a friend application through API.SERVICE with the stored user id and token. The
 * response either opens the activity's dialog, toasts and redraws, or marks the item "2". Tapping
 * the avatar opens PersonHomeActivity for that person. The context must be a RecommListActivity,
 * because the handlers cast it to reach its loading, dialog and transition methods.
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
import com.jalmetor.togethertravel.activity.mine.RecommListActivity;
import com.jalmetor.togethertravel.api.API;
import com.jalmetor.togethertravel.entity.ApplyFriendBean;
import com.jalmetor.togethertravel.entity.RecommBean;
import com.jalmetor.togethertravel.util.RetroUtil;
import com.jalmetor.togethertravel.util.Utils;
import com.jalmetor.togethertravel.view.CircleImageView;
import com.squareup.picasso.Picasso;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RecommListAdapter extends BaseAdapter {

    private Context context;
    private List<RecommBean.DataBean> list;

    public RecommListAdapter(Context context,List<RecommBean.DataBean> list){
        this.context = context;
        this.list = list;
    }


    /**
     * Appends to the same list object the constructor received, so the caller's list grows too,
     * then asks the list view to redraw.
     */
    public void addList(List<RecommBean.DataBean> list1){
        list.addAll(list1);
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

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        ViewHolder vh;
        if (view==null){
            view = LayoutInflater.from(context).inflate(R.layout.recomm_item,null);
            vh = new ViewHolder();
            vh.nickname = (TextView) view.findViewById(R.id.nickname);
            vh.reason = (TextView) view.findViewById(R.id.reason);
            vh.avatar = (CircleImageView) view.findViewById(R.id.avatar);
            vh.add_friend = (TextView) view.findViewById(R.id.add_friend);
            // Stores the layout's original button text in the tag once per inflated row, so the
            // "1" branch can restore it on a recycled row.
            vh.add_friend.setTag(vh.add_friend.getText());
            vh.age = (TextView) view.findViewById(R.id.age);
            vh.sex = (ImageView) view.findViewById(R.id.sex);
            vh.sexll = (LinearLayout) view.findViewById(R.id.sexll);
            view.setTag(vh);
        }else{
            vh = (ViewHolder) view.getTag();
        }
        vh.nickname.setText(list.get(i).getPeople_nickname());
        // An empty label falls back to a fixed phrase chosen by sex: "1" gets the first phrase and
        // any other value the second. Sex must be non-null here and in the later sex check, since
        // equals is called on it.
        if (TextUtils.isEmpty(list.get(i).getPeople_label())){
            if (list.get(i).getPeople_sex().equals("1")){
                vh.reason.setText("高富帅");
            }else{
                vh.reason.setText("白富美");
            }
        }else{
            vh.reason.setText(list.get(i).getPeople_label());
        }
        // With no image any pending load is cancelled and the recycled avatar is cleared.
        if (!TextUtils.isEmpty(list.get(i).getPeople_image())){
            Picasso.with(context).load(list.get(i).getPeople_image()).into(vh.avatar);
        }else {
            Picasso.with(context).cancelRequest(vh.avatar);
            vh.avatar.setImageDrawable(null);
        }

        // is_fried "1" offers an application, "2" shows the added label, and any other value hides
        // the button; is_fried must be non-null.
        if (list.get(i).getIs_fried().equals("1")){

            // Even in state "1", the button is hidden on the row whose people id matches the
            // signed-in user.
            if (list.get(i).getPeople_id().equals(Utils.getUserId(context))){
                vh.add_friend.setVisibility(View.GONE);
            }else{
                vh.add_friend.setVisibility(View.VISIBLE);
            }
            vh.add_friend.setText((CharSequence) vh.add_friend.getTag());
            // A new listener is set on every bind, so it captures this bind's position i rather
            // than an earlier item's.
            vh.add_friend.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    ((RecommListActivity)context).showLoading();
                    //申请好友
                    API.SERVICE.postApplyFriend(Utils.getUserId(context), Utils.getUserToken(context),
                            list.get(i).getPeople_id())
                            .enqueue(new Callback<ApplyFriendBean>() {
                                @Override
                                public void onResponse(Call<ApplyFriendBean> call, Response<ApplyFriendBean> response) {
                                    ((RecommListActivity)context).dismissLoading();
                                    if (response.body() != null){

                                        // Result "3" hands off to the activity's dialog, "1"
                                        // toasts and redraws, and any other result shows the
                                        // server message and marks the item "2".
                                        if( response.body().getResult().equals("3")){
                                            ((RecommListActivity)context).showDialog();
                                        }else if (response.body().getResult().equals("1")){
                                            Toast.makeText(context, "好友申请已发送", Toast.LENGTH_SHORT).show();
                                            notifyDataSetChanged();
                                        }else{
                                            Toast.makeText(context, response.body().getMsg(), Toast.LENGTH_SHORT).show();
                                            // Setting "2" before notifyDataSetChanged makes the
                                            // redraw show the added label and drop the click
                                            // handler.
                                            list.get(i).setIs_fried("2");
                                            notifyDataSetChanged();
                                        }


                                    }
                                }

                                @Override
                                public void onFailure(Call<ApplyFriendBean> call, Throwable t) {
                                    ((RecommListActivity)context).dismissLoading();
                                    // The throwable's message is mapped through RetroUtil for the
                                    // toast and logged unchanged.
                                    Toast.makeText(context, RetroUtil.getErrorMsg(t.getMessage()), Toast.LENGTH_SHORT).show();
                                    Logger.d(t.getMessage());
                                }
                            });

                }
            });
        }else if (list.get(i).getIs_fried().equals("2")){
            // The button text is set to the added label; the "1" branch restores the layout's text.
            vh.add_friend.setVisibility(View.VISIBLE);
            vh.add_friend.setText("已添加");
            vh.add_friend.setOnClickListener(null);
        }else{
            vh.add_friend.setVisibility(View.GONE);
        }

        // Sex "1" clears the selected state of both the icon and its container, and any other
        // value sets it, so each bind overwrites the recycled row's state.
        if (list.get(i).getPeople_sex().equals("1")){
            vh.sex.setSelected(false);
            vh.sexll.setSelected(false);
        }else {
            vh.sex.setSelected(true);
            vh.sexll.setSelected(true);
        }
        Log.d("sss",list.get(i).getIs_fried());
        vh.age.setText(list.get(i).getPeople_age());
        // Opens the person's home page, passing the people id under the "userId" extra key.
        vh.avatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(context, PersonHomeActivity.class);
                intent.putExtra("userId",list.get(i).getPeople_id());
                context.startActivity(intent);
                ((RecommListActivity)context).overridePendingTransition(R.anim.out_from_left,R.anim.in_from_right);
            }
        });
        return view;
    }

    class ViewHolder{
        CircleImageView avatar;
        TextView nickname;
        TextView reason;
        TextView add_friend;
        TextView age;
        LinearLayout sexll;
        ImageView sex;
    }
}
