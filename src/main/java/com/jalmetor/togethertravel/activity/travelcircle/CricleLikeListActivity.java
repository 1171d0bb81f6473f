/*
 * Displays the users who liked a travel-circle post. The caller passes the like entries as a
 * serializable "list" extra, and onCreate reads it after binding the views. initView hands the
 * list to a CricleLikeListAdapter, and back taps go to onBackPressed.
 */
package com.jalmetor.togethertravel.activity.travelcircle;

import android.os.Bundle;
import androidx.appcompat.widget.Toolbar;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalmetor.togethertravel.R;
import com.jalmetor.togethertravel.activity.BaseAppCompatActivity;
import com.jalmetor.togethertravel.adapter.CricleLikeListAdapter;
import com.jalmetor.togethertravel.entity.TravelCricleDetailBean;

import java.util.ArrayList;

/**
 * 点赞列表
 */
public class CricleLikeListActivity extends BaseAppCompatActivity {

    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.listview)
    ListView listview;
    /**
     * Overwritten in onCreate by the extra. With no "list" extra the field becomes null, and the
     * cast fails only if the extra is not an ArrayList.
     */
    private ArrayList<TravelCricleDetailBean.DataBean.LikeListBean> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.likelist_activity);
        ButterKnife.bind(this);
        list = (ArrayList<TravelCricleDetailBean.DataBean.LikeListBean>) getIntent().getSerializableExtra("list");
        initView();
    }

    private void initView() {
        // This adapter takes the context first and the list second, the reverse of
        // SetOffMemberListAdapter's argument order.
        listview.setAdapter(new CricleLikeListAdapter(this, list));
    }

    @OnClick(R.id.back)
    public void onClick() {onBackPressed();}
}
