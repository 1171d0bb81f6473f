/*
 * Searches users by a typed nickname and lists them. The search button trims the field and passes
 * the text to search. search rejects an empty key with a toast, shows the loading view and calls
 * getFriendList in search mode. A successful reply replaces the list's adapter with the member
 * list of the first data entry.
 */
package com.jalmetor.togethertravel.activity.friend;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.jalmetor.togethertravel.R;
import com.jalmetor.togethertravel.activity.BaseActivity;
import com.jalmetor.togethertravel.adapter.SearchFriendResultAdapter;
import com.jalmetor.togethertravel.api.API;
import com.jalmetor.togethertravel.entity.FriendListBean;
import com.jalmetor.togethertravel.util.RetroUtil;
import com.jalmetor.togethertravel.util.Utils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 查找好友: users matching a typed name; a row offers a friend request (SearchFriendResultAdapter).
 */
public class SearchFriendResultActivity extends BaseActivity {

    private EditText keyword;
    private ListView listview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.search_friend_result_activity);
        keyword = (EditText) findViewById(R.id.keyword);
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
                search(keyword.getText().toString().trim());
            }
        });
    }

    private void search(String key) {
        // The caller has already trimmed the key, so a blank entry never reaches the server.
        if (TextUtils.isEmpty(key)) {
            showToast("请输入昵称");
            return;
        }
        showLoading();
        // type "1" is the user's own friend list (FriendFragment); "2" searches all users by key.
        API.SERVICE.getFriendList(Utils.getUserId(this), Utils.getUserToken(this), "2", key).enqueue(new Callback<FriendListBean>() {
            @Override
            public void onResponse(Call<FriendListBean> call, Response<FriendListBean> response) {
                // Loading is dismissed before any body check, so a null body does not leave it
                // showing.
                dismissLoading();
                if (response.body() != null) {
                    // Result "1" fills the list and "3" shows the base activity's dialog; any
                    // other result, or a null body, leaves the old list and shows nothing.
                    if (response.body().getResult().equals("1")) {
                        // Only the first entry of data carries the member list.
                        listview.setAdapter(new SearchFriendResultAdapter(SearchFriendResultActivity.this,
                                response.body().getData().get(0).getMember_list()));
                    } else if (response.body().getResult().equals("3")) {
                        showDialog();
                    }
                }
            }

            @Override
            public void onFailure(Call<FriendListBean> call, Throwable t) {
                dismissLoading();
                // RetroUtil turns the failure's message text into the toast shown to the user.
                showToast(RetroUtil.getErrorMsg(t.getMessage()));
            }
        });
    }
}
