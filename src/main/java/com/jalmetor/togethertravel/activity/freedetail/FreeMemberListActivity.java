/*
 * Shows the members of a free-travel trip, which the caller passes as a serializable ArrayList
 * under the extra "list", through FreeMemberListAdapter; the back button acts like the system back
 * key.
 */
package com.jalmetor.togethertravel.activity.freedetail;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.jalmetor.togethertravel.R;
import com.jalmetor.togethertravel.activity.BaseAppCompatActivity;
import com.jalmetor.togethertravel.adapter.FreeMemberListAdapter;
import com.jalmetor.togethertravel.entity.FreeDetailBean;

import java.util.ArrayList;

/**
 * 自由行成员列表（"list"）
 */
public class FreeMemberListActivity extends BaseAppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.memberlist_activity);
        // The cast is unchecked, so the sender must put this element type; a missing extra gives
        // null, which is passed straight to the adapter.
        ArrayList<FreeDetailBean.DataBean.FreeMemberListBean> list = (ArrayList<FreeDetailBean.DataBean.FreeMemberListBean>) getIntent().getSerializableExtra("list");
        ((ListView) findViewById(R.id.listview)).setAdapter(new FreeMemberListAdapter(list, this));
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }
}
