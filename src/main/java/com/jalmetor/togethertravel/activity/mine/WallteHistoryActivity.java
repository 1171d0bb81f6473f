/*
 * Shows the user's withdrawal history as a paged list with pull-to-refresh and load-more.
 * refreshData asks for page 1 of 20 entries and replaces the adapter, while loadMore asks for the
 * current page and appends to that adapter. After each successful non-empty load, page names the
 * next page to fetch. The frame's mode turns load-more off once an empty page arrives and back on
 * at the next refresh.
 */
package com.jalmetor.togethertravel.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.orhanobut.logger.Logger;
import com.jalmetor.togethertravel.R;
import com.jalmetor.togethertravel.activity.BaseAppCompatActivity;
import com.jalmetor.togethertravel.adapter.WallteHistoryAdapter;
import com.jalmetor.togethertravel.api.API;
import com.jalmetor.togethertravel.entity.WallteHistoryBean;
import com.jalmetor.togethertravel.util.RetroUtil;
import com.jalmetor.togethertravel.util.Utils;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler2;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WallteHistoryActivity extends BaseAppCompatActivity {
    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.listview)
    ListView listview;
    @Bind(R.id.ptr_frame)
    PtrClassicFrameLayout ptrFrame;
    /**
     * Null until the first successful refresh; loadMore checks it to choose between appending and
     * a first load.
     */
    private WallteHistoryAdapter adapter;
    List<WallteHistoryBean.DataBean> list;
    /**
     * Sent as a string and counted from 1. Example: after a refresh it is 2, and two non-empty
     * load-more calls fetch pages 2 and 3 and leave it at 4.
     */
    private  int page = 1;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wallte_history_activity);
        ButterKnife.bind(this);
        initView();
        // The first page loads right away, without the user pulling.
        refreshData();
    }

    private void initView() {
        ptrFrame.setPtrHandler(new PtrDefaultHandler2() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                refreshData();
            }

            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                loadMore();
            }
        });
        setRefreshHeader(ptrFrame);
    }

    private void loadMore() {
        // Appends to the adapter made by refreshData; with no first page loaded yet, it loads that.
        if (adapter == null) {
            refreshData();
            return;
        }
        API.SERVICE.getWallteHistory(Utils.getUserId(this), Utils.getUserToken(this), ""  + page, "20").enqueue(new Callback<WallteHistoryBean>() {
            @Override
            public void onResponse(Call<WallteHistoryBean> call, Response<WallteHistoryBean> response) {
                if(response.body()!=null){
                    // Result "3" opens the base activity's dialog; results other than "1" show the
                    // server's message in a toast.
                    if(response.body().getResult().equals("3")){
                        showDialog();
                    }else if(response.body().getResult().equals("1")){
                        ptrFrame.refreshComplete();
                        // An empty page means no more entries, so the mode REFRESH turns off
                        // pulling up for more until refreshData sets BOTH again.
                        if (response.body().getData().size() == 0) {
                            ptrFrame.setMode(PtrFrameLayout.Mode.REFRESH);
                        } else {
                            // page moves on only after a non-empty page, so a failed or empty load
                            // asks for the same page next time.
                            page++;
                            adapter.addList(response.body().getData());
                        }
                    }else{
                        Toast.makeText(WallteHistoryActivity.this, response.body().getMsg(), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<WallteHistoryBean> call, Throwable t) {
                Logger.d(t.getMessage());
                ptrFrame.refreshComplete();
            }
        });
    }

    private void refreshData() {
        // Resetting page and mode first means a refresh after reaching the end allows load-more
        // again.
        page = 1;
        ptrFrame.setMode(PtrFrameLayout.Mode.BOTH);
        API.SERVICE.getWallteHistory(Utils.getUserId(this), Utils.getUserToken(this), ""  + page, "20").enqueue(new Callback<WallteHistoryBean>() {
            @Override
            public void onResponse(Call<WallteHistoryBean> call, Response<WallteHistoryBean> response) {
                if(response.body()!=null){
                    if(response.body().getResult().equals("3")){
                        showDialog();
                    }else if(response.body().getResult().equals("1")){
                        ptrFrame.refreshComplete();
                        // The new list and adapter replace the old ones and drop everything
                        // appended by loadMore.
                        list = response.body().getData();
                        adapter = new WallteHistoryAdapter(WallteHistoryActivity.this,list);
                        listview.setAdapter(adapter);
                        // Page 1 is now loaded, so the next loadMore asks for page 2.
                        page++;
                        // With no history at all, the whole refresh frame is hidden.
                        if(adapter.getCount() == 0){
                            ptrFrame.setVisibility(View.GONE);
                        }
                    }else{
                        Toast.makeText(WallteHistoryActivity.this, response.body().getMsg(), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<WallteHistoryBean> call, Throwable t) {
                // Failures are logged, shown to the user, and the refresh indicator is completed.
                Logger.d(t.getMessage());
                ptrFrame.refreshComplete();
                showToast(RetroUtil.getErrorMsg(t.getMessage()));
            }
        });
    }

    @OnClick(R.id.back)
    public void onClick(View view) {
        // Only the back button is sent here by the binder.
        switch (view.getId()) {
            case R.id.back:
                onBackPressed();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

    }
}
