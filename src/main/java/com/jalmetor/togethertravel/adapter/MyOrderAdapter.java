/*
 * Feeds a ListView with order entries, one myorder_item row each, and reuses row views through a
 * ViewHolder stored as the view tag. addList appends to the same list passed to the constructor
 * and refreshes the view. getView fills in the status, image, text fields and product kind for
 * each row.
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

import com.jalmetor.togethertravel.R;
import com.jalmetor.togethertravel.entity.OrderListBean;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的订单列表适配器
 */
public class MyOrderAdapter extends BaseAdapter {

    private Context context;
    /**
     * The constructor replaces this list with its argument, so addList mutates the caller's list.
     */
    private List<OrderListBean.DataBean> list=new ArrayList<>();

    public MyOrderAdapter(Context context, List<OrderListBean.DataBean> list) {
        this.context=context;
        this.list=list;
    }

    public void addList(List<OrderListBean.DataBean> data) {
        list.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public OrderListBean.DataBean getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder vh;
        OrderListBean.DataBean data = list.get(position);
        // Child views are looked up once per inflated row and cached in the tag; recycled rows
        // take the holder back from getTag.
        if(convertView==null){
            convertView= LayoutInflater.from(context).inflate(R.layout.myorder_item,null);
            vh=new ViewHolder();
            vh.date= (TextView) convertView.findViewById(R.id.date);
            vh.finish= (TextView) convertView.findViewById(R.id.finish);
            vh.image= (ImageView) convertView.findViewById(R.id.image);
            vh.intro= (TextView) convertView.findViewById(R.id.intro);
            vh.num= (TextView) convertView.findViewById(R.id.num);
            vh.kind= (TextView) convertView.findViewById(R.id.kind);
            vh.price= (TextView) convertView.findViewById(R.id.price);
            vh.unpay= (TextView) convertView.findViewById(R.id.unpay);
            vh.price_icon= (TextView) convertView.findViewById(R.id.price_icon);
            convertView.setTag(vh);
        }else{
            vh= (ViewHolder) convertView.getTag();
        }

        //订单状态
        if(data.getOrder_status().equals("1")){//未支付
            vh.unpay.setVisibility(View.VISIBLE);
            vh.finish.setVisibility(View.GONE);
        }else{//已支付//已完成
            vh.unpay.setVisibility(View.GONE);
            vh.finish.setVisibility(View.VISIBLE);
        }
        //图片
        if(!TextUtils.isEmpty(data.getOrder_image())){
            Picasso.with(context).load(data.getOrder_image()).into(vh.image);
        }
        //时间
        vh.date.setText(data.getOrder_date());
        //标题
        vh.intro.setText(data.getOrder_title());
        //订单编号
        vh.num.setText(data.getOrder_num());
        //价格
        vh.price.setText(data.getOrder_price());
        //产品类型
        int type= Integer.parseInt(data.getProduct_type());
        vh.price_icon.setVisibility(View.VISIBLE);
        vh.price.setVisibility(View.VISIBLE);
        vh.price_icon.setText("\uffe5");
        switch (type){
            case 1://定制游
                vh.kind.setText("定制游");
                break;
            case 2://自由行
                vh.kind.setText("自由行");
                break;
            case 3://签证
                vh.kind.setText("签证");
                break;
            case 4://同城游
                vh.kind.setText("同城游");
                break;
            case 5://特权服务
                vh.kind.setText("特权服务");
                // Type 5 is priced in points: the sign becomes the points label and the price text
                // is set again from the same field.
                vh.price_icon.setText("积分 ");
                vh.price.setText(data.getOrder_price());
                break;
        }

        return convertView;
    }
    class ViewHolder{
        TextView intro,date,price,kind,num,finish,unpay,price_icon;
        ImageView image;
    }
}
