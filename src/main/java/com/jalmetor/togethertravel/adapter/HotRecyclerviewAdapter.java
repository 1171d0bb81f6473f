/*
 * Feeds a RecyclerView with a list of people, drawing every position but the last as a person card
 * and the last position as a single tile. getItemViewType picks the row kind by position, and
 * onCreateViewHolder inflates the matching layout into a holder whose fields ButterKnife fills.
 * onBindViewHolder then writes avatar, name, sex state, age, tag and verified icon into the card.
 * Both row kinds start a new screen on click, but only after the hosting NewHomeActivity's
 * checkLogin returns true. The constructor stores the caller's list reference, so its size drives
 * getItemCount directly.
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
import com.jalmetor.togethertravel.activity.PersonHomeActivity;
import com.jalmetor.togethertravel.activity.promising.Favoriteaddress_Activity;
import com.jalmetor.togethertravel.entity.HotPeopleListBean;
import com.jalmetor.togethertravel.newactivity.NewHomeActivity;
import com.jalmetor.togethertravel.view.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class HotRecyclerviewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Row kinds returned by getItemViewType and matched in onCreateViewHolder and
     * onBindViewHolder.
     */
    private static final int NOMARL_TYPE = 0;
    private static final int LAST_TYPE = 1;
    private Context context;

    private List<HotPeopleListBean.DataBean> list = new ArrayList<>();

    public HotRecyclerviewAdapter(Context context,List<HotPeopleListBean.DataBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getItemViewType(int position) {
        // Only the final position gets the tile: with 5 entries, positions 0 to 3 are person cards
        // and 4 is the tile, and a one-entry list shows just the tile.
        if (position + 1 == getItemCount()) {
            return LAST_TYPE;
        } else {
            return NOMARL_TYPE;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final RecyclerView.ViewHolder holder;
        if (viewType == NOMARL_TYPE) {
            // Inflated without a parent, so the inflater does not apply layout_ attributes on the
            // item's root.
            View view = LayoutInflater.from(context).inflate(R.layout.hot_item,null);
            holder = new NormalViewHolder(view);
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.hot_item_more, null);
            holder = new LastViewHolder(view);
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The entry is read for every position, including the last, so the list needs an element
        // there even though the tile row uses none of its fields.
        final HotPeopleListBean.DataBean data = list.get(position);

        // The type is recomputed from the position rather than read from the holder; it matches
        // the holder because onCreateViewHolder received the type from the same rule.
        switch (getItemViewType(position)) {
            case NOMARL_TYPE:
                ((NormalViewHolder) holder).ll.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The click does nothing unless checkLogin returns true; context is cast
                        // to NewHomeActivity, so the adapter must be built with that activity.
                        if(((NewHomeActivity)context).checkLogin()){
                            Intent intent = new Intent(context,PersonHomeActivity.class);
                            intent.putExtra("userId",data.getPeople_id());
                            context.startActivity(intent);
                            ((NewHomeActivity)context).overridePendingTransition(R.anim.out_from_left,R.anim.in_from_right);
                        }
                    }
                });
                // An empty URL loads a null model, which cancels any earlier request on the view
                // and clears the previous person's avatar from a recycled holder.
                if (!TextUtils.isEmpty(data.getPeople_image()))
                    Glide.with(context).load(data.getPeople_image()).into(((NormalViewHolder) holder).avatar);
                else
                    Glide.with(context).load((String) null).into(((NormalViewHolder) holder).avatar);
                ((NormalViewHolder) holder).name.setText(data.getPeople_nickname());
                // Sex "1" clears the selected state on both sex views and any other value sets it;
                // both views are set on every bind, so a recycled card never keeps the previous
                // person's state.
                if (data.getPeople_sex().equals("1")) {
                    ((NormalViewHolder) holder).sexImg.setSelected(false);
                    ((NormalViewHolder) holder).sexLl.setSelected(false);
                } else {
                    ((NormalViewHolder) holder).sexImg.setSelected(true);
                    ((NormalViewHolder) holder).sexLl.setSelected(true);
                }
                ((NormalViewHolder) holder).ageText.setText(data.getPeople_age());
                // An empty label falls back to one of two fixed tags chosen by the same sex value,
                // so the tag text is overwritten on every bind.
                if (TextUtils.isEmpty(data.getPeople_label())) {
                    if (data.getPeople_sex().equals("1"))
                        ((NormalViewHolder) holder).tagText.setText("高富帅");
                    else
                        ((NormalViewHolder) holder).tagText.setText("白富美");
                } else {
                    ((NormalViewHolder) holder).tagText.setText(data.getPeople_label());
                }
                // The verified icon shows only when the flag equals "200" and is removed from the
                // layout otherwise.
                if (data.getIs_realname().equals("200"))
                    ((NormalViewHolder) holder).vicon.setVisibility(View.VISIBLE);
                else
                    ((NormalViewHolder) holder).vicon.setVisibility(View.GONE);
                break;
            // The tile shows no data; its click opens Favoriteaddress_Activity under the same
            // login check and transition.
            case LAST_TYPE:
                ((LastViewHolder) holder).ll.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(((NewHomeActivity)context).checkLogin()){
                            Intent intent = new Intent(context, Favoriteaddress_Activity.class);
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

    /**
     * Holder for person cards; ButterKnife.bind in the constructor fills these fields by id
     * through the matching ViewBinder.
     */
    class NormalViewHolder extends RecyclerView.ViewHolder {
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
        @Bind(R.id.tag_text)
        TextView tagText;
        @Bind(R.id.ll)
        LinearLayout ll;
        @Bind(R.id.vicon)
        ImageView vicon;

        public NormalViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for the last-position tile, exposing only its clickable container.
     */
    static class LastViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.ll)
        LinearLayout ll;

        public LastViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
