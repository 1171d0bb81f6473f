/*
 * Drives a home RecyclerView made of an optional header followed by product cards. The header
 * holds a country banner ViewPager, built by AdViewpagerUtil over countryList, and three category
 * tabs. The header writes two pieces of shared state, currentPosition (the selected country page)
 * and currentType (the selected category, 1 to 3). getProductList reads both to fetch products,
 * and a successful response replaces productList through refreshData. When a header is set, it
 * occupies adapter position 0 and product i sits at position i+1; getItemViewType, getItemCount
 * and getRealPosition all follow this offset. A tap on a product opens a detail screen chosen by
 * currentType.
 */
package com.jalmetor.togethertravel.adapter;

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
import android.widget.TextView;
import android.widget.Toast;

import com.jalmetor.togethertravel.R;
import com.jalmetor.togethertravel.activity.customdetail.CustomDetailActivity;
import com.jalmetor.togethertravel.activity.freedetail.FreeDetailActivity;
import com.jalmetor.togethertravel.activity.passportdetail.PassportDetailActivity;
import com.jalmetor.togethertravel.api.API;
import com.jalmetor.togethertravel.entity.CountryListBean;
import com.jalmetor.togethertravel.entity.ProductListBean;
import com.jalmetor.togethertravel.util.AdViewpagerUtil;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HomeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View-type values returned by getItemViewType; when a header is set, only position 0 is
     * TYPE_HEADER.
     */
    public final static int               TYPE_HEADER = 0;
    public final static int               TYPE_NORMAL = 1;

    private View                          headerView;
    private Context                       context;
    private List<ProductListBean.ProductBean> productList = new ArrayList<>();
    private List<CountryListBean.CountryBean> countryList = new ArrayList<>();

    private AdViewpagerUtil               adViewpagerUtil;
    /**
     * Index of the selected country page, kept in the adapter so that rebinding the header
     * restores the page and getProductList knows which country to query.
     */
    private int                           currentPosition = 0;
    /**
     * Set to 1, 2 or 3 by the custom, free and passport tabs; the initial 1 matches the custom tab
     * being highlighted on first bind.
     */
    private int                           currentType     = 1;

    public HomeAdapter(Context context, List<ProductListBean.ProductBean> productList,List<CountryListBean.CountryBean> countryList) {
        this.context = context;
        this.productList = productList;
        this.countryList = countryList;
    }

    /**
     * notifyItemInserted(0) tells the RecyclerView that the header has shifted every product down
     * by one position.
     */
    public void setHeaderView(View headerView) {
        this.headerView = headerView;
        notifyItemInserted(0);
    }

    /**
     * 刷新数据
     *
     * @param newList
     */
    public void refreshData(List<ProductListBean.ProductBean> newList) {
        // Empties the list object currently held, which may be the one passed to the constructor,
        // and then keeps newList itself, so later addData calls append into newList.
        productList.clear();
        productList = newList;
        notifyDataSetChanged();
    }

    /**
     * 添加数据
     *
     * @param newList
     */
    public void addData(List<ProductListBean.ProductBean> newList) {
        // Appends into the held list, then rebinds every row, header included.
        productList.addAll(newList);
        notifyDataSetChanged();
    }

    public int getRealPosition(RecyclerView.ViewHolder holder) {
        // Converts a layout position into a productList index; for example, with a header, layout
        // position 3 maps to index 2.
        int position = holder.getLayoutPosition();
        return headerView == null ? position : position - 1;
    }

    @Override
    public int getItemViewType(int position) {
        // With no header set, every position is a product card.
        if (headerView == null) {
            return TYPE_NORMAL;
        }
        if (position == 0) {
            return TYPE_HEADER;
        }
        return TYPE_NORMAL;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        ViewHolder     holder = null;
        // With no header, every holder inflates home_item. The header type wraps the single
        // headerView object, so only one header holder can exist.
        if (headerView == null) {
            View view = LayoutInflater.from(context).inflate(R.layout.home_item, null);
            holder = new ViewHolder(view);
        } else if (viewType == TYPE_HEADER) {
            holder = new ViewHolder(headerView);
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.home_item, null);
            holder = new ViewHolder(view);
        }
        return holder;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager manager      = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = ((GridLayoutManager) manager);
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return getItemViewType(position) == TYPE_HEADER ? gridManager.getSpanCount() : 1;
                }
            });
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final ViewHolder vh = (ViewHolder) holder;
        int viewType = getItemViewType(position);
        if (viewType == TYPE_HEADER) {
            //设置条幅
            vh.totalpage.setText(countryList.size() + "");
            vh.currentpage.setText("1");
            //设置精选旅行按钮
            switch (currentType) {
                case 1:
                    vh.custom_img.setSelected(true);
                    vh.custom_text.setSelected(true);
                    vh.free_img.setSelected(false);
                    vh.free_text.setSelected(false);
                    vh.passport_img.setSelected(false);
                    vh.passport_text.setSelected(false);
                    break;
                case 2:
                    vh.custom_img.setSelected(false);
                    vh.custom_text.setSelected(false);
                    vh.free_img.setSelected(true);
                    vh.free_text.setSelected(true);
                    vh.passport_img.setSelected(false);
                    vh.passport_text.setSelected(false);
                    break;
                case 3:
                    vh.custom_img.setSelected(false);
                    vh.custom_text.setSelected(false);
                    vh.free_img.setSelected(false);
                    vh.free_text.setSelected(false);
                    vh.passport_img.setSelected(true);
                    vh.passport_text.setSelected(true);
                    break;
            }
            // Each tab highlights itself, stores its type and refetches products for the current
            // country.
            vh.custom.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    vh.custom_img.setSelected(true);
                    vh.custom_text.setSelected(true);
                    vh.free_img.setSelected(false);
                    vh.free_text.setSelected(false);
                    vh.passport_img.setSelected(false);
                    vh.passport_text.setSelected(false);
                    currentType = 1;
                    getProductList();
                }
            });
            // Besides refetching, the free tab also opens FreeDetailActivity.
            vh.free.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    vh.custom_img.setSelected(false);
                    vh.custom_text.setSelected(false);
                    vh.free_img.setSelected(true);
                    vh.free_text.setSelected(true);
                    vh.passport_img.setSelected(false);
                    vh.passport_text.setSelected(false);
                    currentType = 2;
                    getProductList();
                    Intent intent = new Intent(context, FreeDetailActivity.class);
                    context.startActivity(intent);
                }
            });
            // Besides refetching, the passport tab also opens PassportDetailActivity.
            vh.passport.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    vh.custom_img.setSelected(false);
                    vh.custom_text.setSelected(false);
                    vh.free_img.setSelected(false);
                    vh.free_text.setSelected(false);
                    vh.passport_img.setSelected(true);
                    vh.passport_text.setSelected(true);
                    currentType = 3;
                    getProductList();
                    Intent intent = new Intent(context, PassportDetailActivity.class);
                    context.startActivity(intent);
                }
            });

            // A new AdViewpagerUtil is built over countryList each time the header binds.
            adViewpagerUtil = new AdViewpagerUtil(context, vh.viewpager, vh.lydots, 6, 4, countryList);
            adViewpagerUtil.initVps();
            // Jumps to the saved page without animation and shows it one-based; for example,
            // currentPosition 2 shows "3".
            vh.viewpager.setCurrentItem(currentPosition, false);
            adViewpagerUtil.setCurrentPage(currentPosition);
            vh.currentpage.setText((currentPosition + 1) + "");
            // Selecting a page records the country and, after a 1500 ms pause on a new thread,
            // refetches. getProductList reads currentPosition only when it runs, so two swipes
            // within the pause both fetch the newest country.
            vh.viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int i, float v, int i1) {

                }

                @Override
                public void onPageSelected(int i) {
                    vh.currentpage.setText((i + 1) + "");
                    currentPosition = i;
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                Thread.sleep(1500);
                                getProductList();
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        }
                    }).start();
                }

                @Override
                public void onPageScrollStateChanged(int i) {

                }
            });
        } else {
            // The layout position is mapped back to a productList index by removing the header
            // offset.
            final int pos = getRealPosition(vh);
            final ProductListBean.ProductBean data = productList.get(pos);
            if (!TextUtils.isEmpty(data.getProduct_image())) Picasso.with(context).load(data.getProduct_image()).into(vh.image);
            // The typeface is loaded from assets on every product bind.
            Typeface tf = Typeface.createFromAsset(context.getAssets(),"fonts/fangzheng.TTF");
            vh.name.setTypeface(tf);
            vh.name.setText(data.getProduct_title());
            vh.image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Type 1 opens CustomDetailActivity with the title, the product id and the
                    // name of the country at currentPosition, and shows the product id in a toast.
                    // Type 2 opens FreeDetailActivity. Type 3 does nothing.
                    switch (currentType) {
                        case 1:
                            Intent intent = new Intent(context, CustomDetailActivity.class);
                            intent.putExtra("name",data.getProduct_title());
                            intent.putExtra("productid",data.getProduct_id());
                            Toast.makeText(context, data.getProduct_id(), Toast.LENGTH_SHORT).show();
                            intent.putExtra("destination",countryList.get(currentPosition).getCountry_name());
                            context.startActivity(intent);
                            break;
                        case 2:
                            Intent intent2 = new Intent(context, FreeDetailActivity.class);
                            context.startActivity(intent2);
                            break;
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // One extra item is counted for the header when it is present.
        return headerView == null ? productList.size() : productList.size() + 1;
    }

    /**
     * Header holders look up only the banner and tab views, and product holders look up only name
     * and image; fields of the other kind stay null.
     */
    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        ViewPager       viewpager;
        LinearLayout    lydots;
        TextView        currentpage;
        TextView        totalpage;

        LinearLayout    custom;
        LinearLayout    free;
        LinearLayout    passport;
        ImageView       custom_img;
        TextView        custom_text;
        ImageView       free_img;
        TextView        free_text;
        ImageView       passport_img;
        TextView        passport_text;
        TextView        name;
        ImageView       image;

        public ViewHolder(View itemView) {
            super(itemView);
            // Compared by identity, because onCreateViewHolder passes the shared headerView object
            // itself for the header type.
            if (itemView == headerView) {
                viewpager = (ViewPager) itemView.findViewById(R.id.viewpager);
                lydots = (LinearLayout) itemView.findViewById(R.id.ly_dots);
                currentpage = (TextView) itemView.findViewById(R.id.currentpage);
                totalpage = (TextView) itemView.findViewById(R.id.totalpage);

                custom = (LinearLayout) itemView.findViewById(R.id.custom);
                free = (LinearLayout) itemView.findViewById(R.id.free);
                passport = (LinearLayout) itemView.findViewById(R.id.passport);
                custom_img = (ImageView) itemView.findViewById(R.id.custom_img);
                custom_text = (TextView) itemView.findViewById(R.id.custom_text);
                free_img = (ImageView) itemView.findViewById(R.id.free_img);
                free_text = (TextView) itemView.findViewById(R.id.free_text);
                passport_img = (ImageView) itemView.findViewById(R.id.passport_img);
                passport_text = (TextView) itemView.findViewById(R.id.passport_text);
            } else {
                name = (TextView) itemView.findViewById(R.id.name);
                image = (ImageView) itemView.findViewById(R.id.image);
            }
        }

        @Override
        public void onClick(View v) {

        }
    }

    /**
     * Requests products for the country at currentPosition and the category in currentType.
     * countryList must be non-empty with currentPosition in range, or get throws. The response
     * replaces the list only when the body is non-null and its result is "1"; a failure changes
     * nothing.
     */
    private void getProductList() {
        API.SERVICE.getProductList("4", "YOUR_USER_TOKEN", countryList.get(currentPosition).getCountry_id(), currentType + "", "1")
                .enqueue(new Callback<ProductListBean>() {
                    @Override
                    public void onResponse(Call<ProductListBean> call, Response<ProductListBean> response) {
                        // On Android, Retrofit delivers this callback on the main thread, so
                        // refreshData's notifyDataSetChanged runs there even when the fetch
                        // started from the page-change thread.
                        if (response.body() != null && response.body().getResult().equals("1")) {
                            refreshData(response.body().getData());
                        }
                    }

                    @Override
                    public void onFailure(Call<ProductListBean> call, Throwable t) {

                    }
                });
    }
}
