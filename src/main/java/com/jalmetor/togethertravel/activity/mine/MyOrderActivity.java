/*
 * Hosts the order tabs. A ViewPager is fed by MyOrderFragmentPagerAdapter, and setupWithViewPager
 * builds the TabLayout's tabs from that adapter's page titles.
 */
package com.jalmetor.togethertravel.activity.mine;

import android.os.Bundle;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.jalmetor.togethertravel.R;
import com.jalmetor.togethertravel.activity.BaseAppCompatActivity;
import com.jalmetor.togethertravel.adapter.MyOrderFragmentPagerAdapter;

/**
 * 我的订单: tabs all / unpaid / done / trip notices. The mine tab passes "num", the count of trip
 * notices, which the last tab shows.
 */
public class MyOrderActivity extends BaseAppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.myorder_activity);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        ViewPager viewpager = (ViewPager) findViewById(R.id.viewpager);
        TabLayout tablayout = (TabLayout) findViewById(R.id.tablayout);
        viewpager.setAdapter(new MyOrderFragmentPagerAdapter(getSupportFragmentManager(), this));
        // With a limit of 3 on each side, four tabs all stay created while the user switches
        // between them.
        viewpager.setOffscreenPageLimit(3);
        tablayout.setupWithViewPager(viewpager);
        // The count is applied after setupWithViewPager because that call rebuilds the tabs from
        // the adapter titles. A missing or zero num keeps the adapter's title. getTabAt(3) needs
        // at least four pages. For example, num 2 gives "出行通知(2)".
        int num = getIntent().getIntExtra("num", 0);
        if (num > 0) {
            tablayout.getTabAt(3).setText("出行通知(" + num + ")");
        }
    }
}
