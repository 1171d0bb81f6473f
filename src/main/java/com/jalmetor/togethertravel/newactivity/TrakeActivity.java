/*
 * Shows the crowdfunding tiers of one yueban in a single-choice list and places an order for the
 * checked tier. onCreate reads the yueban id, avatar and name from the intent and wires the back
 * and pay buttons. initData then fetches the tiers into the list field, which is the state the two
 * requests share. pay indexes that list by the checked row, so row order in the ListView must
 * match list order. The screen closes only when the order answer has result "1".
 */
package com.jalmetor.togethertravel.newactivity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.jalmetor.togethertravel.R;
import com.jalmetor.togethertravel.activity.BaseAppCompatActivity;
import com.jalmetor.togethertravel.api.API;
import com.jalmetor.togethertravel.entity.TrakeListBean;
import com.jalmetor.togethertravel.entity.TrakeOrderBean;
import com.jalmetor.togethertravel.util.RetroUtil;
import com.jalmetor.togethertravel.util.Utils;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 支持约伴众筹: lists the crowdfunding tiers of one yueban ("position" preselects one) and pays the
 * chosen tier from the wallet balance with the login password.
 */
public class TrakeActivity extends BaseAppCompatActivity {

    private ListView listview;
    private EditText password;
    private String yuebanid;
    /**
     * Starts empty, so pay() refuses until the tier list has arrived. initData replaces it with
     * the server's list.
     */
    private List<TrakeListBean.DataBean> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.trake_activity);
        // Sent with both the tier request and the order request; getStringExtra gives null if the
        // starter did not put it in the intent.
        yuebanid = getIntent().getStringExtra("yuebanid");
        String avatar = getIntent().getStringExtra("avatar");
        String name = getIntent().getStringExtra("name");

        listview = (ListView) findViewById(R.id.listview);
        password = (EditText) findViewById(R.id.password);
        // With an empty or missing avatar the ImageView keeps whatever the layout gave it; Picasso
        // is only asked when there is a URL.
        if (!TextUtils.isEmpty(avatar)) {
            Picasso.with(this).load(avatar).into((ImageView) findViewById(R.id.avatar));
        }
        ((TextView) findViewById(R.id.name)).setText(name);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        findViewById(R.id.pay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pay();
            }
        });
        initData();
    }

    private void initData() {
        // Only yuebanid varies; the first two arguments are always "1" and "". Retrofit on Android
        // runs callbacks on the main thread, so the views can be touched directly.
        API.SERVICE.getTrakeList("1", "", yuebanid).enqueue(new Callback<TrakeListBean>() {
            @Override
            public void onResponse(Call<TrakeListBean> call, Response<TrakeListBean> response) {
                // A null body, as Retrofit gives for a non-2xx status, is dropped silently: no
                // toast, and the list stays empty.
                if (response.body() != null) {
                    if (response.body().getResult().equals("1")) {
                        list = response.body().getData();
                        List<String> rows = new ArrayList<>();
                        for (TrakeListBean.DataBean data : list) {
                            // Each row is the title, two spaces and ¥price, with the payback text
                            // on a second line; e.g. title "A", price "50" gives "A  ¥50" above
                            // the payback line.
                            rows.add(data.getCrowdfunding_title() + "  ¥" + data.getCrowdfunding_price() + "\n" + data.getCrowdfunding_payback());
                        }
                        // Rows are built in list order, so row i is list.get(i), which pay()
                        // relies on.
                        listview.setAdapter(new ArrayAdapter<>(TrakeActivity.this, android.R.layout.simple_list_item_single_choice, rows));
                        // The caller's "position" preselects a tier and defaults to 0. An index
                        // past the end, e.g. 5 with 3 tiers, is skipped and no row is checked.
                        int position = getIntent().getIntExtra("position", 0);
                        if (position < rows.size()) {
                            listview.setItemChecked(position, true);
                        }
                    } else if (response.body().getResult().equals("3")) {
                        showDialog();
                    } else {
                        // Any other result shows the server's msg as a toast.
                        showToast(response.body().getMsg());
                    }
                }
            }

            @Override
            public void onFailure(Call<TrakeListBean> call, Throwable t) {
                // Network or parsing failures are passed through RetroUtil.getErrorMsg before
                // being shown.
                showToast(RetroUtil.getErrorMsg(t.getMessage()));
            }
        });
    }

    private void pay() {
        // A missing choice gives INVALID_POSITION. The size check also covers a tap before the
        // list loads, when list is still empty.
        int position = listview.getCheckedItemPosition();
        if (position == ListView.INVALID_POSITION || position >= list.size()) {
            showToast("请选择支持档位");
            return;
        }
        // Only emptiness is checked; the text is sent as its MD5 hex below.
        if (TextUtils.isEmpty(password.getText().toString())) {
            showToast("请输入登录密码");
            return;
        }
        // Price and crowdfunding id both come from this one tier, so the amount sent always
        // matches the tier sent.
        TrakeListBean.DataBean data = list.get(position);
        // Both callbacks below dismiss this indicator.
        showLoading();
        // pay_type "3" is the wallet balance, paid with the MD5 of the login password (as SetOffPayActivity).
        API.SERVICE.postCreateOrder(Utils.getUserId(this), Utils.getUserToken(this), yuebanid, data.getCrowdfunding_price(),
                data.getCrowdfunding_id(), Utils.getMD5(password.getText().toString()), "3").enqueue(new Callback<TrakeOrderBean>() {
            @Override
            public void onResponse(Call<TrakeOrderBean> call, Response<TrakeOrderBean> response) {
                dismissLoading();
                if (response.body() != null) {
                    if (response.body().getResult().equals("1")) {
                        showToast("支付成功");
                        // On success the screen closes and control returns to the caller.
                        onBackPressed();
                    } else if (response.body().getResult().equals("3")) {
                        showDialog();
                    } else {
                        showToast(response.body().getMsg());
                    }
                }
            }

            @Override
            public void onFailure(Call<TrakeOrderBean> call, Throwable t) {
                dismissLoading();
                showToast(RetroUtil.getErrorMsg(t.getMessage()));
            }
        });
    }
}
