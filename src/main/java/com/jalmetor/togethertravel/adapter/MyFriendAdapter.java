/*
 * Binds the friend list for a RecyclerView. Rows 0 and 1 are fixed entry rows that open the
 * nearby-people and favourite-address screens, and every later row shows a friend from the list
 * with avatar, nickname and a verification icon. Friend rows can be swiped open to reveal a delete
 * action, and opened swipe layouts are tracked in mOpenedSil so that opening one first closes the
 * others. Sticky headers and the side index both key on the first character of each friend's sort
 * letter. refresh replaces both the base adapter's items and the local list, then closes any open
 * swipe row.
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

import com.bumptech.glide.Glide;
import com.alnora.android.lib.adapter.BaseAdapter;
import com.alnora.android.lib.adapter.expand.StickyRecyclerHeadersAdapter;
import com.alnora.android.lib.widget.SwipeItemLayout;
import com.orhanobut.logger.Logger;
import com.jalmetor.togethertravel.R;
import com.jalmetor.togethertravel.activity.BaseAppCompatActivity;
import com.jalmetor.togethertravel.activity.PersonHomeActivity;
import com.jalmetor.togethertravel.activity.ease.ChatActivity;
import com.jalmetor.togethertravel.activity.promising.Favoriteaddress_Activity;
import com.jalmetor.togethertravel.activity.promising.NearList_Activity;
import com.jalmetor.togethertravel.api.API;
import com.jalmetor.togethertravel.entity.DeleteFriendBean;
import com.jalmetor.togethertravel.entity.FriendBean;
import com.jalmetor.togethertravel.newactivity.NewHomeActivity;
import com.jalmetor.togethertravel.newfragment.FriendFragment;
import com.jalmetor.togethertravel.util.RetroUtil;
import com.jalmetor.togethertravel.util.Utils;

import telvinia.widget.IndexAdapter;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 我的好友适配器
 */
public class MyFriendAdapter extends BaseAdapter<FriendBean, MyFriendAdapter.MyFriendViewHolder> implements StickyRecyclerHeadersAdapter<RecyclerView.ViewHolder>, IndexAdapter {
    /**
     * Swipe rows that are currently open. The delegate's opened callback fills it and
     * closeOpenedSwipeItemLayoutWithAnim empties it, so after each open event it holds only the
     * newly opened row.
     */
    private List<SwipeItemLayout> mOpenedSil = new ArrayList<>();
    /**
     * Holds the caller's list reference, since assignment does not copy it. onBindViewHolder, the
     * delete click and getPositionForSection read it by adapter position, so it must stay
     * index-aligned with the base adapter's items.
     */
    private List<FriendBean> list = new ArrayList<>();
    private Context context;
    private FriendFragment fragment;

    /**
     * Stores the list and also pushes its entries into the base adapter through addAll, so getItem
     * and list.get address the same rows.
     */
    public MyFriendAdapter(FriendFragment fragment, Context context, List<FriendBean> list) {
        this.context = context;
        this.list = list;
        addAll(list);
        this.fragment = fragment;
    }

    /**
     * Order matters: clear then addAll reloads the base adapter, the list field is swapped to
     * match, and any open swipe row is closed so no stale row stays revealed after the data
     * changes.
     */
    public void refresh(List<FriendBean> list) {
        clear();
        addAll(list);
        this.list = list;
        closeOpenedSwipeItemLayoutWithAnim();
    }

    /**
     * Position 0 maps to -1, position 1 to -2 and all others to 1. onCreateViewHolder ignores the
     * type and inflates the same layout for every row, and the bind step tells the rows apart by
     * position.
     */
    @Override
    public int getItemViewType(int position) {
        int t = 1;
        if (position == 0) {
            t = -1;
        } else if (position == 1) {
            t = -2;
        }
        return t;
    }

    @Override
    public MyFriendViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.myfriend_item, parent, false);
        return new MyFriendViewHolder(view);

    }

    @Override
    public void onBindViewHolder(MyFriendViewHolder holder, int t) {
        final int position = t;
        // Row 0 is the nearby entry: swiping is disabled and only the fujinll section is shown.
        // The click casts context to NewHomeActivity for the transition, so the adapter must be
        // hosted in that activity.
        if (position == 0) {
            SwipeItemLayout swiperoot = holder.mRoot;
            swiperoot.setSwipeAble(false);
            holder.namell.setVisibility(View.GONE);
            holder.fujinll.setVisibility(View.VISIBLE);
            holder.samell.setVisibility(View.GONE);
            holder.fujinll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, NearList_Activity.class);
                    context.startActivity(intent);
                    ((NewHomeActivity) context).overridePendingTransition(R.anim.out_from_left, R.anim.in_from_right);
                }
            });
        } else if (position == 1) {
            // Row 1 works the same way, but it shows samell and opens the favourite address
            // screen.
            SwipeItemLayout swiperoot = holder.mRoot;
            swiperoot.setSwipeAble(false);
            holder.namell.setVisibility(View.GONE);
            holder.fujinll.setVisibility(View.GONE);
            holder.samell.setVisibility(View.VISIBLE);
            holder.samell.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, Favoriteaddress_Activity.class);
                    context.startActivity(intent);
                    ((NewHomeActivity) context).overridePendingTransition(R.anim.out_from_left, R.anim.in_from_right);
                }
            });
        } else {
            Logger.d(position + "");
            holder.namell.setVisibility(View.VISIBLE);
            holder.fujinll.setVisibility(View.GONE);
            holder.samell.setVisibility(View.GONE);
            SwipeItemLayout swiperoot = holder.mRoot;
            // Swiping is turned back on explicitly because a recycled holder may come from row 0
            // or 1, where it was disabled.
            swiperoot.setSwipeAble(true);
            // The delegate keeps mOpenedSil down to one entry: starting or finishing an open
            // closes every tracked row, and the newly opened row is then added; closing a row
            // removes it.
            swiperoot.setDelegate(new SwipeItemLayout.SwipeItemLayoutDelegate() {
                @Override
                public void onSwipeItemLayoutOpened(SwipeItemLayout swipeItemLayout) {
                    closeOpenedSwipeItemLayoutWithAnim();
                    mOpenedSil.add(swipeItemLayout);
                }

                @Override
                public void onSwipeItemLayoutClosed(SwipeItemLayout swipeItemLayout) {
                    mOpenedSil.remove(swipeItemLayout);
                }

                @Override
                public void onSwipeItemLayoutStartOpen(SwipeItemLayout swipeItemLayout) {
                    closeOpenedSwipeItemLayoutWithAnim();
                }
            });
            holder.mDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Logger.d(list.get(position).getUser_id() + " " + Utils.getUserId(context) + " " + Utils.getUserToken(context));
                    // The delete request is sent asynchronously, and its callback only reports the
                    // outcome through the host activity, which is cast to BaseAppCompatActivity.
                    // The row is removed locally right after enqueueing, without waiting for the
                    // response.
                    API.SERVICE.postDeleteFriend(Utils.getUserId(context), Utils.getUserToken(context), list.get(position).getUser_id()).enqueue(new Callback<DeleteFriendBean>() {
                        @Override
                        public void onResponse(Call<DeleteFriendBean> call, Response<DeleteFriendBean> response) {
                            if (response.body() != null) {
                                if (response.body().getResult().equals("3")) {
                                    ((BaseAppCompatActivity) context).showDialog();
                                } else if (response.body().getResult().equals("1")) {
                                    ((BaseAppCompatActivity) context).showToast("删除成功");
                                } else {
                                    ((BaseAppCompatActivity) context).showToast(response.body().getMsg());
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<DeleteFriendBean> call, Throwable t) {
                            ((BaseAppCompatActivity) context).showToast(RetroUtil.getErrorMsg(t.getMessage()));
                        }
                    });
                    // Removes the entry at the position captured at bind time, then reloads the
                    // base adapter from the shortened list so both stay aligned.
                    list.remove(position);
                    clear();
                    addAll(list);
                }
            });
            final FriendBean data = list.get(position);
            holder.name.setText(data.getUser_nickname());
            // An empty avatar URL loads a null model, which cancels any earlier load and clears
            // the recycled ImageView.
            if (!TextUtils.isEmpty(data.getUser_avatar())) {
                Glide.with(context).load(data.getUser_avatar()).into(holder.avatar);
            } else {
                Glide.with(context).load((String) null).into(holder.avatar);
            }
            // An avatar tap opens the friend's home page by user id. A tap on the row body (ll)
            // opens chat keyed by getEasemob_name rather than getUser_id.
            holder.avatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, PersonHomeActivity.class);
                    intent.putExtra("userId", data.getUser_id());
                    context.startActivity(intent);
                    ((BaseAppCompatActivity) context).overridePendingTransition(R.anim.out_from_left, R.anim.in_from_right);
                }
            });
            holder.ll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, ChatActivity.class);
                    intent.putExtra("userId", data.getEasemob_name());
                    intent.putExtra("chatType", 1);
                    intent.putExtra("avatar", data.getUser_avatar());
                    intent.putExtra("nickname", data.getUser_nickname());
                    context.startActivity(intent);
                }
            });
            // The verification icon shows only when the real-name field equals "200". Any other
            // value hides it, which also resets recycled rows.
            if (data.getIs_realname().equals("200")) {
                holder.vicon.setVisibility(View.VISIBLE);
            } else {
                holder.vicon.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Called on refresh and from the swipe delegate. The list is emptied after the loop, whatever
     * the close callbacks do with it.
     */
    public void closeOpenedSwipeItemLayoutWithAnim() {
        for (SwipeItemLayout sil : mOpenedSil) {
            sil.closeWithAnim();
        }
        mOpenedSil.clear();
    }

    /**
     * Scans rows in order and returns the first index whose sort letter, upper-cased, starts with
     * section. For example, sort letters "a", "b", "b" with section 'B' give 1. Returns -1 when no
     * row matches.
     */
    public int getPositionForSection(char section) {
        for (int i = 0; i < getItemCount(); i++) {
            String sortStr = list.get(i).getSorletter();
            char firstChar = sortStr.toUpperCase().charAt(0);
            if (firstChar == section) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public long getHeaderId(int i) {
        // The header id is the first character's code widened to long, so 'A' gives 65.
        // Consecutive rows with the same first character share one sticky header.
        return getItem(i).getSorletter().charAt(0);
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup viewGroup) {
        // An anonymous subclass is needed because RecyclerView.ViewHolder is abstract. The
        // contact_header root must be a TextView, because onBindHeaderViewHolder casts it to one.
        return new RecyclerView.ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.contact_header, viewGroup, false)) {
        };
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        TextView textView = (TextView) viewHolder.itemView;
        // A first character of "%" gets a blank header; any other character is shown as the header
        // text.
        if (String.valueOf(getItem(i).getSorletter().charAt(0)).equals("%")) {
            textView.setText("");
        } else {
            textView.setText(String.valueOf(getItem(i).getSorletter().charAt(0)));
        }
    }

    /**
     * One layout carries three alternative sections: namell for friends, and fujinll and samell
     * for the two fixed rows. Binding chooses which one is visible.
     */
    class MyFriendViewHolder extends RecyclerView.ViewHolder {
        ImageView avatar;
        TextView name, mDelete;
        LinearLayout ll, namell, samell, fujinll;
        ImageView vicon;
        SwipeItemLayout mRoot;

        public MyFriendViewHolder(View itemView) {
            super(itemView);
            avatar = (ImageView) itemView.findViewById(R.id.avatar);
            name = (TextView) itemView.findViewById(R.id.name);
            mRoot = (SwipeItemLayout) itemView.findViewById(R.id.item_contact_swipe_root);
            mDelete = (TextView) itemView.findViewById(R.id.delete);
            ll = (LinearLayout) itemView.findViewById(R.id.ll);
            vicon = (ImageView) itemView.findViewById(R.id.vicon);

            namell = (LinearLayout) itemView.findViewById(R.id.namell);
            samell = (LinearLayout) itemView.findViewById(R.id.samell);
            fujinll = (LinearLayout) itemView.findViewById(R.id.fujinll);
        }
    }

    class TopViewHolder extends RecyclerView.ViewHolder {

        public TopViewHolder(View itemView) {
            super(itemView);
        }
    }
}
