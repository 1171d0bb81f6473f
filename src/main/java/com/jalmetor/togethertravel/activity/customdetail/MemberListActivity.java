/*
 * Shows the members of a custom tour, which the caller passes as a serializable ArrayList under
 * the extra "list", in a ListView through MemberListAdapter; the back button acts like the system
 * back key.
 */
package com.jalmetor.togethertravel.activity.customdetail;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.jalmetor.togethertravel.R;
import com.jalmetor.togethertravel.activity.BaseAppCompatActivity;
import com.jalmetor.togethertravel.adapter.MemberListAdapter;
import com.jalmetor.togethertravel.entity.CustomDetailBean;

import java.util.ArrayList;

/**
 * 定制游成员列表（"list"）
 */
public class MemberListActivity extends BaseAppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.memberlist_activity);
        // The cast is unchecked, so the sender must put exactly this element type; a missing extra
        // gives null, which is passed straight to the adapter.
        ArrayList<CustomDetailBean.DataBean.CustomMemberListBean> list = (ArrayList<CustomDetailBean.DataBean.CustomMemberListBean>) getIntent().getSerializableExtra("list");
        ((ListView) findViewById(R.id.listview)).setAdapter(new MemberListAdapter(list, this));
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }
}
