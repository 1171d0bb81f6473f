/*
 * Shows each user in a list of FreeDetailBean like entries as a row with avatar, name, sex icon
 * and one of two action areas. The area is chosen from getIs_fried and from whether the row's id
 * matches the stored user id. getView reuses a ViewHolder kept in the view's tag. Tapping apply
 * posts a friend request through API.SERVICE; on result "1" the item's value is set to "2" and the
 * list is redrawn, so the change outlasts row recycling. Tapping the avatar opens
 * PresonalHomeActivity. The handlers cast context to FreeLikeListActivity, so that activity must
 * be the context passed in.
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
import com.jalmetor.togethertravel.activity.freedetail.FreeLikeListActivity;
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

public class FreeLikeListAdapter extends BaseAdapter {
    private Context context;
    /**
     * The constructor replaces this with the caller's list, which the success callback also edits
     * in place.
     */
    private ArrayList<FreeDetailBean.DataBean.FreeLikeListBean> list = new ArrayList<>();
    /**
     * Read once at construction. A row with this id gets neither action area.
     */
    private String userid;

    public FreeLikeListAdapter(Context context,ArrayList<FreeDetailBean.DataBean.FreeLikeListBean> list){
        this.context=context;
        this.list=list;
        userid= Utils.getUserId(context);
    }
    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public FreeDetailBean.DataBean.FreeLikeListBean getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position is used as the id.
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        final FreeDetailBean.DataBean.FreeLikeListBean data = list.get(position);
        ViewHolder viewHolder = null;
        // Five child views are looked up once and kept in the tag.
        if (view==null){
            view= LayoutInflater.from(context).inflate(R.layout.member_item,null);
            viewHolder = new ViewHolder();

            viewHolder.avatar = (ImageView) view.findViewById(R.id.avatar);
            viewHolder.name = (TextView) view.findViewById(R.id.name);
            viewHolder.checkll = (LinearLayout) view.findViewById(R.id.check);
            viewHolder.applyll = (LinearLayout) view.findViewById(R.id.apply);
            viewHolder.sex = (ImageView) view.findViewById(R.id.sex);
            view.setTag(viewHolder);
        }else{
            viewHolder= (ViewHolder) view.getTag();
        }
        // An empty avatar URL skips loading; any pending load is cancelled and the recycled
        // picture is cleared.
        if (!TextUtils.isEmpty(data.getLike_user_avatar())){
            Picasso.with(context).load(data.getLike_user_avatar()).into(viewHolder.avatar);
        }else {
            Picasso.with(context).cancelRequest(viewHolder.avatar);
            viewHolder.avatar.setImageDrawable(null);
        }
        viewHolder.name.setText(data.getLike_user_name());
        // "1" shows apply and "2" shows check. Other values change neither area.
        if (data.getIs_fried().equals("1")){
            viewHolder.checkll.setVisibility(View.GONE);
            viewHolder.applyll.setVisibility(View.VISIBLE);
        }
        if (data.getIs_fried().equals("2")){
            viewHolder.checkll.setVisibility(View.VISIBLE);
            viewHolder.applyll.setVisibility(View.GONE);
        }
        // Placed last so this row hides both areas whatever getIs_fried says.
        if (data.getLike_user_id().equals(userid)){
            viewHolder.checkll.setVisibility(View.GONE);
            viewHolder.applyll.setVisibility(View.GONE);
        }
        // Final copy so the callback can reach this row's views.
        final ViewHolder finalViewHolder = viewHolder;
        // The loading indicator shown on click is dismissed first in both callbacks.
        viewHolder.applyll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((FreeLikeListActivity)context).showLoading();
                //好友申请
                API.SERVICE.postApplyFriend(Utils.getUserId(context),Utils.getUserToken(context),data.getLike_user_id()).enqueue(new Callback<ApplyFriendBean>() {
                    @Override
                    public void onResponse(Call<ApplyFriendBean> call, Response<ApplyFriendBean> response) {
                        ((FreeLikeListActivity)context).dismissLoading();
                        // A null body, which Retrofit gives for a non-success status, only removes
                        // the indicator.
                        if (response.body()!=null){
                            if (response.body().getResult().equals("3")){
                                ((FreeLikeListActivity)context).showDialog();
                            } else if (response.body().getResult().equals("1")){
                                Toast.makeText(context,"\u597d\u53cb\u7533\u8bf7\u5df2\u53d1\u9001",Toast.LENGTH_SHORT).show();
                                // Example: the item at position 2 holds "1". After success it
                                // holds "2", and notifyDataSetChanged rebinds it, so row 2 shows
                                // check instead of apply even after it scrolls away and back.
                                list.get(position).setIs_fried("2");
                                finalViewHolder.applyll.setVisibility(View.GONE);
                                finalViewHolder.checkll.setVisibility(View.VISIBLE);
                                notifyDataSetChanged();
                            }else {
                                ((FreeLikeListActivity)context).showToast(response.body().getMsg());
                            }
                        }
                    }

                    // Logs the throwable's message, removes the indicator and shows a short toast
                    // directly rather than through the activity.
                    @Override
                    public void onFailure(Call<ApplyFriendBean> call, Throwable t) {
                        //错误回调
                        Logger.d(t.getMessage());
                        ((FreeLikeListActivity)context).dismissLoading();
                        Toast.makeText(context,"\u7f51\u7edc\u8bf7\u6c42\u5931\u8d25",Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
        viewHolder.avatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sends "id" and "isfriend". Because the success path updates the item, "isfriend"
                // reflects a request that has been sent.
                Intent intent = new Intent(context, PresonalHomeActivity.class);
                intent.putExtra("id",data.getLike_user_id());
                intent.putExtra("isfriend",data.getIs_fried()+"");
                context.startActivity(intent);
                ((FreeLikeListActivity)context).overridePendingTransition(R.anim.out_from_left,R.anim.in_from_right);
            }
        });
        // Only "1" and "2" set an image. Other values keep the image the recycled row already had.
        if (data.getLike_user_sex().equals("1")){
            viewHolder.sex.setImageResource(R.drawable.nan);
        }
        if (data.getLike_user_sex().equals("2")){
            viewHolder.sex.setImageResource(R.drawable.nv);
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
    }
}
