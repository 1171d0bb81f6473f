/*
 * Shows a two-column product grid below a header, filled by two chained requests. initData fetches
 * the country list, and when that succeeds with at least one country, initProduct fetches the
 * products for the first country. A successful product reply creates a HomeAdapter from both
 * lists, sets it on the grid and gives it the header view. If either request fails, the grid is
 * left without an adapter. SpaceItemDecoration spaces the items and skips the header at position
 * 0.
 */
package com.jalmetor.togethertravel.fragment;

import android.graphics.Rect;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalmetor.togethertravel.R;
import com.jalmetor.togethertravel.adapter.HomeAdapter;
import com.jalmetor.togethertravel.api.API;
import com.jalmetor.togethertravel.entity.CountryListBean;
import com.jalmetor.togethertravel.entity.ProductListBean;
import com.jalmetor.togethertravel.util.Utils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 首页
 */

public class HomeFragment extends Fragment {

    /**
     * Set up in initView. It gets an adapter only once the product request succeeds.
     */
    RecyclerView recyclerview;

    private View view;

    private List<CountryListBean.CountryBean> countryList = new ArrayList<>();//地区
    private List<ProductListBean.ProductBean> productList = new ArrayList<>();//产品

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated against the container for its layout parameters but not attached, because the
        // fragment framework adds it.
        view = inflater.inflate(R.layout.home_fragment, container, false);
        initView();
        initData();
        return view;

    }

    private void initView() {
        recyclerview = (RecyclerView) view.findViewById(R.id.recyclerview);
        recyclerview.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        recyclerview.addItemDecoration(new SpaceItemDecoration());
    }


    private void initData() {
        API.SERVICE.getDestinationCountry(Utils.getUserId(getActivity()), Utils.getUserToken(getActivity()), "1").enqueue(new Callback<CountryListBean>() {
            @Override
            public void onResponse(Call<CountryListBean> call, Response<CountryListBean> response) {
                // A null body, or any result other than "1", ends the chain here and no product
                // request is made.
                if (response.body() != null && response.body().getResult().equals("1")) {
                    countryList = response.body().getData();
                    // Products for the first country are loaded when the country list is not
                    // empty.
                    if (countryList != null && !countryList.isEmpty()) {
                        initProduct(countryList.get(0).getCountry_id());
                    }
                }
            }

            @Override
            public void onFailure(Call<CountryListBean> call, Throwable t) {

            }
        });

    }


    private void initProduct(String countryid) {
        API.SERVICE.getProductList(Utils.getUserId(getActivity()), Utils.getUserToken(getActivity()), countryid, "1", "1"
        ).enqueue(new Callback<ProductListBean>() {
            @Override
            public void onResponse(Call<ProductListBean> call, Response<ProductListBean> response) {
                if (response.body() != null && response.body().getResult().equals("1")) {
                    productList = response.body().getData();
                    // A new adapter is built for each successful reply. countryList is already
                    // filled, because this request is started only from the country callback.
                    HomeAdapter adapter = new HomeAdapter(getActivity(), productList, countryList);
                    recyclerview.setAdapter(adapter);
                    // The header is inflated against the grid for its layout parameters but not
                    // attached, because the adapter places it.
                    View header = LayoutInflater.from(getActivity()).inflate(R.layout.home_header, recyclerview, false);
                    adapter.setHeaderView(header);
                }
            }

            @Override
            public void onFailure(Call<ProductListBean> call, Throwable t) {

            }
        });
    }

    public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
        //上下左右偏移量
        @Override
        public void getItemOffsets(Rect outRect, View view,
                                   RecyclerView parent, RecyclerView.State state) {

            if (parent.getChildLayoutPosition(view) != 0) {//第一个item为header，所以处理时忽略它
                // Every item except the header gets 10 below it.
                outRect.bottom = 10;

                // Position 0 is the header, so items are counted from 1. Positions 1, 3 and 5 get
                // a left offset of 30, and positions 2 and 4 get 10 on the left and 30 on the
                // right.
                if ((parent.getChildLayoutPosition(view) - 1) % 2 == 0) {
                    outRect.left = 30;
                } else {
                    outRect.left = 10;
                    outRect.right = 30;
                }
            }
        }
    }

}
