/*
 * Shows a list of posts in which every item except the last gets a normal card and the last
 * position gets a "view more" row instead. getItemViewType picks the row type from the position,
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder fills the card and wires
 * its clicks. Each click first asks the host NewHomeActivity to check login, so the Context must
 * be that activity. The like button goes through yuebanlike, which posts to the server and updates
 * the item's collect flag and, if the view still shows that item, the like icon.
 */
package com.jalmetor.togethertravel.adapter;

import android.content.Context;
import android.content.Intent;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.jalmetor.togethertravel.R;
import com.jalmetor.togethertravel.api.API;
import com.jalmetor.togethertravel.entity.YuebanFollowBean;
import com.jalmetor.togethertravel.entity.YuebanListBean;
import com.jalmetor.togethertravel.newactivity.NewHomeActivity;
import com.jalmetor.togethertravel.newactivity.TrakeActivity;
import com.jalmetor.togethertravel.newactivity.YueListActivity;
import com.jalmetor.togethertravel.newactivity.YuebanDetailActivity;
import com.jalmetor.togethertravel.util.Utils;
import com.jalmetor.togethertravel.view.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TogetherRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int NORMAL_TYPE = 0;
    /**
     * These are the two view types; onCreateViewHolder and onBindViewHolder switch only on these
     * values.
     */
    private static final int LAST_TYPE = NORMAL_TYPE + 1;
    private Context context;
    private List<YuebanListBean.DataBean> list = new ArrayList<>();

    public TogetherRecyclerViewAdapter(Context context, List<YuebanListBean.DataBean> list) {
        this.context = context;
        // Keeps the caller's list rather than a copy, so changes the caller makes appear after a
        // notify call.
        this.list = list;
    }

    @Override
    public int getItemViewType(int position) {
        // Only the final position gets LAST_TYPE. With 5 items, positions 0–3 are cards and
        // position 4 is the "more" row, whose data is not shown. With 1 item the whole list is
        // that row, and an empty list has no rows.
        return position == list.size() - 1 ? LAST_TYPE : NORMAL_TYPE;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // holder stays null only for a view type other than the two constants, which
        // getItemViewType never returns.
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case NORMAL_TYPE:
                View view = LayoutInflater.from(context).inflate(R.layout.home_together_item, null);
                holder = new NormalViewHolder(view);
                break;
            case LAST_TYPE:
                View view1 = LayoutInflater.from(context).inflate(R.layout.home_together_item_more, null);
                holder = new LastViewHolder(view1);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The item is fetched even for the "more" row, which does not use it.
        final YuebanListBean.DataBean data = list.get(position);
        switch (getItemViewType(position)) {
            case NORMAL_TYPE:
                final NormalViewHolder vh = (NormalViewHolder) holder;
                // An empty image url still goes through Glide with a null model, which clears the
                // recycled avatar instead of leaving the previous card's image.
                if (!TextUtils.isEmpty(data.getPeople_image())){
                    Glide.with(context).load(data.getPeople_image()).into(vh.avatar);
                }else{
                    Glide.with(context).load((String) null).into(vh.avatar);
                }
                vh.name.setText(data.getPeople_nickname());
                // Sex "1" leaves both sex views unselected; any other value selects them, so their
                // selector drawables switch.
                if (data.getPeople_sex().equals("1")) {//男
                    vh.sexImg.setSelected(false);
                    vh.sexLl.setSelected(false);
                } else {//女
                    vh.sexImg.setSelected(true);
                    vh.sexLl.setSelected(true);
                }
                vh.ageText.setText(data.getPeople_age());
                // An empty label falls back to a default tag chosen by sex, using the same "1"
                // test as above.
                if (TextUtils.isEmpty(data.getPeople_label())) {
                    if (data.getPeople_sex().equals("1")) {
                        vh.tag.setText("高富帅");
                    } else {
                        vh.tag.setText("白富美");
                    }
                } else {
                    vh.tag.setText(data.getPeople_label());
                }
                vh.content.setText(data.getYueban_introduction());
                // The tag links the like icon to the item it currently shows, so yuebanlike can
                // tell whether the view was rebound to another item before the response arrived.
                vh.likeImg.setTag(data);
                // Collect flag "100" shows the icon unselected; any other value, such as "200",
                // shows it selected.
                if(data.getYueban_isCollect().equals("100")){
                    vh.likeImg.setSelected(false);
                }else{
                    vh.likeImg.setSelected(true);
                }
                vh.likeLl.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //判断登录
                        if (((NewHomeActivity) context).checkLogin()) {
                            yuebanlike(data,vh.likeImg);
                        }
                    }
                });
                vh.stakeLl.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //判断登录
                        if (((NewHomeActivity) context).checkLogin()) {
                            Intent intent=new Intent(context,TrakeActivity.class);
                            intent.putExtra("name",data.getPeople_nickname());
                            intent.putExtra("avatar",data.getPeople_image());
                            intent.putExtra("yuebanid",data.getYueban_id());
                            context.startActivity(intent);
                        }
                    }
                });
                vh.ll.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //判断登录
                        if (((NewHomeActivity) context).checkLogin()) {
                            Intent intent = new Intent(context, YuebanDetailActivity.class);
                            intent.putExtra("yuebanid", data.getYueban_id());
                            context.startActivity(intent);
                            ((NewHomeActivity)context).overridePendingTransition(R.anim.out_from_left,R.anim.in_from_right);
                        }
                    }
                });
                // The verified icon is shown only when is_realname is "200" and is hidden
                // otherwise, so a recycled card never keeps it.
                if(data.getIs_realname().equals("200")){
                    vh.vicon.setVisibility(View.VISIBLE);
                }else{
                    vh.vicon.setVisibility(View.GONE);
                }
                break;
            case LAST_TYPE:
                LastViewHolder vh1 = (LastViewHolder) holder;
                //点击查看更多
                vh1.ll.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //判断登录
                        if (((NewHomeActivity) context).checkLogin()) {
                            Intent intent = new Intent(context, YueListActivity.class);
                            context.startActivity(intent);
                            ((NewHomeActivity)context).overridePendingTransition(R.anim.out_from_left,R.anim.in_from_right);
                        }
                    }
                });
                break;
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class NormalViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.avatar)
        CircleImageView avatar;
        @Bind(R.id.name)
        TextView name;
        @Bind(R.id.sex_img)
        ImageView sexImg;
        @Bind(R.id.age_text)
        TextView ageText;
        @Bind(R.id.sex_ll)
        LinearLayout sexLl;
        @Bind(R.id.tag)
        TextView tag;
        @Bind(R.id.content)
        TextView content;
        @Bind(R.id.like_img)
        ImageView likeImg;
        @Bind(R.id.like_ll)
        LinearLayout likeLl;
        @Bind(R.id.stake_ll)
        LinearLayout stakeLl;
        @Bind(R.id.ll)
        LinearLayout ll;
        @Bind(R.id.vicon)
        ImageView vicon;

        NormalViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    static class LastViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.ll)
        LinearLayout ll;

        public LastViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Sends a like toggle for the given item; the server's returned status, not the click, decides
     * the final icon state.
     */
    private void yuebanlike(final YuebanListBean.DataBean data, final ImageView likeimg){
        // Uses the signed-in user's id and token; nothing changes on failure, on a null body or on
        // a result other than "1".
        API.SERVICE.postYuebanFollow(Utils.getUserId(context),Utils.getUserToken(context),data.getYueban_id())
                .enqueue(new Callback<YuebanFollowBean>() {
                    @Override
                    public void onResponse(Call<YuebanFollowBean> call, Response<YuebanFollowBean> response) {
                        if(response.body()!=null)
                        if(response.body().getResult().equals("1")){
                            // Status "200" means liked, and the item's flag is set to "200" or
                            // "100" to match; for example, a reply of "200" stores "200" and
                            // selects the icon.
                            boolean liked = response.body().getData().getYueban_status().equals("200");//点赞 / 取消点赞
                            data.setYueban_isCollect(liked ? "200" : "100");
                            // This is a reference comparison with the bound item: if the holder
                            // was recycled for another item meanwhile, only the data changes, and
                            // the next bind shows it.
                            if(likeimg.getTag() == data){
                                likeimg.setSelected(liked);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<YuebanFollowBean> call, Throwable t) {

                    }
                });
    }

}
