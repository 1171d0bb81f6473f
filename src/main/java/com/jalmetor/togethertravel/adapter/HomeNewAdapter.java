/*
 * Drives a RecyclerView that may start with one header view and then shows one card per product.
 * The header fetches an ad carousel for the destination and holds three tabs. Tapping a tab stores
 * its number in currentType and calls getProductList. A successful response copies that number
 * into shownType and swaps the list through refreshData, which also shows or hides the empty view.
 * A product card's image opens a detail screen chosen by shownType. Once a header is set, every
 * product position is offset by one.
 */
package com.jalmetor.togethertravel.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import androidx.viewpager.widget.ViewPager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jalmetor.togethertravel.R;
import com.jalmetor.togethertravel.activity.customdetail.CustomDetailActivity;
import com.jalmetor.togethertravel.activity.freedetail.FreeDetailActivity;
import com.jalmetor.togethertravel.activity.passportdetail.PassportDetailActivity;
import com.jalmetor.togethertravel.activity.passportdetail.WebViewActivity;
import com.jalmetor.togethertravel.activity.setoffdetail.SetOffDetailActivity;
import com.jalmetor.togethertravel.api.API;
import com.jalmetor.togethertravel.entity.DestinationAdListBean;
import com.jalmetor.togethertravel.entity.DestinationListBean;
import com.jalmetor.togethertravel.entity.ProductListBean;
import com.jalmetor.togethertravel.newactivity.YuebanDetailActivity;
import com.jalmetor.togethertravel.util.CustomDetailViewPagerUtil;
import com.jalmetor.togethertravel.util.Utils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Item 0 is the header while one is set, and the remaining items map one-to-one onto productList.
 * Both kinds share the single ViewHolder class, which looks up only the child views for its own
 * kind.
 */
public class HomeNewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {// 数据类型、ViewHolder
    /**
     * View-type codes returned by getItemViewType. In a grid, TYPE_HEADER also makes the header
     * span every column.
     */
    public static final int TYPE_HEADER = 0;
    public static final int TYPE_NORMAL = 1;

    /**
     * Backs the non-header rows. refreshData replaces this reference with the list it receives,
     * while addData appends into whichever list is currently held.
     */
    private List<ProductListBean.ProductBean> productList = new ArrayList<>();

    /**
     * When non-null, this view sits at position 0 and pushes every product row down by one.
     */
    private View headerView;

    /**
     * Tab chosen in the header, 1, 2 or 3. On each header bind it restores the highlighting, and
     * it is sent as the type parameter of the product request.
     */
    private int currentType =1;

    /**
     * Tab whose list is on screen. getProductList sets it from the type it captured, and only
     * after a successful response.
     */
    private int shownType =1;

    /**
     * Used for inflation, Glide, assets and starting activities. The click handlers cast it to
     * Activity for the transition animation, so it must be an Activity.
     */
    private Context context;
    /**
     * Its id is sent with both the ad request and the product request, and its names are passed on
     * to the detail screens.
     */
    private DestinationListBean.DataBean country;

    private int totalnum;
    private int currentnum;

    /**
     * Sent as a string in each product request. setSetoffid changes it only for later requests and
     * does not refetch by itself.
     */
    private int setoffid;

    /**
     * Hidden when refreshData receives at least one product and shown when it receives none.
     * addData leaves it as it is.
     */
    private View emptyview;

    /**
     * Keeps the caller's list by reference. The header is added afterwards through setHeaderView.
     */
    public HomeNewAdapter(Context context, List<ProductListBean.ProductBean> productList, DestinationListBean.DataBean country, int totalnum, int currentnum, int setoffid, View emptyview) {
        this.context = context;
        this.productList = productList;
        this.country = country;
        this.totalnum = totalnum;
        this.currentnum = currentnum;
        this.setoffid = setoffid;
        this.emptyview = emptyview;
    }

    public void setSetoffid(int setoffid) {
        this.setoffid = setoffid;
    }

    /**
     * The header must contain the viewpager, ly_dots, custom, free and passport ids and their
     * image, text and ll children, because the header bind uses all of them.
     */
    public void setHeaderView(View headerView) {   // 添加头部
        this.headerView = headerView;
        notifyItemInserted(0);
    }

    /**
     * Empties the list object held so far, then switches to the new list and sets the empty view
     * from its size. A null argument throws at size().
     */
    public void refreshData(List<ProductListBean.ProductBean> productList) {
        this.productList.clear();
        this.productList = productList;
        if (productList.size()>0){
            emptyview.setVisibility(View.GONE);
        }else{
            emptyview.setVisibility(View.VISIBLE);
        }
        notifyDataSetChanged();
    }

    /**
     * Appends into the held list. After refreshData this is the list that came from the response,
     * and a null argument throws from addAll.
     */
    public void addData(List<ProductListBean.ProductBean> productList) {
        this.productList.addAll(productList);
        notifyDataSetChanged();
    }

    /**
     * Turns a layout position into a productList index. With a header, layout position 3 gives
     * index 2; without one, the two are equal.
     */
    public int getRealPosition(RecyclerView.ViewHolder holder) {
        int position = holder.getLayoutPosition();
        return headerView == null ? position : position - 1;
    }

    @Override
    public int getItemViewType(int position) {
        return (headerView != null && position == 0) ? TYPE_HEADER : TYPE_NORMAL;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        HomeNewAdapter.ViewHolder holder;
        if (headerView != null && viewType == TYPE_HEADER) {
            holder = new ViewHolder(headerView);
            return holder;
        }
        View view = LayoutInflater.from(context).inflate(R.layout.home_item, null);
        holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = ((GridLayoutManager) manager);
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {  //该方法用于在实现网格布局(GridLayoutManager)时，设置某一个孔的网格所占的单元个数.

                @Override
                public int getSpanSize(int position) {
                    return getItemViewType(position) == TYPE_HEADER ? gridManager.getSpanCount() : 1;
                }
            });
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        final ViewHolder vh = (ViewHolder) holder;
        if (getItemViewType(position) == TYPE_HEADER) {
            // The carousel is built only when the result is "1" and the ad list is non-empty.
            // Otherwise the pager keeps whatever it showed before.
            API.SERVICE.getDesAdList(country.getDestination_id()).enqueue(new Callback<DestinationAdListBean>() {
                @Override
                public void onResponse(Call<DestinationAdListBean> call, Response<DestinationAdListBean> response) {
                    if (response.body()!=null&&response.body().getResult().equals("1")){
                        // Image URLs are collected in response order, so carousel index i matches
                        // adlist.getData().get(i) in the click handler.
                        ArrayList<String> urls = new ArrayList<>();
                        final DestinationAdListBean adlist = response.body();
                        if (adlist.getData()!=null&&adlist.getData().size()!=0){
                            for (DestinationAdListBean.DataBean ad:response.body().getData()){
                                urls.add(ad.getAd_imgae());
                            }
                            CustomDetailViewPagerUtil viewPagerUtil = new CustomDetailViewPagerUtil(context, vh.viewpager, vh.lyDots, 6, 4, urls);
                            viewPagerUtil.initVps();
                            viewPagerUtil.setOnAdItemClickListener(new CustomDetailViewPagerUtil.OnAdItemClickListener() {
                                @Override
                                public void onItemClick(View v, int index) {
                                    DestinationAdListBean.DataBean data = adlist.getData().get(index);
                                    // An ad with a URL opens WebViewActivity with the ad title.
                                    // Otherwise the product type code picks the screen: "100",
                                    // "200" and "300" open the custom, free and passport detail
                                    // screens; "400" opens SetOffDetailActivity with an "id"
                                    // extra; "500" opens YuebanDetailActivity with a "yuebanid"
                                    // extra; any other code opens nothing.
                                    if (!TextUtils.isEmpty(data.getAd_url())){
                                        Intent intent = new Intent(context, WebViewActivity.class);
                                        intent.putExtra("url",data.getAd_url());
                                        intent.putExtra("title",data.getAd_title());
                                        context.startActivity(intent);
                                        ((Activity)context).overridePendingTransition(R.anim.out_from_left, R.anim.in_from_right);
                                    }else {
                                        String productid = data.getProduct_id();
                                        String producttitle = data.getProduct_title();
                                        // The ad path sends destination_ename as "destination",
                                        // while product rows send destination_name.
                                        String des = country.getDestination_ename();
                                        if (data.getProduct_type().equals("100")){
                                            Intent intent = new Intent(context, CustomDetailActivity.class);
                                            intent.putExtra("name", producttitle);
                                            intent.putExtra("destination", des);
                                            intent.putExtra("productid", productid);
                                            context.startActivity(intent);
                                            ((Activity)context).overridePendingTransition(R.anim.out_from_left, R.anim.in_from_right);
                                        }else if (data.getProduct_type().equals("200")){
                                            Intent intent = new Intent(context, FreeDetailActivity.class);
                                            intent.putExtra("name", producttitle);
                                            intent.putExtra("destination", des);
                                            intent.putExtra("productid", productid);
                                            context.startActivity(intent);
                                            ((Activity)context).overridePendingTransition(R.anim.out_from_left, R.anim.in_from_right);
                                        }else if (data.getProduct_type().equals("300")){
                                            Intent intent = new Intent(context, PassportDetailActivity.class);
                                            intent.putExtra("name", producttitle);
                                            intent.putExtra("destination", des);
                                            intent.putExtra("productid", productid);
                                            context.startActivity(intent);
                                            ((Activity)context).overridePendingTransition(R.anim.out_from_left, R.anim.in_from_right);
                                        }else if (data.getProduct_type().equals("400")){
                                            Intent intent = new Intent(context, SetOffDetailActivity.class);
                                            intent.putExtra("id", productid);
                                            context.startActivity(intent);
                                            ((Activity)context).overridePendingTransition(R.anim.out_from_left, R.anim.in_from_right);
                                        }else if (data.getProduct_type().equals("500")){
                                            Intent intent = new Intent(context, YuebanDetailActivity.class);
                                            intent.putExtra("yuebanid", productid);
                                            context.startActivity(intent);
                                            ((Activity)context).overridePendingTransition(R.anim.out_from_left, R.anim.in_from_right);
                                        }
                                    }
                                }
                            });
                        }
                    }
                }

                @Override
                public void onFailure(Call<DestinationAdListBean> call, Throwable t) {

                }
            });
            // Restores the tab highlighting from currentType whenever the header is bound again. A
            // value outside 1 to 3 leaves the selected states untouched.
            switch (currentType){
                case 1:
                    vh.custom_img.setSelected(true);
                    vh.custom_text.setSelected(true);
                    vh.free_img.setSelected(false);
                    vh.free_text.setSelected(false);
                    vh.passport_img.setSelected(false);
                    vh.passport_text.setSelected(false);

                    vh.customll.setSelected(true);
                    vh.freell.setSelected(false);
                    vh.passportll.setSelected(false);
                    break;
                case 2:
                    vh.custom_img.setSelected(false);
                    vh.custom_text.setSelected(false);
                    vh.free_img.setSelected(true);
                    vh.free_text.setSelected(true);
                    vh.passport_img.setSelected(false);
                    vh.passport_text.setSelected(false);

                    vh.customll.setSelected(false);
                    vh.freell.setSelected(true);
                    vh.passportll.setSelected(false);
                    break;
                case 3:

                    vh.custom_img.setSelected(false);
                    vh.custom_text.setSelected(false);
                    vh.free_img.setSelected(false);
                    vh.free_text.setSelected(false);
                    vh.passport_img.setSelected(true);
                    vh.passport_text.setSelected(true);

                    vh.customll.setSelected(false);
                    vh.freell.setSelected(false);
                    vh.passportll.setSelected(true);
                    break;
            }
            // Each tab listener selects its own image, text and ll row and clears the other two
            // tabs at once, before the request returns.
            vh.custom.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    vh.custom_img.setSelected(true);
                    vh.custom_text.setSelected(true);
                    vh.free_img.setSelected(false);
                    vh.free_text.setSelected(false);
                    vh.passport_img.setSelected(false);
                    vh.passport_text.setSelected(false);

                    vh.customll.setSelected(true);
                    vh.freell.setSelected(false);
                    vh.passportll.setSelected(false);

                    // currentType is read by the header and by the product request. A product
                    // click uses the type of the list actually shown, which changes only when
                    // the new list arrives.
                    currentType=1;
                    getProductList();
                }
            });
            vh.free.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    vh.custom_img.setSelected(false);
                    vh.custom_text.setSelected(false);
                    vh.free_img.setSelected(true);
                    vh.free_text.setSelected(true);
                    vh.passport_img.setSelected(false);
                    vh.passport_text.setSelected(false);

                    vh.customll.setSelected(false);
                    vh.freell.setSelected(true);
                    vh.passportll.setSelected(false);

                    // Tab 2 sends type "2" in the request.
                    currentType=2;
                    getProductList();
                }
            });
            vh.passport.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    vh.custom_img.setSelected(false);
                    vh.custom_text.setSelected(false);
                    vh.free_img.setSelected(false);
                    vh.free_text.setSelected(false);
                    vh.passport_img.setSelected(true);
                    vh.passport_text.setSelected(true);

                    vh.customll.setSelected(false);
                    vh.freell.setSelected(false);
                    vh.passportll.setSelected(true);

                    // Tab 3 sends type "3" in the request.
                    currentType=3;
                    getProductList();
                }
            });
        } else {
            // The holder's layout position, minus one when a header is present, gives the index
            // into productList.
            int pos = getRealPosition(holder);
            final ProductListBean.ProductBean data = productList.get(pos);
            // Glide loads an image only when the product has an image URL.
            if (!TextUtils.isEmpty(data.getProduct_image())){
                Glide.with(context).load(data.getProduct_image()).into(vh.image);
            }
            // The typeface is built from the asset file again on every row bind.
            Typeface tf = Typeface.createFromAsset(context.getAssets(), "fonts/fangzheng.TTF");
            vh.name.setTypeface(tf);
            vh.name.setText(data.getProduct_title());
            // Price and collect-count rows use INVISIBLE rather than GONE, so they keep their
            // space in the card when empty.
            if (TextUtils.isEmpty(data.getProduct_price())){
                vh.pricell.setVisibility(View.INVISIBLE);
            }else {
                vh.pricell.setVisibility(View.VISIBLE);
                vh.price.setText(data.getProduct_price());
            }
            if (TextUtils.isEmpty(data.getProduct_CollectNum())){
                vh.hotll.setVisibility(View.INVISIBLE);
            }else {
                vh.hotll.setVisibility(View.VISIBLE);
                vh.hotnum.setText(data.getProduct_CollectNum());
            }
            // Only the image opens a detail screen; the rest of the card has no click handler
            // here.
            vh.image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The screen to open is chosen from the tab whose list is shown, not from
                    // any type on the product. "destination" carries destination_name.
                    switch (shownType){
                        case 1:
                            Intent intent1 = new Intent(context, CustomDetailActivity.class);
                            intent1.putExtra("name",data.getProduct_title());
                            intent1.putExtra("productid",data.getProduct_id());
                            intent1.putExtra("destination",country.getDestination_name());
                            context.startActivity(intent1);
                            ((Activity)context).overridePendingTransition(R.anim.out_from_left,
                                    R.anim.in_from_right);
                            break;

                        case 2:
                            Intent intent2 = new Intent(context, FreeDetailActivity.class);
                            intent2.putExtra("name",data.getProduct_title());
                            intent2.putExtra("productid",data.getProduct_id());
                            intent2.putExtra("destination",country.getDestination_name());
                            context.startActivity(intent2);
                            ((Activity)context).overridePendingTransition(R.anim.out_from_left,
                                    R.anim.in_from_right);
                            break;

                        case 3:
                            Intent intent3 = new Intent(context, PassportDetailActivity.class);
                            intent3.putExtra("name",data.getProduct_title());
                            intent3.putExtra("productid",data.getProduct_id());
                            intent3.putExtra("destination",country.getDestination_name());
                            context.startActivity(intent3);
                            ((Activity)context).overridePendingTransition(R.anim.out_from_left,
                                    R.anim.in_from_right);
                            break;
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return headerView == null ? productList.size() : productList.size() + 1;
    }

    /**
     * Comparing itemView with headerView by identity decides which ids to look up. Header holders
     * therefore leave the row fields null, and row holders leave the header fields null.
     */
    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ViewPager viewpager;
        RelativeLayout rlAdroot;
        LinearLayout lyDots;

        LinearLayout custom;
        LinearLayout free;
        LinearLayout passport;
        ImageView custom_img;
        TextView custom_text;
        ImageView free_img;
        TextView free_text;
        ImageView passport_img;
        TextView passport_text;

        LinearLayout customll;
        LinearLayout freell;
        LinearLayout passportll;

        TextView name;
        ImageView image;
        LinearLayout pricell;
        TextView price;
        LinearLayout hotll;
        TextView hotnum;

        @Override
        public void onClick(View view) {

        }

        /**
         * Relies on headerView being set before the header holder is created, which
         * onCreateViewHolder checks first.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            if (itemView == headerView) {
                viewpager = (ViewPager) itemView.findViewById(R.id.viewpager);
                rlAdroot = (RelativeLayout) itemView.findViewById(R.id.rl_adroot);
                lyDots = (LinearLayout) itemView.findViewById(R.id.ly_dots);
                custom = (LinearLayout) itemView.findViewById(R.id.custom);
                free = (LinearLayout) itemView.findViewById(R.id.free);
                passport = (LinearLayout) itemView.findViewById(R.id.passport);
                custom_img = (ImageView) itemView.findViewById(R.id.custom_img);
                custom_text = (TextView) itemView.findViewById(R.id.custom_text);
                free_img = (ImageView) itemView.findViewById(R.id.free_img);
                free_text = (TextView) itemView.findViewById(R.id.free_text);
                passport_img = (ImageView) itemView.findViewById(R.id.passport_img);
                passport_text = (TextView) itemView.findViewById(R.id.passport_text);
                customll = (LinearLayout) itemView.findViewById(R.id.customll);
                freell = (LinearLayout) itemView.findViewById(R.id.freell);
                passportll = (LinearLayout) itemView.findViewById(R.id.passportll);
            }else {
                name = (TextView) itemView.findViewById(R.id.name);
                image = (ImageView) itemView.findViewById(R.id.image);
                pricell = (LinearLayout) itemView.findViewById(R.id.pricell);
                price = (TextView) itemView.findViewById(R.id.price);
                hotll = (LinearLayout) itemView.findViewById(R.id.hotll);
                hotnum = (TextView) itemView.findViewById(R.id.hotnum);
            }
        }
    }


    /**
     * Requests products for the current tab, the destination and setoffid, sending the user id and
     * token from Utils. A failure or a result other than "1" keeps the current list and shownType.
     * If several requests overlap, the last successful one decides both the list and shownType.
     */
    public void getProductList(){
        // Captured before the request is queued, so the response records the tab it asked for even
        // if another tab is tapped in the meantime.
        final int type = currentType;
        API.SERVICE.getProductList(Utils.getUserId(context), Utils.getUserToken(context), country.getDestination_id(), currentType+"", setoffid+"").enqueue(new Callback<ProductListBean>() {
            @Override
            public void onResponse(Call<ProductListBean> call, Response<ProductListBean> response) {
                // A body with result "1" is taken as success, and its data replaces the whole list
                // rather than being appended.
                if (response.body()!=null&&response.body().getResult().equals("1")){
                    shownType = type;
                    refreshData(response.body().getData());
                }
            }

            @Override
            public void onFailure(Call<ProductListBean> call, Throwable t) {

            }
        });
    }
}
