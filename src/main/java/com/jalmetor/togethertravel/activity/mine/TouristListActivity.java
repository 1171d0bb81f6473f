/*
 * Shows the tourists of an order. onCreate inflates the layout, binds its views, reads the tourist
 * list passed in the intent extra "list" and hands it to a list adapter; the back button closes
 * the screen.
 */
package com.jalmetor.togethertravel.activity.mine;

import android.os.Bundle;
import androidx.appcompat.widget.Toolbar;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalmetor.togethertravel.R;
import com.jalmetor.togethertravel.activity.BaseAppCompatActivity;
import com.jalmetor.togethertravel.adapter.TouristListAdapter;
import com.jalmetor.togethertravel.entity.OrderDetailBean;

import java.util.ArrayList;

public class TouristListActivity extends BaseAppCompatActivity {


    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.listview)
    ListView listview;
    /**
     * onCreate replaces this with the intent's extra, so the empty list only holds until onCreate
     * runs.
     */
    ArrayList<OrderDetailBean.DataBean.TouristsInformationBean> list = new ArrayList<OrderDetailBean.DataBean.TouristsInformationBean>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.touristlist_activity);
        // Must come after setContentView, because binding looks views up in the inflated layout,
        // and before listview is used below.
        ButterKnife.bind(this);
        list = (ArrayList<OrderDetailBean.DataBean.TouristsInformationBean>) getIntent().getSerializableExtra("list");
        listview.setAdapter(new TouristListAdapter(this,list));
    }

    @OnClick(R.id.back)
    public void onClick() {
        onBackPressed();
    }
}
