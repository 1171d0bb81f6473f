/*
 * Shows a list of recommended trips handed over by the caller. onCreate reads the list from the
 * intent extra "list" and gives it to SetOffLikeListAdapter for the ListView. The back button
 * simply goes back.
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
import com.jalmetor.togethertravel.adapter.SetOffLikeListAdapter;
import com.jalmetor.togethertravel.entity.SetoffDetailBean;

import java.util.ArrayList;

/**
 * 猜你喜欢列表页
 */
public class SetOffLikeListActivity extends BaseAppCompatActivity {

    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.listview)
    ListView listview;
    /**
     * The empty list is replaced in onCreate by whatever the "list" extra holds. If that extra is
     * absent, the field becomes null.
     */
    private ArrayList<SetoffDetailBean.DataBean.setoffLikeListBean> list = new ArrayList<SetoffDetailBean.DataBean.setoffLikeListBean>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.likelist_activity);
        // Binding must follow setContentView and come before initView, which uses listview.
        ButterKnife.bind(this);
        list = (ArrayList<SetoffDetailBean.DataBean.setoffLikeListBean>) getIntent().getSerializableExtra("list");
        initView();
    }


    private void initView() {
        listview.setAdapter(new SetOffLikeListAdapter(this, list));
    }

    @OnClick(R.id.back)
    public void onClick() {
        onBackPressed();
    }
}
