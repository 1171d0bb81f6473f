/*
 * Lists incoming friend applications, showing for each the applicant's avatar, nickname and
 * application text, and either an accept panel or a handled mark chosen by apply_status. Only rows
 * whose status is "1" get an accept click handler. That handler posts the item's friend_agree_id
 * with the current user's id and token. A result of "1" sets the item's status to "2" and swaps
 * the two panels in place without rebinding. Tapping an avatar opens PresonalHomeActivity for the
 * applicant, and this needs the context to be a FriendApplyActivity, because the handler casts it
 * to apply the transition animation.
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
import com.jalmetor.togethertravel.activity.home.FriendApplyActivity;
import com.jalmetor.togethertravel.activity.travelcircle.PresonalHomeActivity;
import com.jalmetor.togethertravel.api.API;
import com.jalmetor.togethertravel.entity.AcceptFriendApplyBean;
import com.jalmetor.togethertravel.entity.FriendApplyListBean;
import com.jalmetor.togethertravel.util.Utils;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FriendApplyListAdapter extends BaseAdapter {

    private Context                       context;
    /**
     * The constructor replaces this initial list with the caller's list reference.
     */
    private List<FriendApplyListBean.DataBean> list = new ArrayList<>();

    public FriendApplyListAdapter(Context context, List<FriendApplyListBean.DataBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public FriendApplyListBean.DataBean getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder vh;
        final FriendApplyListBean.DataBean data = list.get(position);

        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.friendapply_item, null);
            vh = new ViewHolder();
            vh.avatar = (ImageView) convertView.findViewById(R.id.avatar);
            vh.name = (TextView) convertView.findViewById(R.id.name);
            vh.applyll = (LinearLayout) convertView.findViewById(R.id.apply);
            vh.checkll = (LinearLayout) convertView.findViewById(R.id.check);
            vh.applytext = (TextView) convertView.findViewById(R.id.applytext);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }

        // For an empty URL, cancelling the Picasso request and clearing the image keeps a recycled
        // row from showing another applicant's avatar.
        if (!TextUtils.isEmpty(data.getUser_avatar())) Picasso.with(context).load(data.getUser_avatar()).into(vh.avatar);
        else {
            Picasso.with(context).cancelRequest(vh.avatar);
            vh.avatar.setImageDrawable(null);
        }
        vh.avatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, PresonalHomeActivity.class);
                intent.putExtra("id", data.getUser_id());
                // An empty isfriend extra is passed because this list does not know the friendship
                // state.
                intent.putExtra("isfriend", "");
                context.startActivity(intent);
                ((FriendApplyActivity)context).overridePendingTransition(R.anim.out_from_left,R.anim.in_from_right);
            }
        });
        vh.name.setText(data.getUser_nickname());
        vh.applytext.setText(data.getApply_text());
        // Because "1".equals is used, a null status or any other value falls to the else branch
        // and shows the handled mark.
        if ("1".equals(data.getApply_status())) {
            vh.applyll.setVisibility(View.VISIBLE);
            vh.checkll.setVisibility(View.GONE);

            // The callback needs a final reference in order to swap this row's panels.
            final ViewHolder finalVh = vh;
            vh.applyll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The item is read again through the bind-time position; while the list is
                    // unchanged, that is the same object as data.
                    Logger.d(Utils.getUserId(context) + " " + list.get(position).getFriend_agree_id());
                    // No loading indicator is shown for this request, and a failure is only
                    // logged, with no message to the user.
                    API.SERVICE.postAccepetApply(Utils.getUserId(context), Utils.getUserToken(context), list.get(position).getFriend_agree_id()).enqueue(new Callback<AcceptFriendApplyBean>() {
                        @Override
                        public void onResponse(Call<AcceptFriendApplyBean> call, Response<AcceptFriendApplyBean> response) {
                            if (response.body() != null) {
                                // On success the item is marked handled too, so a rebind of this
                                // position before the list is reloaded keeps the button hidden.
                                if (response.body().getResult().equals("1")) {
                                    Toast.makeText(context, "好友申请已通过", Toast.LENGTH_SHORT).show();
                                    data.setApply_status("2");
                                    // The captured holder is changed directly rather than through
                                    // notifyDataSetChanged, so only this row's views switch.
                                    finalVh.applyll.setVisibility(View.GONE);
                                    finalVh.checkll.setVisibility(View.VISIBLE);
                                } else {
                                    Toast.makeText(context, response.body().getMsg(), Toast.LENGTH_SHORT).show();
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<AcceptFriendApplyBean> call, Throwable t) {
                            Logger.d(t.getMessage());
                        }
                    });
                }
            });
        } else {
            // The panel is hidden here, so a listener left on a recycled applyll from an earlier
            // binding cannot be tapped.
            vh.applyll.setVisibility(View.GONE);
            vh.checkll.setVisibility(View.VISIBLE);
        }

        return convertView;
    }

    class ViewHolder {
        ImageView avatar;
        TextView name;
        LinearLayout applyll;
        LinearLayout checkll;
        TextView applytext;
    }
}
