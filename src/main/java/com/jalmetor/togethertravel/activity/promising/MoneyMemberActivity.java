/*
 * Screen listing the members for one id from the starting intent, fetched in pages of ten. Pulling
 * down calls refresh, which resets paging and reloads page 1 through initData, replacing the
 * adapter. Pulling up calls loadmore, which appends the next page and advances the page counter
 * until an empty page turns load-more off.
 */
package com.jalmetor.togethertravel.activity.promising;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalmetor.togethertravel.R;
import com.jalmetor.togethertravel.activity.BaseAppCompatActivity;
import com.jalmetor.togethertravel.adapter.MoneyMemberAdapter;
import com.jalmetor.togethertravel.api.API;
import com.jalmetor.togethertravel.entity.MoneyLikeListBean;
import com.jalmetor.togethertravel.util.RetroUtil;
import com.jalmetor.togethertravel.util.Utils;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler2;
import in.srain.cube.views.ptr.PtrFrameLayout;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MoneyMemberActivity extends BaseAppCompatActivity {
    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.text)
    TextView text;
    @Bind(R.id.title)
    RelativeLayout title;
    @Bind(R.id.listview)
    ListView listview;
    @Bind(R.id.ptr_frame)
    PtrClassicFrameLayout ptrFrame;
    @Bind(R.id.emptyview)
    LinearLayout emptyview;
    private String yuebanid;
    /**
     * The next page loadmore will request; it starts at 2 because initData always loads page 1.
     */
    private int page = 2;
    /**
     * Page size sent with every request, as a string.
     */
    private int count = 10;
    /**
     * Null until the first page-1 response succeeds; loadmore checks it to decide whether to retry
     * the first load.
     */
    private MoneyMemberAdapter adapter;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_money_member);
        ButterKnife.bind(this);
        yuebanid = getIntent().getStringExtra("yuebanid");
        initView();
        initData();
    }

    private void initView() {
        // The list shows emptyview instead of rows whenever the adapter has no items.
        listview.setEmptyView(emptyview);
        ptrFrame.setPtrHandler(new PtrDefaultHandler2() {
            @Override public void onLoadMoreBegin(PtrFrameLayout frame) {
                loadmore();
            }

            @Override public void onRefreshBegin(PtrFrameLayout frame) {
                refresh();
            }
        });
    }

    private void initData() {
        API.SERVICE.getMoneyLikeList(Utils.getUserId(this), Utils.getUserToken(this), yuebanid,
            count + "", "1").enqueue(new Callback<MoneyLikeListBean>() {
            @Override public void onResponse(Call<MoneyLikeListBean> call,
                Response<MoneyLikeListBean> response) {
                // refreshComplete runs before the body check, so the pull indicator stops even on
                // a null body or a result other than "1".
                ptrFrame.refreshComplete();
                if (response.body() != null && response.body().getResult().equals("1")) {
                    // Each successful call builds a new adapter from page 1, dropping any rows
                    // loaded earlier.
                    adapter = new MoneyMemberAdapter(MoneyMemberActivity.this,
                        response.body().getData().getMember_list());
                    listview.setAdapter(adapter);
                    // When there are no members at all, the whole pull frame is hidden.
                    if (adapter.getCount() == 0) {
                        ptrFrame.setVisibility(View.GONE);
                    }
                }
            }

            @Override public void onFailure(Call<MoneyLikeListBean> call, Throwable t) {
                ptrFrame.refreshComplete();
                showToast(RetroUtil.getErrorMsg(t.getMessage()));
            }
        });
    }

    private void loadmore() {
        // If the first load has not yet succeeded, a pull-up retries page 1 instead of requesting
        // page 2.
        if (adapter == null) {
            initData();
            return;
        }
        API.SERVICE.getMoneyLikeList(Utils.getUserId(this), Utils.getUserToken(this), yuebanid,
            count + "", page + "").enqueue(new Callback<MoneyLikeListBean>() {
            @Override public void onResponse(Call<MoneyLikeListBean> call,
                Response<MoneyLikeListBean> response) {
                if (response.body() != null && response.body().getResult().equals("1")) {
                    // A null or empty page means the end. The mode drops to REFRESH, so pull-up no
                    // longer loads anything until refresh restores BOTH.
                    if (response.body().getData().getMember_list() == null) {
                        ptrFrame.refreshComplete();
                        ptrFrame.setMode(PtrFrameLayout.Mode.REFRESH);
                    } else if (response.body().getData().getMember_list().size() == 0) {
                        ptrFrame.refreshComplete();
                        ptrFrame.setMode(PtrFrameLayout.Mode.REFRESH);
                    } else {
                        adapter.add(response.body().getData().getMember_list());
                        ptrFrame.refreshComplete();
                        // Example: after page 1 and a loaded page 2, page becomes 3; an empty page
                        // 3 leaves it at 3 and stops load-more.
                        page++;
                    }
                } else {
                    ptrFrame.refreshComplete();
                }
            }

            // On failure refreshComplete is called so the pull indicator leaves its loading state.
            @Override public void onFailure(Call<MoneyLikeListBean> call, Throwable t) {
                ptrFrame.refreshComplete();
                showToast(RetroUtil.getErrorMsg(t.getMessage()));
            }
        });
    }

    private void refresh() {
        // Re-enables load-more and rewinds paging before reloading, so a list that had reached its
        // end can grow again.
        ptrFrame.setMode(PtrFrameLayout.Mode.BOTH);
        page = 2;
        initData();
    }

    @OnClick(R.id.back) public void onClick() {
        onBackPressed();
    }
}
