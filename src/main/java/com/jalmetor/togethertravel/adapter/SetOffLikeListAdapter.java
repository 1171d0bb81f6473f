/*
 * Binds the users who liked an outing to member rows with avatar, name, sex icon, and either an
 * apply control or a check view. Visibility follows is_fried ("1" apply, "2" check), except that
 * the signed-in user's own row hides both. Tapping apply posts a friend application through
 * API.SERVICE: result "3" opens the activity's dialog, "1" toasts, marks the item "2" and redraws,
 * and other results go to the activity's toast. Tapping the avatar opens PresonalHomeActivity with
 * the user's id and friend state. The context must be a SetOffLikeListActivity, because the
 * handlers cast it.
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
import com.jalmetor.togethertravel.activity.setoffdetail.SetOffLikeListActivity;
import com.jalmetor.togethertravel.activity.travelcircle.PresonalHomeActivity;
import com.jalmetor.togethertravel.api.API;
import com.jalmetor.togethertravel.entity.ApplyFriendBean;
import com.jalmetor.togethertravel.entity.SetoffDetailBean;
import com.jalmetor.togethertravel.util.Utils;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SetOffLikeListAdapter extends BaseAdapter{

    private Context context;
    private ArrayList<SetoffDetailBean.DataBean.setoffLikeListBean> list = new ArrayList<>();
    private String userid;
    public SetOffLikeListAdapter(Context context,ArrayList<SetoffDetailBean.DataBean.setoffLikeListBean> list){
        this.context = context;
        this.list = list;
        // Reads the signed-in user's id once, here, and compares it against every row, so it
        // reflects the user at construction time.
        userid = Utils.getUserId(this.context);

    }
    @Override
    public int getCount() {
        return list.size();
    }

    /**
     * Returns the element type instead of Object, so callers need no cast.
     */
    @Override
    public SetoffDetailBean.DataBean.setoffLikeListBean getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        final SetoffDetailBean.DataBean.setoffLikeListBean data = list.get(position);
        ViewHolder vh;
        if (view==null) {
            view = LayoutInflater.from(context).inflate(R.layout.member_item, null);
            vh = new ViewHolder();
            vh.avatar = (ImageView) view.findViewById(R.id.avatar);
            vh.name = (TextView) view.findViewById(R.id.name);
            vh.checkll = (LinearLayout) view.findViewById(R.id.check);
            vh.applyll = (LinearLayout) view.findViewById(R.id.apply);
            vh.sex = (ImageView) view.findViewById(R.id.sex);
            view.setTag(vh);
        }else{
            vh = (ViewHolder) view.getTag();
        }

        // An empty URL cancels a pending load and clears the image, so a recycled row does not
        // keep another user's avatar.
        if (!TextUtils.isEmpty(data.getLike_user_avatar()))
        Picasso.with(context).load(data.getLike_user_avatar()).into(vh.avatar);
        else {
            Picasso.with(context).cancelRequest(vh.avatar);
            vh.avatar.setImageDrawable(null);
        }

        vh.name.setText(data.getLike_user_name());

        // The three checks run in order, so the own-user test, coming last, overrides is_fried.
        // For example, a row for the signed-in user with is_fried "1" ends with both views hidden.
        // Values other than "1" and "2" leave visibility as the row's previous bind set it.
        if  (data.getIs_fried().equals("1")){
                vh.checkll.setVisibility(View.GONE);
                vh.applyll.setVisibility(View.VISIBLE);
        }
        if  (data.getIs_fried().equals("2")){
            vh.checkll.setVisibility(View.VISIBLE);
            vh.applyll.setVisibility(View.GONE);
        }
        if (data.getLike_user_id().equals(userid)){
            vh.checkll.setVisibility(View.GONE);
            vh.applyll.setVisibility(View.GONE);
        }
        final ViewHolder  fvh = vh;
            // Sets the listener on every bind, even when the apply control is hidden, capturing
            // this bind's position and data.
            vh.applyll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    ((SetOffLikeListActivity)context).showLoading();
                    //申请好友
                    API.SERVICE.postApplyFriend(Utils.getUserId(context), Utils.getUserToken(context),
                            data.getLike_user_id())
                            .enqueue(new Callback<ApplyFriendBean>() {
                                @Override
                                public void onResponse(Call<ApplyFriendBean> call, Response<ApplyFriendBean> response) {
                                    ((SetOffLikeListActivity)context).dismissLoading();
                                    if (response.body() != null){

                                        if( response.body().getResult().equals("3")){
                                            ((SetOffLikeListActivity)context).showDialog();
                                        }
                                        else if (response.body().getResult().equals("1")){
                                            Toast.makeText(context, "好友申请已发送", Toast.LENGTH_SHORT).show();
                                            // Updating the item to "2" keeps the check view when
                                            // notifyDataSetChanged redraws; the direct visibility
                                            // changes show it at once.
                                            list.get(position).setIs_fried("2");
                                            fvh.applyll.setVisibility(View.GONE);
                                            fvh.checkll.setVisibility(View.VISIBLE);
                                            notifyDataSetChanged();

                                        }else{
                                            ((SetOffLikeListActivity)context).showToast(response.body().getMsg());
                                        }


                                    }
                                }

                                @Override
                                public void onFailure(Call<ApplyFriendBean> call, Throwable t) {
                                    // Failures are logged and the loading indicator is dismissed.
                                    ((SetOffLikeListActivity)context).dismissLoading();
                                    Logger.d(t.getMessage());
                                }
                            });

                }
            });
        vh.avatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(context, PresonalHomeActivity.class);
                intent.putExtra("id",data.getLike_user_id());
                // Concatenating with an empty string sends a null is_fried as the text "null"
                // instead of a null extra.
                intent.putExtra("isfriend","" + data.getIs_fried());
                context.startActivity(intent);
                ((SetOffLikeListActivity)context).overridePendingTransition(R.anim.out_from_left,R.anim.in_from_right);
            }
        });

        // Sex "1" and "2" pick the two icons; any other value leaves whatever image the recycled
        // row already had.
        if (data.getLike_user_sex().equals("1")){
            vh.sex.setImageResource(R.drawable.nan);
        }
        if (data.getLike_user_sex().equals("2")){
            vh.sex.setImageResource(R.drawable.nv);
        }
        return view;
    }

    class ViewHolder{
        ImageView avatar;
        TextView name;
        LinearLayout applyll;
        LinearLayout checkll;
        ImageView sex;
    }

}
