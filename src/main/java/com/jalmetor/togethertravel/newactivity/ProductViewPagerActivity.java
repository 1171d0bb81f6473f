/*
 * Shows destinations as swipeable pages with a tab strip. onCreate reads the "page" extra,
 * defaulting to 0, and then requests the destination list. The pager is set up only when the
 * response has a body whose result is "1": a ProductViewPagerAdapter is built from the returned
 * data, attached to the view pager, linked to the tab layout, and the pager jumps to the requested
 * page. Until that response arrives, the pager has no adapter and the tabs stay empty.
 */
package com.jalmetor.togethertravel.newactivity;

import android.content.Intent;
import android.os.Bundle;
import com.google.android.material.tabs.TabLayout;
import androidx.viewpager.widget.ViewPager;
import androidx.appcompat.widget.Toolbar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalmetor.togethertravel.R;
import com.jalmetor.togethertravel.activity.BaseAppCompatActivity;
import com.jalmetor.togethertravel.adapter.ProductViewPagerAdapter;
import com.jalmetor.togethertravel.api.API;
import com.jalmetor.togethertravel.entity.DestinationListBean;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProductViewPagerActivity extends BaseAppCompatActivity {

    @Bind(R.id.back)
    TextView back;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.tablayout)
    TabLayout tablayout;
    @Bind(R.id.viewpager)
    ViewPager viewpager;
    /**
     * Page index to open once the adapter is set; it is read from the intent before the request
     * starts, so the callback can use it.
     */
    int page;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_view_pager_activity);
        ButterKnife.bind(this);
        Intent intent = getIntent();
         page = intent.getIntExtra("page", 0);
        initView();
    }

    private void initView() {
        initData();
    }

    private void initData() {
        API.SERVICE.getDestinationList().enqueue(new Callback<DestinationListBean>() {
            @Override
            public void onResponse(Call<DestinationListBean> call, Response<DestinationListBean> response) {
                if (response.body() != null) {
                    // Any other result value leaves the pager without an adapter.
                    if (response.body().getResult().equals("1")) {
                        DestinationListBean listBean = response.body();
                        ProductViewPagerAdapter productViewPagerAdapter = new ProductViewPagerAdapter(getSupportFragmentManager(), ProductViewPagerActivity.this, listBean.getData());
                        // Keeps up to six pages on each side of the current one alive, so moving
                        // between nearby tabs does not rebuild their fragments.
                        viewpager.setOffscreenPageLimit(6);
                        viewpager.setAdapter(productViewPagerAdapter);
                        tablayout.setupWithViewPager(viewpager);
                        viewpager.setCurrentItem(page);
                    }
                }
            }

            @Override
            public void onFailure(Call<DestinationListBean> call, Throwable t) {

            }
        });
    }

    @OnClick(R.id.back)
    public void onClick() {
        onBackPressed();
    }
}
