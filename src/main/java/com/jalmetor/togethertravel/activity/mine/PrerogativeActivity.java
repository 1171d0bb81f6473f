/*
 * Shows the user's privilege list from the server, opens a detail screen for a tapped row, and
 * opens a share screen behind a blur overlay. onCreate sets the layout, binds the views and
 * attaches the row listener, then starts the request. A successful response replaces both the list
 * and the adapter fields, which the row listener reads. The server's result code picks the path:
 * "3" calls the base class showDialog, "1" fills the list, and any other code shows the server
 * message and leaves the screen.
 */
package com.jalmetor.togethertravel.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.mmin18.widget.RealtimeBlurView;
import com.orhanobut.logger.Logger;
import com.jalmetor.togethertravel.R;
import com.jalmetor.togethertravel.activity.BaseAppCompatActivity;
import com.jalmetor.togethertravel.activity.home.ShareActivity;
import com.jalmetor.togethertravel.adapter.PrerogativeAdapter;
import com.jalmetor.togethertravel.api.API;
import com.jalmetor.togethertravel.entity.GetPrivilegeBean;
import com.jalmetor.togethertravel.util.RetroUtil;
import com.jalmetor.togethertravel.util.Utils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PrerogativeActivity extends BaseAppCompatActivity {

    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.share)
    ImageView share;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.listview)
    ListView listview;
    @Bind(R.id.blurView)
    RealtimeBlurView blurView;
    private PrerogativeAdapter adapter;
    /**
     * Starts empty and is replaced whole by the server's list on success, never appended to; until
     * then the list view has no adapter and no rows to tap.
     */
    private List<GetPrivilegeBean.DataBean> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.prerogative_activity);
        // Binding has to follow setContentView, because each required view is looked up in the
        // inflated layout; setSupportActionBar then uses the bound toolbar.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        initView();
        initData();
    }

    private void initView() {
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent = new Intent(PrerogativeActivity.this, PrerogativeDetailActivity.class);
                // pid comes from the list and price from the adapter; both come from the same
                // response list, because the adapter is built from it in onResponse.
                intent.putExtra("pid", list.get(i).getService_id());
                // Appending "" turns the price into a String, because the detail screen reads it
                // with getStringExtra and would get null for a number extra.
                intent.putExtra("price", adapter.getItem(i).getService_price() + "");
                startActivity(intent);
                overridePendingTransition(R.anim.out_from_left, R.anim.in_from_right);
            }
        });
    }

    private void initData() {
        API.SERVICE.getPrivilegeList(Utils.getUserId(PrerogativeActivity.this), Utils.getUserToken(PrerogativeActivity.this)).enqueue(new Callback<GetPrivilegeBean>() {
            @Override
            public void onResponse(Call<GetPrivilegeBean> call, Response<GetPrivilegeBean> response) {
                // Retrofit gives a null body for non-2xx responses, so those end silently with no
                // toast and the list left as it was.
                if (response.body() != null) {
                    if (response.body().getResult().equals("3")) {
                        showDialog();
                    } else if (response.body().getResult().equals("1")) {
                        list = response.body().getData();
                        adapter = new PrerogativeAdapter(PrerogativeActivity.this, list);
                        listview.setAdapter(adapter);
                    } else {
                        showToast(response.body().getMsg());
                        // Unlike the detail screen, an unrecognised result here also closes the
                        // screen after the toast.
                        onBackPressed();
                    }
                }
            }

            @Override
            public void onFailure(Call<GetPrivilegeBean> call, Throwable t) {
                dismissLoading();
                // RetroUtil turns the raw throwable message into the text the user sees; the raw
                // message goes to the log.
                showToast(RetroUtil.getErrorMsg(t.getMessage()));
                Logger.d(t.getMessage());
            }
        });
    }

    @OnClick({R.id.back, R.id.share})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            case R.id.share:
                // The blur stays visible until onActivityResult sees result code 666.
                blurView.setVisibility(View.VISIBLE);
                Intent intent = new Intent(PrerogativeActivity.this, ShareActivity.class);
                intent.putExtra("title", Utils.getUserName(PrerogativeActivity.this) + "邀请您加入约伴旅行");
                intent.putExtra("picurl", "http://app.travelapp.example/public/image/501-logo.png");

                // 666 is sent as the request code, but the blur is cleared by checking the result
                // code, so the share screen must return 666 as its result for the blur to go away.
                startActivityForResult(intent, 666);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 111 refetches the list through initData.
        if (requestCode == 111) {
            initData();
        }
        if (resultCode == 666) {
            blurView.setVisibility(View.INVISIBLE);
        }
    }
}
