/*
 * Shows each user in a like list as a row with avatar, name, sex icon and a badge, plus one of two
 * action areas chosen from the item's getIs_fried value and from whether the row's user id matches
 * the stored one. getView binds a row from the list the caller passed in, reusing a ViewHolder
 * kept in the view's tag. Tapping the apply area posts a friend request through API.SERVICE and,
 * on result "1", swaps the row to the check area. Tapping the avatar opens PresonalHomeActivity.
 * The click handlers cast context to CricleLikeListActivity, so the adapter must be built with
 * that activity.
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
import com.jalmetor.togethertravel.activity.travelcircle.CricleLikeListActivity;
import com.jalmetor.togethertravel.activity.travelcircle.PresonalHomeActivity;
import com.jalmetor.togethertravel.api.API;
import com.jalmetor.togethertravel.entity.ApplyFriendBean;
import com.jalmetor.togethertravel.entity.TravelCricleDetailBean;
import com.jalmetor.togethertravel.util.Utils;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CricleLikeListAdapter extends BaseAdapter {
    private Context context;
    /**
     * The constructor replaces this empty list with the caller's own list, so changes the caller
     * makes to it show here after notifyDataSetChanged.
     */
    private ArrayList<TravelCricleDetailBean.DataBean.LikeListBean> list = new ArrayList<>();
    /**
     * Read once from Utils.getUserId when the adapter is built. A row whose getLike_user_id equals
     * it gets neither action area.
     */
    private String userid;

    public CricleLikeListAdapter(Context context,ArrayList<TravelCricleDetailBean.DataBean.LikeListBean> list){
        this.context=context;
        this.list=list;
        userid= Utils.getUserId(context);
    }
    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public TravelCricleDetailBean.DataBean.LikeListBean getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position is the id, so ids follow row order rather than the user shown.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // getIs_fried, getLike_user_id, getLike_user_sex and getIs_realname are compared with
        // equals, so each must be non-null or binding throws.
        final TravelCricleDetailBean.DataBean.LikeListBean data = list.get(i);
        ViewHolder viewHolder = null;
        // A new row is inflated and its six child views are looked up once, then kept in the tag
        // so recycled rows skip findViewById.
        if (view==null){
            view= LayoutInflater.from(context).inflate(R.layout.member_item,null);
            viewHolder = new ViewHolder();

            viewHolder.avatar = (ImageView) view.findViewById(R.id.avatar);
            viewHolder.name = (TextView) view.findViewById(R.id.name);
            viewHolder.checkll = (LinearLayout) view.findViewById(R.id.check);
            viewHolder.applyll = (LinearLayout) view.findViewById(R.id.apply);
            viewHolder.sex = (ImageView) view.findViewById(R.id.sex);
            viewHolder.vicon = (ImageView)view.findViewById(R.id.vicon);
            view.setTag(viewHolder);
        }else{
            viewHolder= (ViewHolder) view.getTag();
        }
        // With an empty avatar URL no load is made, so any pending load is cancelled and the
        // recycled picture is cleared.
        if (!TextUtils.isEmpty(data.getLike_user_avatar())){
            Picasso.with(context).load(data.getLike_user_avatar()).into(viewHolder.avatar);
        }else {
            Picasso.with(context).cancelRequest(viewHolder.avatar);
            viewHolder.avatar.setImageDrawable(null);
        }
        viewHolder.name.setText(data.getLike_user_name());
        // "1" shows apply and hides check, and "2" does the reverse. Other values change neither
        // area.
        if (data.getIs_fried().equals("1")){
            viewHolder.checkll.setVisibility(View.GONE);
            viewHolder.applyll.setVisibility(View.VISIBLE);
        }
        if (data.getIs_fried().equals("2")){
            viewHolder.checkll.setVisibility(View.VISIBLE);
            viewHolder.applyll.setVisibility(View.GONE);
        }
        // Checked last so it overrides both cases above. For example, an item with getIs_fried "2"
        // whose id equals userid ends with both areas gone.
        if (data.getLike_user_id().equals(userid)){
            viewHolder.checkll.setVisibility(View.GONE);
            viewHolder.applyll.setVisibility(View.GONE);
        }
        // Final copy so the request callback can reach this row's views.
        final ViewHolder finalViewHolder = viewHolder;
        // The loading indicator shown on click is dismissed first in both callbacks, before the
        // body is examined.
        viewHolder.applyll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((CricleLikeListActivity)context).showLoading();
                //好友申请
                API.SERVICE.postApplyFriend(Utils.getUserId(context),Utils.getUserToken(context),data.getLike_user_id()).enqueue(new Callback<ApplyFriendBean>() {
                    @Override
                    public void onResponse(Call<ApplyFriendBean> call, Response<ApplyFriendBean> response) {
                        ((CricleLikeListActivity)context).dismissLoading();
                        // Retrofit gives a null body for a non-success HTTP status, and then only
                        // the loading indicator is removed.
                        if (response.body()!=null){
                            if (response.body().getResult().equals("3")){
                                ((CricleLikeListActivity)context).showDialog();
                            } else if (response.body().getResult().equals("1")){
                                Toast.makeText(context,"\u597d\u53cb\u7533\u8bf7\u5df2\u53d1\u9001",Toast.LENGTH_SHORT).show();
                                // Only the views change here. The item's getIs_fried stays as it
                                // was, so the next getView for this item draws it from that value
                                // again.
                                finalViewHolder.applyll.setVisibility(View.GONE);
                                finalViewHolder.checkll.setVisibility(View.VISIBLE);
                            }else {
                                ((CricleLikeListActivity)context).showToast(response.body().getMsg());
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<ApplyFriendBean> call, Throwable t) {
                        //错误回调
                        Logger.d(t.getMessage());
                        ((CricleLikeListActivity)context).dismissLoading();
                        ((CricleLikeListActivity)context).showToast("网络请求失败");
                    }
                });
            }
        });
        // The profile screen gets the user id as "id" and the getIs_fried value as "isfriend".
        viewHolder.avatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, PresonalHomeActivity.class);
                intent.putExtra("id",data.getLike_user_id());
                intent.putExtra("isfriend",data.getIs_fried()+"");
                context.startActivity(intent);
                ((CricleLikeListActivity)context).overridePendingTransition(R.anim.out_from_left,R.anim.in_from_right);
            }
        });
        // Only "1" and "2" set an image. Other values leave the one the row already had.
        if (data.getLike_user_sex().equals("1")){
            viewHolder.sex.setImageResource(R.drawable.nan);
        }
        if (data.getLike_user_sex().equals("2")){
            viewHolder.sex.setImageResource(R.drawable.nv);
        }

        // Only the exact value "200" shows the badge.
        if (data.getIs_realname().equals("200")){
            viewHolder.vicon.setVisibility(View.VISIBLE);
        }else {
            viewHolder.vicon.setVisibility(View.GONE);
        }
        return view;
    }
    /**
     * Plain holder filled by hand in getView when a row is first inflated.
     */
    class ViewHolder{
        ImageView avatar;
        TextView name;
        LinearLayout checkll;
        LinearLayout applyll;
        ImageView sex;
        ImageView vicon;
    }
}
