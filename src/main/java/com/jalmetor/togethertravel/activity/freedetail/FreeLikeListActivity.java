/*
 * Lists the users who follow a free-travel trip, taken from the serializable ArrayList in the
 * extra "list" and shown through FreeLikeListAdapter; back closes the screen like the system back
 * key.
 */
package com.jalmetor.togethertravel.activity.freedetail;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.jalmetor.togethertravel.R;
import com.jalmetor.togethertravel.activity.BaseAppCompatActivity;
import com.jalmetor.togethertravel.adapter.FreeLikeListAdapter;
import com.jalmetor.togethertravel.entity.FreeDetailBean;

import java.util.ArrayList;

/**
 * 自由行关注列表（"list"）
 */
public class FreeLikeListActivity extends BaseAppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.likelist_activity);
        // A missing extra gives null, which is passed to the adapter as is.
        ArrayList<FreeDetailBean.DataBean.FreeLikeListBean> list = (ArrayList<FreeDetailBean.DataBean.FreeLikeListBean>) getIntent().getSerializableExtra("list");
        ((ListView) findViewById(R.id.listview)).setAdapter(new FreeLikeListAdapter(this, list));
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }
}
