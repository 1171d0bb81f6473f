/*
 * Shows the members of one yueban in a paged list with pull-to-refresh and pull-to-load-more.
 * initData always requests page 1 and replaces the adapter. refresh resets the page counter and
 * re-enables both pull directions before calling it. loadmore appends the next page to the
 * existing adapter. The shared page field tracks the last page requested, count fixes the page
 * size at 10, and the yuebanid and type extras go unchanged into every request.
 */
package com.jalmetor.togethertravel.newactivity;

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

import com.orhanobut.logger.Logger;
import com.jalmetor.togethertravel.R;
import com.jalmetor.togethertravel.activity.BaseAppCompatActivity;
import com.jalmetor.togethertravel.adapter.YuebanMemberAdapter;
import com.jalmetor.togethertravel.api.API;
import com.jalmetor.togethertravel.entity.YuebanMembersBean;
import com.jalmetor.togethertravel.util.RetroUtil;
import com.jalmetor.togethertravel.util.Utils;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler2;
import in.srain.cube.views.ptr.PtrFrameLayout;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class YuebanMemberActivity extends BaseAppCompatActivity {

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
    private YuebanMemberAdapter adapter;
    private String yuebanid;
    /**
     * initData always asks for page "1" and never touches this field, so refresh sets it back to 1
     * itself.
     */
    private int page = 1;
    private String type;
    private int count = 10;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.yuebanmember_activity);
        ButterKnife.bind(this);
        yuebanid = getIntent().getStringExtra("yuebanid");
        type = getIntent().getStringExtra("type");
        initView();
        initData();
    }

    private void initView() {
        // The empty view shows while the list has no adapter or the adapter has no rows.
        listview.setEmptyView(emptyview);
        // Pulling down calls refresh and pulling up calls loadmore. Their callbacks call
        // refreshComplete so the frame stops its indicator.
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

    }


    private void initData() {
        Logger.d(type + " " + count + " 1 " + yuebanid);
        API.SERVICE.getYuebanMember(Utils.getUserId(this), Utils.getUserToken(this), type, count + "", "1", yuebanid).enqueue(new Callback<YuebanMembersBean>() {
            @Override
            public void onResponse(Call<YuebanMembersBean> call, Response<YuebanMembersBean> response) {
                // refreshComplete runs before any check, so the indicator stops even for a null
                // body.
                ptrFrame.refreshComplete();
                if (response.body() != null) {
                    if (response.body().getResult().equals("1")) {
                        adapter = new YuebanMemberAdapter(YuebanMemberActivity.this, response.body().getData().getMember_list());
                        listview.setAdapter(adapter);
                        // With zero members the pull frame is hidden too. Nothing in this class
                        // makes it visible again.
                        if (adapter.getCount() == 0) {
                            ptrFrame.setVisibility(View.GONE);
                        }
                    }
                }

            }

            @Override
            public void onFailure(Call<YuebanMembersBean> call, Throwable t) {
                ptrFrame.refreshComplete();
                showToast(RetroUtil.getErrorMsg(t.getMessage()));
            }
        });
    }


    private void loadmore() {
        // With no first page loaded yet, load-more loads the first page.
        if (adapter == null) {
            initData();
            return;
        }
        // The page is incremented before the response arrives and restored when the request
        // fails, so the next load-more asks for that page again.
        page++;
        // For example, after the first page, page becomes 2, and the request sends page "2" with
        // count "10".
        API.SERVICE.getYuebanMember(Utils.getUserId(this), Utils.getUserToken(this), type, count + "", page + "", yuebanid).enqueue(new Callback<YuebanMembersBean>() {
            @Override
            public void onResponse(Call<YuebanMembersBean> call, Response<YuebanMembersBean> response) {
                ptrFrame.refreshComplete();
                // Any outcome other than a body with result "1" undoes the increment. A failed
                // request for page 3 leaves page at 2, and the next pull asks for 3 again.
                if (response.body() == null || !response.body().getResult().equals("1")) {
                    page--;
                }
                if (response.body() != null) {
                    if (response.body().getResult().equals("1")) {
                        // A null or empty list ends paging. The frame switches to refresh-only so
                        // pull-up stops, and page keeps its incremented value until refresh resets
                        // it.
                        if (response.body().getData().getMember_list() == null || response.body().getData().getMember_list().size() == 0) {
                            ptrFrame.refreshComplete();
                            ptrFrame.setMode(PtrFrameLayout.Mode.REFRESH);
                        } else {
                            // Rows are appended to the existing adapter rather than replacing it.
                            adapter.add(response.body().getData().getMember_list());
                            ptrFrame.refreshComplete();
                        }


                    }
                }

            }

            @Override
            public void onFailure(Call<YuebanMembersBean> call, Throwable t) {
                page--;
                ptrFrame.refreshComplete();
                showToast(RetroUtil.getErrorMsg(t.getMessage()));
            }
        });
    }

    private void refresh() {
        // Mode BOTH undoes the refresh-only mode that loadmore sets when no more rows arrive.
        ptrFrame.setMode(PtrFrameLayout.Mode.BOTH);
        page = 1;
        initData();
    }


    @OnClick(R.id.back)
    public void onClick() {
        onBackPressed();
    }
}
