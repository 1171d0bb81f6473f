/*
 * Feeds a ListView with comment rows for a travel-circle detail screen: each row shows the
 * commenter's avatar, name, time and text, and tapping the avatar opens that user's
 * PersonHomeActivity. The adapter uses the list instance passed to its constructor, so addItem and
 * remove change the caller's own list and then call notifyDataSetChanged to redraw. Rows are
 * recycled through a ViewHolder stored in the view's tag, so getView has to set every field again
 * on each call.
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
import android.widget.TextView;

import com.jalmetor.togethertravel.R;
import com.jalmetor.togethertravel.activity.PersonHomeActivity;
import com.jalmetor.togethertravel.activity.travelcircle.TravelCricleDetailActivity;
import com.jalmetor.togethertravel.entity.TravelCricleDetailBean;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class TravelCricleDetailAdapter extends BaseAdapter {

    private Context context;
    /**
     * The empty default is always overwritten by the constructor argument, so the list in use is
     * the caller's.
     */
    private List<TravelCricleDetailBean.DataBean.CommentListBean> list = new ArrayList<>();


    public TravelCricleDetailAdapter(Context context, List<TravelCricleDetailBean.DataBean.CommentListBean> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * Inserts at location and shifts later rows down, so 0 puts a new comment at the top; location
     * must be between 0 and getCount() inclusive, or List.add throws IndexOutOfBoundsException.
     */
    public void addItem(int location, TravelCricleDetailBean.DataBean.CommentListBean dataBean) {
        list.add(location, dataBean);
        notifyDataSetChanged();
    }

    /**
     * position must be between 0 and getCount()-1; later rows move up by one.
     */
    public void remove(int position) {
        list.remove(position);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public TravelCricleDetailBean.DataBean.CommentListBean getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Ids are plain positions, so they change whenever addItem or remove shifts rows.
        return i;
    }


    /**
     * Holds the four child views found once per inflated row, so a recycled row skips
     * findViewById.
     */
    class ViewHolder {
        ImageView avatar;
        TextView name;
        TextView date;
        TextView content;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder = null;
        // Final so the avatar listener below opens this row's user; each bind replaces that
        // listener, so a recycled row never keeps an earlier user's click.
        final TravelCricleDetailBean.DataBean.CommentListBean dataBean = list.get(i);
        if (view == null) {
            // Inflated with a null parent, so the layout params on the item layout's root are not
            // applied.
            view = LayoutInflater.from(context).inflate(R.layout.travelcricledetail_item, null);
            viewHolder = new ViewHolder();
            viewHolder.avatar = (ImageView) view.findViewById(R.id.avatar);
            viewHolder.name = (TextView) view.findViewById(R.id.name);
            viewHolder.date = (TextView) view.findViewById(R.id.date);
            viewHolder.content = (TextView) view.findViewById(R.id.content);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }

        // A null or empty avatar URL skips loading; any pending load is cancelled and the
        // recycled image is cleared.
        if (!TextUtils.isEmpty(dataBean.getComment_user_avatar())) {
            Picasso.with(context).load(dataBean.getComment_user_avatar()).into(viewHolder.avatar);
        } else {
            Picasso.with(context).cancelRequest(viewHolder.avatar);
            viewHolder.avatar.setImageDrawable(null);
        }
        viewHolder.avatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, PersonHomeActivity.class);
                intent.putExtra("userId", dataBean.getComment_user_id());
                // The cast that follows requires context to be a TravelCricleDetailActivity, and
                // the transition override has to come after startActivity because it applies to
                // the start just made.
                context.startActivity(intent);
                ((TravelCricleDetailActivity) context).overridePendingTransition(
                        R.anim.out_from_left, R.anim.in_from_right);
            }
        });
        viewHolder.name.setText(dataBean.getComment_user_name());
        viewHolder.date.setText(dataBean.getComment_time());
        viewHolder.content.setText(dataBean.getComment_content());
        return view;
    }


}
