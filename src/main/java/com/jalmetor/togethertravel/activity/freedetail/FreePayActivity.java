/*
 * Reuses the SetOffPayActivity payment screen for a free-travel order, then hides the ad area and
 * rewrites two text rows with the route and the outward and return dates.
 */
package com.jalmetor.togethertravel.activity.freedetail;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.jalmetor.togethertravel.R;
import com.jalmetor.togethertravel.activity.setoffdetail.SetOffPayActivity;
import com.jalmetor.togethertravel.entity.ConfirmProductBean;

import java.util.ArrayList;

/**
 * 自由行支付：extras 与 SetOffPayActivity 相同（"cdata"、"orderid"、"ordernum"），但自由行订单没有图片，
 * 带出发城市、到达城市和往返日期
 */
public class FreePayActivity extends SetOffPayActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ConfirmProductBean cdata = (ConfirmProductBean) getIntent().getSerializableExtra("cdata");
        // The missing picture list is filled with an empty one and the bean is written back into
        // the intent before super.onCreate, which reads the same "cdata" extra.
        if (cdata.getPiclist() == null) {
            cdata.setPiclist(new ArrayList<String>());
            getIntent().putExtra("cdata", cdata);
        }
        super.onCreate(savedInstanceState);
        // This runs after super.onCreate, so the parent's layout and texts are in place before
        // these rows are overridden.
        findViewById(R.id.rl_adroot).setVisibility(View.GONE);
        ((TextView) findViewById(R.id.productnum)).setText(cdata.getSetoffcity() + " - " + cdata.getReachcity());
        ((TextView) findViewById(R.id.setoffdate)).setText(cdata.getSetoffdate() + " - " + cdata.getBackdate());
    }
}
