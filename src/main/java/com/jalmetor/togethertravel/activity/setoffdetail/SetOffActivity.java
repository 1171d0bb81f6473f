/*
 * Shows the list of set-off entries for the setoffid passed in the launching intent. onCreate
 * binds the views, reads the id, installs a pull-to-refresh handler and loads the data. The first
 * load and every pull both call initData, which queries the service with the stored user id and
 * token. On result "1" the list is replaced, a new adapter is set and tapping a row opens
 * SetOffDetailActivity for that row. On result "3" a dialog is shown. Both callbacks stop the
 * loading indicator and the refresh animation.
 */
package com.jalmetor.togethertravel.activity.setoffdetail;

import android.content.Intent;
import android.os.Bundle;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.orhanobut.logger.Logger;
import com.jalmetor.togethertravel.R;
import com.jalmetor.togethertravel.activity.BaseAppCompatActivity;
import com.jalmetor.togethertravel.adapter.SetoffAdapter;
import com.jalmetor.togethertravel.api.API;
import com.jalmetor.togethertravel.entity.SetoffListBean;
import com.jalmetor.togethertravel.util.RetroUtil;
import com.jalmetor.togethertravel.util.Utils;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SetOffActivity extends BaseAppCompatActivity {
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.listview)
    ListView listview;
    @Bind(R.id.ptr_frame)
    PtrClassicFrameLayout ptrFrame;
    @Bind(R.id.back)
    ImageView back;

    private String setoffid;
    /**
     * Each successful response replaces this list instead of appending to it. The item click
     * listener reads from this field, so a tapped position indexes the latest data set.
     */
    List<SetoffListBean.DataBean> list=new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.setoff_activity);
        // Binding has to come after setContentView so the ids resolve, and before initView, which
        // uses ptrFrame and listview.
        ButterKnife.bind(this);
        // getStringExtra gives null when the extra is absent, and that null is passed on to the
        // request unchanged.
        setoffid=getIntent().getStringExtra("setoffid");
        initView();
        initData();
    }

    private void initView() {
        ptrFrame.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // A pull is allowed only when the list is scrolled to its top. Otherwise a
                // downward drag scrolls the list instead of starting a refresh.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, listview, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // A pull reruns the same request as the first load, so the loading indicator also
                // appears during a pull.
                initData();
            }
        });
    }

    private void initData() {
        showLoading();
        API.SERVICE.getSetoffList(Utils.getUserId(this),Utils.getUserToken(this),setoffid).enqueue(new Callback<SetoffListBean>() {
            @Override
            public void onResponse(Call<SetoffListBean> call, Response<SetoffListBean> response) {
                // Loading and the pull animation are stopped before the body is checked. They
                // therefore end even when the body is null or the result code matches neither
                // branch.
                dismissLoading();
                ptrFrame.refreshComplete();
                if(response.body()!=null){
                    //对返回码进行判断
                    if(response.body().getResult().equals("3")){
                        // For result "3" the current list and adapter are left as they were.
                        showDialog();
                    }else if(response.body().getResult().equals("1")){
                        list=response.body().getData();
                        // A new adapter is built from the new list on every success rather than
                        // updating the old one in place.
                        listview.setAdapter(new SetoffAdapter(SetOffActivity.this,list));
                        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                Intent intent=new Intent(SetOffActivity.this,SetOffDetailActivity.class);
                                // Passes the tapped row's activity id under the key "id" for the
                                // detail screen.
                                intent.putExtra("id",list.get(position).getActivity_id());
                                startActivity(intent);
                                overridePendingTransition(R.anim.out_from_left,R.anim.in_from_right);
                            }
                        });
                    }
                }
            }

            @Override
            public void onFailure(Call<SetoffListBean> call, Throwable t) {
                dismissLoading();
                ptrFrame.refreshComplete();
                // The toast text is RetroUtil's mapping of the throwable's message, and the raw
                // message is logged for debugging.
                showToast(RetroUtil.getErrorMsg(t.getMessage()));
                Logger.d(t.getMessage());
            }
        });
    }

    @OnClick(R.id.back)
    public void onClick() {
        // The back icon behaves the same as the system back key.
        onBackPressed();
    }
}
