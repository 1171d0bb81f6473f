/*
 * Lists wallet history entries: each row shows a signed amount, a title, a time and a status badge
 * whose text and background colour come from a status code. addList appends more entries to the
 * list that the constructor received and redraws. Rows reuse their child views through a
 * ViewHolder kept in the view's tag.
 */
package com.jalmetor.togethertravel.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jalmetor.togethertravel.R;
import com.jalmetor.togethertravel.entity.WallteHistoryBean;

import java.util.List;

public class WallteHistoryAdapter extends BaseAdapter {

    private Context context;
    private List<WallteHistoryBean.DataBean> list;

    public WallteHistoryAdapter(Context context, List<WallteHistoryBean.DataBean> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * Appends after the existing entries, so the list passed to the constructor grows.
     */
    public void addList(List<WallteHistoryBean.DataBean> list) {
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Ids are plain positions in the list.
        return i;
    }


    class ViewHolder {
        TextView match;
        TextView reason;
        TextView date;
        TextView status;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder = null;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.wallte_history_item, null);
            viewHolder = new ViewHolder();
            viewHolder.match = (TextView) view.findViewById(R.id.match);
            viewHolder.reason = (TextView) view.findViewById(R.id.reason);
            viewHolder.date = (TextView) view.findViewById(R.id.date);
            viewHolder.status = (TextView) view.findViewById(R.id.status);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        // isadd "100" prefixes the price with "+￥" and any other value with "-￥"; for example
        // price "12.50" with isadd "100" shows "+￥12.50".
        if (list.get(i).getIsadd().equals("100")) {
            viewHolder.match.setText("+￥" + list.get(i).getPrice());
        } else {
            viewHolder.match.setText("-￥" + list.get(i).getPrice());
        }
        viewHolder.reason.setText(list.get(i).getTitle());
        viewHolder.date.setText(list.get(i).getTime());


        // Codes "100", "200" and "300" are replaced by a fixed label and a badge colour; any other
        // code is shown as the raw string and keeps whatever background the recycled view last
        // had.
        String str = list.get(i).getTx_status();
        if (str.equals("100")) {
            str = "提现中";
            viewHolder.status.setBackgroundColor(Color.parseColor("#FF9600"));
        } else if (str.equals("200")) {
            str = "已完成";
            viewHolder.status.setBackgroundColor(Color.parseColor("#68C270"));
        } else if (str.equals("300")) {
            str = "提现失败";
            viewHolder.status.setBackgroundColor(Color.parseColor("#FF5501"));
        }
        viewHolder.status.setText(str);
        return view;
    }
}
