/*
 * Shows a list for one yueban id. The id, avatar and name arrive as intent extras, a header view
 * is attached to the list, and one network request fills it. On a result of "1", the response data
 * and the three extras go to a new TrakeListAdapter. Any other result shows the server message,
 * and a failure shows a converted error text. The back view leaves through onBackPressed.
 */
package com.jalmetor.togethertravel.newactivity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalmetor.togethertravel.R;
import com.jalmetor.togethertravel.activity.BaseAppCompatActivity;
import com.jalmetor.togethertravel.adapter.TrakeListAdapter;
import com.jalmetor.togethertravel.api.API;
import com.jalmetor.togethertravel.entity.TrakeListBean;
import com.jalmetor.togethertravel.util.RetroUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TrakeListActivity extends BaseAppCompatActivity {
    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.text)
    TextView text;
    @Bind(R.id.title)
    RelativeLayout title;
    @Bind(R.id.listview)
    ListView listview;
    private String yuebanid;
    private TrakeListAdapter adapter;
    private String avatar;
    private String name;
    private int page = 2;
    private String count = "10";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.trakelist_activity);
        ButterKnife.bind(this);
        // Each extra is null when the starting intent did not supply it. The values are only
        // forwarded to the request and the adapter.
        yuebanid = getIntent().getStringExtra("yuebanid");
        avatar = getIntent().getStringExtra("avatar");
        name = getIntent().getStringExtra("name");
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(this).inflate(R.layout.trakelist_header,null);
        // The header is added before initData sets any adapter, which keeps the order that
        // ListView requires on older platform versions.
        listview.addHeaderView(view);
        initData();
    }

    private void initData() {
        API.SERVICE.getTrakeList("1","",yuebanid).enqueue(new Callback<TrakeListBean>() {
            @Override
            public void onResponse(Call<TrakeListBean> call, Response<TrakeListBean> response) {
                // A null body, as Retrofit gives for an unsuccessful response, is dropped without
                // a message, and the list stays without an adapter.
                if (response.body() != null){
                    if (response.body().getResult().equals("1")){
                        adapter = new TrakeListAdapter(TrakeListActivity.this,response.body().getData(),yuebanid,avatar,name);
                        listview.setAdapter(adapter);
                    }else {
                        showToast(response.body().getMsg());
                    }
                }
            }

            @Override
            public void onFailure(Call<TrakeListBean> call, Throwable t) {
                showToast(RetroUtil.getErrorMsg(t.getMessage()));
            }
        });
    }

    @OnClick(R.id.back)
    public void onClick() {
        onBackPressed();
    }
}
