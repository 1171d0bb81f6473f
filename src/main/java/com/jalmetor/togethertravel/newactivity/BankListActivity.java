/*
 * Lets the user pick a bank from a list fetched from the server and hands the choice back to the
 * caller. onCreate binds the views and starts the request. When the request succeeds, the list
 * gets an adapter and an item listener that returns the picked name and id as a result and closes
 * the screen.
 */
package com.jalmetor.togethertravel.newactivity;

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

import com.jalmetor.togethertravel.R;
import com.jalmetor.togethertravel.activity.BaseAppCompatActivity;
import com.jalmetor.togethertravel.adapter.BankListAdapter;
import com.jalmetor.togethertravel.api.API;
import com.jalmetor.togethertravel.entity.BankListBean;
import com.jalmetor.togethertravel.util.RetroUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BankListActivity extends BaseAppCompatActivity {

    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.listview)
    ListView listview;
    /**
     * Holds the last picked entry, written only just before the result is returned.
     */
    String bankname;
    String bankid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.banklist_activity);
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        API.SERVICE.getBankList().enqueue(new Callback<BankListBean>() {
            @Override
            public void onResponse(Call<BankListBean> call, Response<BankListBean> response) {
                if (response.body() != null) {
                    // Only a body whose result is the string 1 fills the list. A null body or any
                    // other result leaves the list empty and shows no message.
                    if (response.body().getResult().equals("1")) {
                        final BankListAdapter adapter = new BankListAdapter(BankListActivity.this, response.body().getData());

                        listview.setAdapter(adapter);
                        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                bankname = adapter.getItem(position).getType_name();
                                bankid = adapter.getItem(position).getType_id();
                                Intent intent = new Intent();
                                intent.putExtra("bankname", bankname);
                                intent.putExtra("bankid", bankid);
                                // The result code is 200, not RESULT_OK, so a caller must compare
                                // against 200 before reading the bankname and bankid extras.
                                setResult(200, intent);
                                onBackPressed();
                            }
                        });
                    }
                }
            }

            @Override
            public void onFailure(Call<BankListBean> call, Throwable t) {
                // Network failures show a message that RetroUtil derives from the throwable's
                // text.
                showToast(RetroUtil.getErrorMsg(t.getMessage()));
            }
        });
    }

    @OnClick(R.id.back)
    public void onClick() {
        onBackPressed();
    }
}
