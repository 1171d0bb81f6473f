/*
 * Renders chat conversations into a ListView from a caller-owned list, reusing rows through a
 * ViewHolder kept as the view tag. Each bind resets the avatar, name, preview, date and unread
 * mark, so a recycled row never shows another conversation's data, and remove edits the shared
 * list and refreshes in one step.
 */
package com.jalmetor.togethertravel.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.jalmetor.togethertravel.R;
import com.jalmetor.togethertravel.entity.ConversationItem;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * 会话列表: one row per chat conversation (name, avatar, last message, time, unread mark).
 */
public class ConversationAdapter extends BaseAdapter {

    private List<ConversationItem> list;
    private Context context;

    public ConversationAdapter(List<ConversationItem> list, Context context) {
        this.list = list;
        this.context = context;
    }

    /**
     * Removes from the same list object the caller passed in, so the caller's list shrinks too; an
     * out-of-range position makes List.remove throw.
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
    public ConversationItem getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder vh;
        if (convertView == null) {
            // With a null parent, the row root's layout width and height from XML are not applied,
            // and the ListView supplies its own layout params.
            convertView = LayoutInflater.from(context).inflate(R.layout.conversation_adapter_item, null);
            vh = new ViewHolder();
            vh.avatar = (ImageView) convertView.findViewById(R.id.avatar);
            vh.name = (TextView) convertView.findViewById(R.id.name);
            vh.message = (TextView) convertView.findViewById(R.id.message);
            vh.date = (TextView) convertView.findViewById(R.id.date);
            vh.unread = convertView.findViewById(R.id.unread);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }
        ConversationItem data = list.get(position);
        // "group" marks a group without a picture.
        if (!TextUtils.isEmpty(data.getAvatar()) && !"group".equals(data.getAvatar())) {
            Picasso.with(context).load(data.getAvatar()).into(vh.avatar);
        } else {
            // A reused row would otherwise keep the previous conversation's picture.
            vh.avatar.setImageDrawable(null);
        }
        // With no name, the id is shown instead; for example, an empty name with id "1001" shows
        // "1001".
        vh.name.setText(TextUtils.isEmpty(data.getName()) ? data.getId() : data.getName());
        EMMessage last = data.getLastMessage();
        // Only text bodies are previewed; a conversation with no last message, or one whose last
        // body is of another type, leaves the preview empty.
        if (last != null && last.getBody() instanceof EMTextMessageBody) {
            vh.message.setText(((EMTextMessageBody) last.getBody()).getMessage());
        } else {
            vh.message.setText("");
        }
        vh.date.setText(data.getDate());
        // GONE rather than INVISIBLE, so the mark takes no space when there is nothing unread.
        vh.unread.setVisibility(data.isUnread() ? View.VISIBLE : View.GONE);
        return convertView;
    }

    class ViewHolder {
        ImageView avatar;
        TextView name;
        TextView message;
        TextView date;
        View unread;
    }
}
