/*
 * Shows a paged, pull-to-refresh list of follow relations for a user, fetched with getFansList.
 * The caller passes type in the intent, which picks the title and is sent with each request, along
 * with an optional peopleid. Pulling down calls refresh, which rebuilds the adapter from a fresh
 * first request; pulling up calls loadmore, which requests the next page and appends it. Both
 * share page and adapter, and the pull mode widens to both directions after a first load and
 * narrows to refresh only when a later page comes back empty.
 */
package com.jalmetor.togethertravel.newactivity;

import android.os.Bundle;
import androidx.appcompat.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.orhanobut.logger.Logger;
import com.jalmetor.togethertravel.R;
import com.jalmetor.togethertravel.activity.BaseAppCompatActivity;
import com.jalmetor.togethertravel.adapter.FansListAdapter;
import com.jalmetor.togethertravel.api.API;
import com.jalmetor.togethertravel.entity.FansListBean;
import com.jalmetor.togethertravel.util.Utils;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler2;
import in.srain.cube.views.ptr.PtrFrameLayout;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FansListActivity extends BaseAppCompatActivity {


    @Bind(R.id.listview)
    ListView listview;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Holds the 1-based number of the last page requested through loadmore.
     */
    private int page = 1;
    private String type;
    /**
     * Page size, sent as a string with every request.
     */
    private String count = "15";
    private String peopleid = "";
    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.ptr_frame)
    PtrClassicFrameLayout ptrFrame;
    private FansListAdapter adapter;
    @Bind(R.id.emptyview)
    LinearLayout emptyview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fans_list_activity);
        ButterKnife.bind(this);
        // type must be present, because initView calls equals on it and would throw on null.
        type = getIntent().getStringExtra("type");
        // A missing or empty peopleid is sent as an empty string rather than null.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("peopleid"))) {
            peopleid = getIntent().getStringExtra("peopleid");
        } else {
            peopleid = "";
        }
        initView();
    }

    public void initView() {
        // Types 100 and 200 get their own titles, and any other value keeps the title from the
        // layout.
        if (type.equals("100")) {
            title.setText("关注");
        }
        if (type.equals("200")) {
            title.setText("粉丝");
        }

        ptrFrame.setPtrHandler(new PtrDefaultHandler2() {
            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                loadmore();
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                refresh();
            }
        });
        setRefreshHeader(ptrFrame);
        initData();
    }

    public void initData() {
        Logger.d(Utils.getUserId(this) + " " + peopleid + " " + type + " " + count + " " + 1);
        // This request asks for page 1 with the count of 15 rows and replaces the adapter, so a
        // refresh discards the rows appended earlier.
        API.SERVICE.getFansList(Utils.getUserId(this), peopleid, type, count, "" + 1).enqueue(new Callback<FansListBean>() {
            @Override
            public void onResponse(Call<FansListBean> call, Response<FansListBean> response) {
                if (response.body() != null) {
                    if (response.body().getResult().equals("1")) {
                        ptrFrame.refreshComplete();
                        adapter = new FansListAdapter(FansListActivity.this, response.body().getData());
                        listview.setAdapter(adapter);
                        // After a successful first load both pull directions are enabled, which
                        // undoes a REFRESH-only mode set when an earlier load-more ran dry.
                        ptrFrame.setMode(PtrFrameLayout.Mode.BOTH);
                        // An empty first page hides the whole pull frame, list included.
                        if(response.body().getData().size()==0){
                            ptrFrame.setVisibility(View.GONE);
                        }
                    }

                }
            }

            @Override
            public void onFailure(Call<FansListBean> call, Throwable t) {
                // Completing the refresh on failure stops the header animation so the user can
                // pull again.
                ptrFrame.refreshComplete();
            }
        });
    }

    public void refresh() {
        page = 1;
        initData();
    }

    public void loadmore() {
        // With no first page loaded yet, load-more loads the first page.
        if (adapter == null) {
            initData();
            return;
        }
        // page advances before the request and steps back if the call fails.
        page++;
        API.SERVICE.getFansList(Utils.getUserId(this), peopleid, type, count, page + "").enqueue(new Callback<FansListBean>() {
            @Override
            public void onResponse(Call<FansListBean> call, Response<FansListBean> response) {
                if (response.body() != null) {
                    if (response.body().getResult().equals("1")) {

                        ptrFrame.refreshComplete();
                        if (response.body().getData().size() == 0) {
                            // An empty page marks the end, so pulling up stays off until the next
                            // first load enables both directions again.
                            ptrFrame.setMode(PtrFrameLayout.Mode.REFRESH);
                        } else {
                            adapter.add(response.body().getData());
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<FansListBean> call, Throwable t) {
                page--;
                ptrFrame.refreshComplete();
            }
        });
    }

    @OnClick(R.id.back)
    public void onClick() {
        onBackPressed();
    }
}
