/*
 * Shows the liked entries the caller passes as the "list" extra in a ListView through
 * LikeListAdapter; back closes the screen.
 */
package com.jalmetor.togethertravel.activity.customdetail;

import android.os.Bundle;
import androidx.appcompat.widget.Toolbar;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalmetor.togethertravel.R;
import com.jalmetor.togethertravel.activity.BaseAppCompatActivity;
import com.jalmetor.togethertravel.adapter.LikeListAdapter;
import com.jalmetor.togethertravel.entity.CustomDetailBean;

import java.util.ArrayList;

public class LikeListActivity extends BaseAppCompatActivity {
    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.listview)
    ListView listview;

    /**
     * The initial empty list is replaced in onCreate. If the "list" extra is absent,
     * getSerializableExtra returns null and that null reaches the adapter.
     */
    private ArrayList<CustomDetailBean.DataBean.CustomLikeListBean> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.likelist_activity);
        ButterKnife.bind(this);
        list = (ArrayList<CustomDetailBean.DataBean.CustomLikeListBean>) getIntent().getSerializableExtra("list");
        initView();
    }

    private void initView() {
        // The adapter is created once with the list it is given; nothing here changes the list
        // afterwards.
        listview.setAdapter(new LikeListAdapter(this, list));
    }

    @OnClick(R.id.back)
    public void onClick() {
        onBackPressed();
    }
}
