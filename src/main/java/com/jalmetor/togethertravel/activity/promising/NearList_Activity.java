/*
 * Paged list of nearby users with pull-to-refresh and load-more. The page starts at 1, a refresh
 * resets it, and each non-empty response advances it. getData sends the page, a size of 10, an
 * empty string and the coordinates held in YuebanBean's static lng and lat. The activity hands its
 * list to NearListAdapter's constructor. Later it clears that list itself, gives new rows to
 * addList, and judges the empty view from the same list.
 */
package com.jalmetor.togethertravel.activity.promising;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.jalmetor.togethertravel.R;
import com.jalmetor.togethertravel.activity.BaseAppCompatActivity;
import com.jalmetor.togethertravel.adapter.NearListAdapter;
import com.jalmetor.togethertravel.api.API;
import com.jalmetor.togethertravel.entity.Nearlist_bean;
import com.jalmetor.togethertravel.entity.YuebanBean;
import com.jalmetor.togethertravel.util.RetroUtil;
import com.jalmetor.togethertravel.util.Utils;

import java.util.ArrayList;
import java.util.List;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler2;
import in.srain.cube.views.ptr.PtrFrameLayout;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 附近的人: users near the location the home screen found (YuebanBean.lat/lng), ten a page. The
 * rows (NearListAdapter) add friends and open profiles.
 */
public class NearList_Activity extends BaseAppCompatActivity {

    private PtrClassicFrameLayout ptrFrame;
    private View empty;
    private List<Nearlist_bean.DataBean> list = new ArrayList<>();
    /**
     * Created in onCreate rather than at field init, because its constructor takes this activity
     * and the list.
     */
    private NearListAdapter adapter;
    /**
     * Next page to request. For example, after two full pages it is 3.
     */
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.nearlist_activity);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        empty = findViewById(R.id.empty);
        ptrFrame = (PtrClassicFrameLayout) findViewById(R.id.ptr_frame);
        adapter = new NearListAdapter(this, list);
        ((ListView) findViewById(R.id.listview)).setAdapter(adapter);
        ptrFrame.setPtrHandler(new PtrDefaultHandler2() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // The reset must come before getData so the response clears the list instead of
                // appending.
                page = 1;
                getData();
            }

            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                getData();
            }
        });
        setRefreshHeader(ptrFrame);
        showLoading();
        getData();
    }

    private void getData() {
        // Coordinates are read from the static fields when each request is made, so every page
        // uses whatever values they hold at that moment. Note that lng is passed before lat.
        API.SERVICE.getv3_nearUsers(Utils.getUserId(this), Utils.getUserToken(this), "" + page, "10", "",
                YuebanBean.lng, YuebanBean.lat).enqueue(new Callback<Nearlist_bean>() {
            @Override
            public void onResponse(Call<Nearlist_bean> call, Response<Nearlist_bean> response) {
                dismissLoading();
                ptrFrame.refreshComplete();
                if (response.body() != null) {
                    if (response.body().getResult().equals("1")) {
                        List<Nearlist_bean.DataBean> data = response.body().getData();
                        // Clearing happens in the response, so old rows stay on screen until the
                        // new first page arrives.
                        if (page == 1) {
                            list.clear();
                        }
                        // A non-empty page advances the counter and is handed to addList. On an
                        // empty page the adapter is notified here instead, so a list cleared for
                        // page 1 redraws.
                        if (data != null && data.size() > 0) {
                            page++;
                            adapter.addList(data);
                        } else {
                            adapter.notifyDataSetChanged();
                        }
                        // Load-more stays on only after a full page of 10. A shorter or null page
                        // leaves refresh only.
                        ptrFrame.setMode(data != null && data.size() >= 10 ? PtrFrameLayout.Mode.BOTH : PtrFrameLayout.Mode.REFRESH);
                        // Checked after the rows are added, so it reflects the list as it now
                        // stands.
                        empty.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
                    } else if (response.body().getResult().equals("3")) {
                        showDialog();
                    } else {
                        showToast(response.body().getMsg());
                    }
                }
            }

            @Override
            public void onFailure(Call<Nearlist_bean> call, Throwable t) {
                dismissLoading();
                // Stops the pull or load-more animation even when the request fails; the list is
                // left unchanged.
                ptrFrame.refreshComplete();
                showToast(RetroUtil.getErrorMsg(t.getMessage()));
            }
        });
    }
}
