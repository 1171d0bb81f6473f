/*
 * Loads the favourites page by page into a pull-to-refresh list backed by MyFavAdapter and opens
 * the product behind a tapped row. A pull-down and the REFRESHFAV event both reset page to 1 and
 * reload, and a pull-up requests the next page. The screen listens on the default EventBus from
 * onCreate until onDestroy. Unlike the replies screen, any non-empty page advances the counter, so
 * load-more stays on until a page comes back empty.
 */
package com.jalmetor.togethertravel.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.jalmetor.togethertravel.R;
import com.jalmetor.togethertravel.activity.BaseAppCompatActivity;
import com.jalmetor.togethertravel.activity.customdetail.CustomDetailActivity;
import com.jalmetor.togethertravel.activity.freedetail.FreeDetailActivity;
import com.jalmetor.togethertravel.activity.passportdetail.PassportDetailActivity;
import com.jalmetor.togethertravel.activity.setoffdetail.SetOffDetailActivity;
import com.jalmetor.togethertravel.adapter.MyFavAdapter;
import com.jalmetor.togethertravel.api.API;
import com.jalmetor.togethertravel.entity.CollectionListBean;
import com.jalmetor.togethertravel.entity.MessageEvent;
import com.jalmetor.togethertravel.util.RetroUtil;
import com.jalmetor.togethertravel.util.Utils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler2;
import in.srain.cube.views.ptr.PtrFrameLayout;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 我的收藏: the favourite products, page by page; a row opens the product's detail screen
 * (collect_type 1 custom, 2 free travel, 3 visa, 4 local activity). Favouriting or unfavouriting
 * on a detail screen posts REFRESHFAV, which reloads the list.
 */
public class MyFavActivity extends BaseAppCompatActivity {

    private PtrClassicFrameLayout ptrFrame;
    private View empty;
    private List<CollectionListBean.DataBean> list = new ArrayList<>();
    /**
     * Built in onCreate over the same list object, so changes made by getData show after
     * notifyDataSetChanged.
     */
    private MyFavAdapter adapter;
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.myfav_activity);
        // Balanced by the unregister in onDestroy; EventBus throws if the same subscriber is
        // registered twice.
        EventBus.getDefault().register(this);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        empty = findViewById(R.id.empty);
        ptrFrame = (PtrClassicFrameLayout) findViewById(R.id.ptr_frame);
        ListView listview = (ListView) findViewById(R.id.listview);
        adapter = new MyFavAdapter(this, list);
        listview.setAdapter(adapter);
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Takes the adapter's item at the tapped position; openProduct chooses the screen
                // from its type.
                openProduct(adapter.getItem(position));
            }
        });
        ptrFrame.setPtrHandler(new PtrDefaultHandler2() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                page = 1;
                getData();
            }

            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                getData();
            }
        });
        setRefreshHeader(ptrFrame);
        getData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        if (event == MessageEvent.REFRESHFAV) {
            // The same reset as a pull-down: the next response replaces the list instead of
            // appending to it.
            page = 1;
            getData();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Types "1" to "3" send the name and productid extras, while type "4" sends only the product
     * id under "id". Any other type, including null, opens nothing.
     */
    private void openProduct(CollectionListBean.DataBean data) {
        Intent intent;
        if ("1".equals(data.getCollect_type())) {
            intent = new Intent(this, CustomDetailActivity.class);
        } else if ("2".equals(data.getCollect_type())) {
            intent = new Intent(this, FreeDetailActivity.class);
        } else if ("3".equals(data.getCollect_type())) {
            intent = new Intent(this, PassportDetailActivity.class);
        } else if ("4".equals(data.getCollect_type())) {
            intent = new Intent(this, SetOffDetailActivity.class);
            intent.putExtra("id", data.getProduct_id());
            startActivity(intent);
            overridePendingTransition(R.anim.out_from_left, R.anim.in_from_right);
            return;
        } else {
            return;
        }
        intent.putExtra("name", data.getCollect_title());
        intent.putExtra("productid", data.getProduct_id());
        startActivity(intent);
        overridePendingTransition(R.anim.out_from_left, R.anim.in_from_right);
    }

    private void getData() {
        // No page size is sent, so the server decides how many rows make a page.
        API.SERVICE.getCollectionList(Utils.getUserId(this), Utils.getUserToken(this), "" + page).enqueue(new Callback<CollectionListBean>() {
            @Override
            public void onResponse(Call<CollectionListBean> call, Response<CollectionListBean> response) {
                ptrFrame.refreshComplete();
                if (response.body() != null) {
                    if (response.body().getResult().equals("1")) {
                        List<CollectionListBean.DataBean> data = response.body().getData();
                        // page is still the requested page number here, so only a first-page reply
                        // clears the list.
                        if (page == 1) {
                            list.clear();
                        }
                        // Example: a first page of 8 rows moves page to 2 and keeps load-more on;
                        // if page 2 returns no rows, page stays 2 and only refresh is possible.
                        if (data != null && data.size() > 0) {
                            list.addAll(data);
                            page++;
                            ptrFrame.setMode(PtrFrameLayout.Mode.BOTH);
                        } else {
                            ptrFrame.setMode(PtrFrameLayout.Mode.REFRESH);
                        }
                        adapter.notifyDataSetChanged();
                        // The empty view reflects the whole list, so an empty later page does not
                        // show it.
                        empty.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
                    } else if (response.body().getResult().equals("3")) {
                        showDialog();
                    } else {
                        showToast(response.body().getMsg());
                    }
                }
            }

            @Override
            public void onFailure(Call<CollectionListBean> call, Throwable t) {
                // The indicator stops on failure too; page and the list are left as they were.
                ptrFrame.refreshComplete();
                showToast(RetroUtil.getErrorMsg(t.getMessage()));
            }
        });
    }
}
