/*
 * Loads the friend requests sent to the current user and lists them through
 * FriendApplyListAdapter, with a button that opens the people search. onCreate wires the buttons
 * and starts the single request in initData. Depending on the reply, the list is filled, the base
 * activity's dialog is shown or the server's message is toasted.
 */
package com.jalmetor.togethertravel.activity.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.jalmetor.togethertravel.R;
import com.jalmetor.togethertravel.activity.BaseActivity;
import com.jalmetor.togethertravel.activity.friend.SearchFriendResultActivity;
import com.jalmetor.togethertravel.adapter.FriendApplyListAdapter;
import com.jalmetor.togethertravel.api.API;
import com.jalmetor.togethertravel.entity.FriendApplyListBean;
import com.jalmetor.togethertravel.util.RetroUtil;
import com.jalmetor.togethertravel.util.Utils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 好友申请: the friend requests sent to the user, opened from the header of the conversation list;
 * its "查找好友" button opens the people search (SearchFriendResultActivity).
 */
public class FriendApplyActivity extends BaseActivity {

    private ListView listview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.friend_apply_activity);
        listview = (ListView) findViewById(R.id.listview);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        findViewById(R.id.search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(FriendApplyActivity.this, SearchFriendResultActivity.class));
            }
        });
        // The requests are loaded once, on creation; coming back from the search screen does not
        // refresh the list.
        initData();
    }

    private void initData() {
        showLoading();
        // User id and token come from Utils. The call is asynchronous, and Retrofit delivers its
        // callbacks on Android's main thread, so they may update the list.
        API.SERVICE.getFriendApplyList(Utils.getUserId(this), Utils.getUserToken(this)).enqueue(new Callback<FriendApplyListBean>() {
            @Override
            public void onResponse(Call<FriendApplyListBean> call, Response<FriendApplyListBean> response) {
                dismissLoading();
                if (response.body() != null) {
                    // "1" fills the list, "3" shows the dialog and any other result toasts the
                    // server's msg; a null body only dismisses the loading view.
                    if (response.body().getResult().equals("1")) {
                        listview.setAdapter(new FriendApplyListAdapter(FriendApplyActivity.this, response.body().getData()));
                    } else if (response.body().getResult().equals("3")) {
                        showDialog();
                    } else {
                        showToast(response.body().getMsg());
                    }
                }
            }

            @Override
            public void onFailure(Call<FriendApplyListBean> call, Throwable t) {
                dismissLoading();
                // RetroUtil turns the failure's message text into the toast shown to the user.
                showToast(RetroUtil.getErrorMsg(t.getMessage()));
            }
        });
    }
}
