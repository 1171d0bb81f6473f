/*
 * Shows one view-pager page per entry of the destination list fetched from the server, with a tab
 * strip above it. onCreateView inflates the layout, keeps the pager and tab views in fields, and
 * starts the asynchronous fetch. The Retrofit callback then fills the pager. On a failed call it
 * shows a toast built from the error message and logs it.
 */
package com.jalmetor.togethertravel.fragment;

import android.os.Bundle;
import com.google.android.material.tabs.TabLayout;
import androidx.viewpager.widget.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.orhanobut.logger.Logger;
import com.jalmetor.togethertravel.R;
import com.jalmetor.togethertravel.adapter.ProductViewPagerAdapter;
import com.jalmetor.togethertravel.api.API;
import com.jalmetor.togethertravel.entity.DestinationListBean;
import com.jalmetor.togethertravel.util.RetroUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 首页产品标签：ProductViewPagerActivity 的 fragment 形式，每个目的地一页，最后一页是同城游
 */
public class ProductViewPagerFragment extends BaseFragment {

    /**
     * Assigned in onCreateView before the fetch starts, so the callback always finds it set.
     */
    private TabLayout tablayout;
    private ViewPager viewpager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.productviewpager_fragment, container, false);
        tablayout = (TabLayout) view.findViewById(R.id.tablayout);
        viewpager = (ViewPager) view.findViewById(R.id.viewpager);
        // The request starts only after both views have been found, because its reply writes into
        // them.
        initData();
        return view;
    }

    private void initData() {
        API.SERVICE.getDestinationList().enqueue(new Callback<DestinationListBean>() {
            @Override
            public void onResponse(Call<DestinationListBean> call, Response<DestinationListBean> response) {
                // The reply can arrive after the fragment has left its activity. Building the
                // adapter with getActivity() and the child fragment manager would then fail, so
                // the reply is dropped.
                if (getActivity() == null) {
                    return;
                }
                // The server marks success with result "1". A null body or any other result leaves
                // the pager without an adapter, and no message is shown.
                if (response.body() != null && response.body().getResult().equals("1")) {
                    // Keeps up to six pages on each side of the current one alive, so swiping back
                    // does not rebuild them.
                    viewpager.setOffscreenPageLimit(6);
                    // The pages are fragments nested in this one, so they go to the child fragment
                    // manager and are removed along with it.
                    viewpager.setAdapter(new ProductViewPagerAdapter(getChildFragmentManager(), getActivity(), response.body().getData()));
                    // Linked after the adapter is set, so the tabs are built from the adapter's
                    // pages.
                    tablayout.setupWithViewPager(viewpager);
                }
            }

            @Override
            public void onFailure(Call<DestinationListBean> call, Throwable t) {
                if (getActivity() == null) {
                    return;
                }
                showToast(RetroUtil.getErrorMsg(t.getMessage()));
                Logger.d(t.getMessage());
            }
        });
    }
}
