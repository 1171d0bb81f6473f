/*
 * Shows the list of members who signed up, as passed in by the launching screen. onCreate inflates
 * the layout, binds the views and reads the member list from the "list" intent extra. initView
 * then hands that list to a SetOffMemberListAdapter. The back button performs the normal back
 * navigation.
 */
package com.jalmetor.togethertravel.activity.setoffdetail;

import android.os.Bundle;
import androidx.appcompat.widget.Toolbar;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalmetor.togethertravel.R;
import com.jalmetor.togethertravel.activity.BaseAppCompatActivity;
import com.jalmetor.togethertravel.adapter.SetOffMemberListAdapter;
import com.jalmetor.togethertravel.entity.SetoffDetailBean;

import java.util.ArrayList;

/**
 * 报名成员列表
 */
public class SetOffMemberListActivity extends BaseAppCompatActivity {

    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.listview)
    ListView listview;
    /**
     * The empty list is replaced in onCreate by the extra. If the caller sent no "list" extra,
     * getSerializableExtra returns null and the adapter receives null.
     */
    private ArrayList<SetoffDetailBean.DataBean.ActivityMemberListBean> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.memberlist_activity);
        // Binding must come after setContentView so the ids can be found, and before initView,
        // which uses listview.
        ButterKnife.bind(this);
        list = (ArrayList<SetoffDetailBean.DataBean.ActivityMemberListBean>) getIntent().getSerializableExtra("list");
        initView();
    }

    private void initView() {
        listview.setAdapter(new SetOffMemberListAdapter(list, this));
    }

    @OnClick(R.id.back)
    public void onClick() {onBackPressed();}
}
