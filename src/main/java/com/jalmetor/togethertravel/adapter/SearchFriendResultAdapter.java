/*
 * Binds friend search results to rows with avatar, nickname, and either an apply control or a
 * check view chosen by is_fried. In state "1", tapping apply posts a friend application through
 * API.SERVICE. Success result "1" swaps the row to the check view directly, other results toast
 * the server message, and a failed call toasts a fixed text. Tapping the avatar opens
 * PresonalHomeActivity for that user. The context must be a SearchFriendResultActivity, because
 * the handlers cast it for loading and transition calls.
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

import com.jalmetor.togethertravel.R;
import com.jalmetor.togethertravel.activity.friend.SearchFriendResultActivity;
import com.jalmetor.togethertravel.activity.travelcircle.PresonalHomeActivity;
import com.jalmetor.togethertravel.api.API;
import com.jalmetor.togethertravel.entity.ApplyFriendBean;
import com.jalmetor.togethertravel.entity.FriendBean;
import com.jalmetor.togethertravel.util.Utils;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SearchFriendResultAdapter extends BaseAdapter {

    private Context context;
    /**
     * The initial empty list is always replaced by the constructor's argument, which is kept by
     * reference.
     */
    private List<FriendBean> list = new ArrayList<>();
    public SearchFriendResultAdapter(Context context,List<FriendBean> list){
        this.context = context;
        this.list = list;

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
    public View getView(int i, View view, ViewGroup viewGroup) {
        // Reads the item once into a final local so the click handlers below capture this bind's
        // FriendBean.
        final FriendBean data = list.get(i);
        ViewHolder vh;
        if (view==null){
            view = LayoutInflater.from(context).inflate(R.layout.search_item,null);

            vh = new ViewHolder();
            vh.avatar = (ImageView) view.findViewById(R.id.avatar);
            vh.name = (TextView) view.findViewById(R.id.name);
            vh.applyll = (LinearLayout) view.findViewById(R.id.apply);
            vh.checkll = (LinearLayout) view.findViewById(R.id.check);
            view.setTag(vh);
        }else{
            vh = (ViewHolder) view.getTag();
        }
        // With no avatar URL any pending load is cancelled and the recycled image is cleared.
        if (!TextUtils.isEmpty(data.getUser_avatar())){
            Picasso.with(context).load(data.getUser_avatar()).into(vh.avatar);
        }else {
            Picasso.with(context).cancelRequest(vh.avatar);
            vh.avatar.setImageDrawable(null);
        }
        vh.avatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(context, PresonalHomeActivity.class);
                // The user id travels under the "id" extra key.
                intent.putExtra("id",data.getUser_id());
                context.startActivity(intent);
                ((SearchFriendResultActivity)context).overridePendingTransition(R.anim.out_from_left,R.anim.in_from_right);
                }
        });
        vh.name.setText(data.getUser_nickname());
        // The constant-first equals keeps a null is_fried from throwing; null and every value
        // other than "1" show the check view.
        if ("1".equals(data.getIs_fried())) {
            vh.applyll.setVisibility(View.VISIBLE);
            vh.checkll.setVisibility(View.GONE);
            // Copies the holder into a final local so the asynchronous callback can reach the same
            // row views.
            final ViewHolder finalVh = vh;
            vh.applyll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ((SearchFriendResultActivity)context).showLoading();
                    //申请好友
                    API.SERVICE.postApplyFriend(Utils.getUserId(context), Utils.getUserToken(context),
                            data.getUser_id()).enqueue(new Callback<ApplyFriendBean>() {
                        @Override
                        public void onResponse(Call<ApplyFriendBean> call, Response<ApplyFriendBean> response) {
                            ((SearchFriendResultActivity)context).dismissLoading();
                            if (response.body() != null){
                                if (response.body().getResult().equals("1")){
                                    Toast.makeText(context, "好友申请已发送", Toast.LENGTH_SHORT).show();
                                    // Only the views change here; the FriendBean keeps is_fried
                                    // "1", so a later bind of this item shows the apply control
                                    // again.
                                    finalVh.applyll.setVisibility(View.GONE);
                                    finalVh.checkll.setVisibility(View.VISIBLE);
                                }else{
                                    Toast.makeText(context, response.body().getMsg(), Toast.LENGTH_SHORT).show();
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<ApplyFriendBean> call, Throwable t) {
                            ((SearchFriendResultActivity)context).dismissLoading();
                            Toast.makeText(context, "好友申请失败", Toast.LENGTH_SHORT).show();
                        }
                    });

                }
            });
        }else{
            // This branch also resets visibility on recycled rows that had shown the apply
            // control.
            vh.applyll.setVisibility(View.GONE);
            vh.checkll.setVisibility(View.VISIBLE);
        }




        return view;
    }

    class ViewHolder{
        ImageView avatar;
        TextView name;
        LinearLayout applyll;
        LinearLayout checkll;
    }
}
