/*
 * Backs a list of trip members in which each row shows avatar, name and sex icon, plus either an
 * apply-for-friend button or a check mark chosen from the member's is_fried flag. Both buttons are
 * hidden on the signed-in user's own row. getView builds or reuses a row through ViewHolder, then
 * wires two clicks: the apply button posts a friend request through API.SERVICE and updates the
 * row from the result, and the avatar opens the member's personal home page. The host Context must
 * be a SetOffMemberListActivity, because the loading, dialog, toast and transition calls are cast
 * to it.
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
import com.jalmetor.togethertravel.activity.setoffdetail.SetOffMemberListActivity;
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

public class SetOffMemberListAdapter extends BaseAdapter {
    private Context context;
    /**
     * The initial empty list is replaced at once by the constructor, which keeps the caller's list
     * reference, so the caller's later changes appear once notifyDataSetChanged runs.
     */
    private ArrayList<SetoffDetailBean.DataBean.ActivityMemberListBean> list=new ArrayList<>();
    private String userid;
    public SetOffMemberListAdapter(ArrayList<SetoffDetailBean.DataBean.ActivityMemberListBean> list, Context context){
        this.list=list;
        this.context=context;
        // The signed-in user's id is read once here and compared with each member id to hide both
        // buttons on the user's own row.
        userid= Utils.getUserId(context);
    }
    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public SetoffDetailBean.DataBean.ActivityMemberListBean getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so they are not stable when items are inserted or removed.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final SetoffDetailBean.DataBean.ActivityMemberListBean data=list.get(position);
        ViewHolder vh=null;
        // A fresh row is inflated and its five child views are looked up once; a recycled row
        // reuses the holder stored in its tag.
        if(convertView==null){
            convertView= LayoutInflater.from(context).inflate(R.layout.member_item,null);
            vh=new ViewHolder();
            vh.avatar= (ImageView) convertView.findViewById(R.id.avatar);
            vh.name= (TextView) convertView.findViewById(R.id.name);
            vh.checkll= (LinearLayout) convertView.findViewById(R.id.check);
            vh.applyll= (LinearLayout) convertView.findViewById(R.id.apply);
            vh.sex= (ImageView) convertView.findViewById(R.id.sex);
            convertView.setTag(vh);
        }else{
            vh= (ViewHolder) convertView.getTag();
        }
        // Picasso is skipped on an empty avatar; any pending load is cancelled and the recycled
        // image is cleared.
        if(!TextUtils.isEmpty(data.getMember_user_avatar()))
        Picasso.with(context).load(data.getMember_user_avatar()).into(vh.avatar);
        else {
            Picasso.with(context).cancelRequest(vh.avatar);
            vh.avatar.setImageDrawable(null);
        }
        vh.name.setText(data.getMember_user_name());
        // is_fried "1" shows the apply button and "2" shows the check mark; the own-row test below
        // runs last, so it overrides either case.
        if(data.getIs_fried().equals("1")){
            vh.checkll.setVisibility(View.GONE);
            vh.applyll.setVisibility(View.VISIBLE);
        }
        if(data.getIs_fried().equals("2")){
            vh.checkll.setVisibility(View.VISIBLE);
            vh.applyll.setVisibility(View.GONE);
        }
        //判断是否自己
        if(data.getMember_user_id().equals(userid)){
            vh.checkll.setVisibility(View.GONE);
            vh.applyll.setVisibility(View.GONE);
        }
        // A final copy of the holder lets the response callback switch this row's two buttons.
        final ViewHolder fvh=vh;
        vh.applyll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((SetOffMemberListActivity)context).showLoading();
                // Sends the current user's id and token with the member's id; the loading
                // indicator shown just above is dismissed in both callbacks.
                API.SERVICE.postApplyFriend(Utils.getUserId(context),
                        Utils.getUserToken(context),data.getMember_user_id()).
                        enqueue(new Callback<ApplyFriendBean>() {
                    @Override
                    public void onResponse(Call<ApplyFriendBean> call, Response<ApplyFriendBean> response) {
                        ((SetOffMemberListActivity)context).dismissLoading();
                        if(response.body()!=null){
                            // Result "3" opens the activity's dialog, "1" means the request was
                            // sent, and any other result shows the server's msg; a null body only
                            // dismisses the loading indicator.
                            if(response.body().getResult().equals("3")){
                                ((SetOffMemberListActivity)context).showDialog();
                            }else if(response.body().getResult().equals("1")){
                                Toast.makeText(context,"好友申请已发送",Toast.LENGTH_SHORT).show();
                                // Marking the item "2" keeps the check mark after the row is
                                // rebound, because the next getView reads is_fried again; for
                                // example, a member at "1" flips from apply to check and stays
                                // that way.
                                list.get(position).setIs_fried("2");
                                fvh.applyll.setVisibility(View.GONE);
                                fvh.checkll.setVisibility(View.VISIBLE);
                                notifyDataSetChanged();
                            }else{
                                ((SetOffMemberListActivity)context).showToast(response.body().getMsg());
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<ApplyFriendBean> call, Throwable t) {
                        // Failures are logged, the loading indicator is dismissed and a short
                        // message is shown.
                        Logger.d(t.getMessage());
                        ((SetOffMemberListActivity)context).dismissLoading();
                        Toast.makeText(context,"网络请求失败",Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
        vh.avatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(context, PresonalHomeActivity.class);
                intent.putExtra("id",data.getMember_user_id());
                // The friend flag is passed as a string, and concatenating it with "" turns a null
                // flag into "null".
                intent.putExtra("isfriend",""+data.getIs_fried());
                context.startActivity(intent);
                ((SetOffMemberListActivity)context).overridePendingTransition(R.anim.out_from_left,R.anim.in_from_right);
            }
        });
        if(data.getMember_user_sex().equals("1")){
            vh.sex.setImageResource(R.drawable.nan);
        }
        if(data.getMember_user_sex().equals("2")){
            vh.sex.setImageResource(R.drawable.nv);
        }
        return convertView;
    }
    class ViewHolder{
        ImageView avatar;
        TextView name;
        LinearLayout checkll;
        LinearLayout applyll;
        ImageView sex;
    }
}
