/*
 * Shows a paged, searchable list filled from getv3_userSelectDestination. Each request carries the
 * page number, the keyword typed into keywords, and the "want" and "quGuo" extras, and its results
 * are appended to a list that the adapter displays. Pull-to-refresh and each keystroke restart at
 * page 1 with a cleared list, while pulling up asks for the next page. requestSeq ties each
 * response to its request, so a reply to a superseded request is dropped.
 */
package com.jalmetor.togethertravel.activity.promising;

import android.content.Context;
import android.os.Bundle;
import androidx.appcompat.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.orhanobut.logger.Logger;
import com.jalmetor.togethertravel.R;
import com.jalmetor.togethertravel.activity.BaseAppCompatActivity;
import com.jalmetor.togethertravel.adapter.UserSelecterListAdapter;
import com.jalmetor.togethertravel.api.API;
import com.jalmetor.togethertravel.entity.userselectbean;
import com.jalmetor.togethertravel.util.Utils;
import com.ta.utdid2.android.utils.StringUtils;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler2;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UserSelectDestinationActivity extends BaseAppCompatActivity {
    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.keywords)
    EditText keywords;
    @Bind(R.id.listview)
    ListView listview;
    @Bind(R.id.ptr_frame)
    PtrClassicFrameLayout ptrFrame;
    private Context mContext;
    private UserSelecterListAdapter adapter;
    /**
     * Page index starting at 1, sent with each request; reset to 1 before a fresh load and
     * incremented for each load-more.
     */
    private int page = 1;
    String key = "";
    /**
     * Backing list shared with the adapter; cleared before a fresh load and extended by each
     * accepted response.
     */
    List<userselectbean.DataBean> list = new ArrayList<>();
    private String id = "";
    String want,quguo;
    /**
     * Counts issued requests; loadMore stamps each call with the new value, and only the response
     * carrying the latest stamp is applied.
     */
    private int requestSeq = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_select_destination);
        ButterKnife.bind(this);
        mContext = this;
        showLoading();
        id = "[\"1\"]";
        // getStringExtra yields null when an extra is absent; either value is passed to the
        // request unchanged.
        want = getIntent().getStringExtra("want");
        quguo = getIntent().getStringExtra("quGuo");
        initView();
        loadMore();
    }

    private void initView() {
        adapter = new UserSelecterListAdapter(mContext, list);
        listview.setAdapter(adapter);
        ptrFrame.setPtrHandler(new PtrDefaultHandler2() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Pull-down clears the list and reloads page 1 with the current keyword.
                list.clear();
                page = 1;
                loadMore();
            }

            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                // Pull-up advances the page before loading, so the response is appended after the
                // items already shown.
                page++;
                loadMore();
            }
        });
        setRefreshHeader(ptrFrame);
        keywords.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each text change empties the list and reloads with the current keyword. An empty
                // field sends an empty key. The page counter is reset to 1.
                list.clear();
                page = 1;
                if (StringUtils.isEmpty("" + keywords.getText())) {
                    key = "";
                    loadMore();
                } else {
                    key = "" + keywords.getText();
                    loadMore();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        setRefreshHeader(ptrFrame);
        keywords.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The search action only hides the keyboard, since typing already triggered the
                // load; returning false leaves the event to default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(UserSelectDestinationActivity.this.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
                return false;
            }
        });
    }

    private void loadMore() {
        // For example, typing "ab" issues requests 2 and 3; if the reply to 2 arrives after the
        // reply to 3, seq 2 no longer equals requestSeq and that reply is ignored, so results for
        // two keywords never mix.
        final int seq = ++requestSeq;
        API.SERVICE.getv3_userSelectDestination(Utils.getUserId(mContext),
                Utils.getUserToken(mContext),
                "", "" + page, key,want,quguo).enqueue(new Callback<userselectbean>() {
            @Override
            public void onResponse(Call<userselectbean> call, Response<userselectbean> response) {
                // Loading is dismissed before the staleness check, so a stale reply also hides the
                // indicator.
                dismissLoading();
                if (seq != requestSeq) {
                    return;
                }
                ptrFrame.refreshComplete();
                if (response.body() != null) {
                    Logger.d(response.body().getResult());
                    // Result "3" calls showDialog instead of touching the list, "1" appends the
                    // page's data, and anything else toasts the server message.
                    if (response.body().getResult().equals("3")) {
                        showDialog();
                    } else if (response.body().getResult().equals("1")) {
                            list.addAll(response.body().getData());
                            adapter.notifyDataSetChanged();
                    } else {
                        Toast.makeText(UserSelectDestinationActivity.this, response.body().getMsg(), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<userselectbean> call, Throwable t) {
                dismissLoading();
                ptrFrame.refreshComplete();
                // The raw exception message is shown as the toast text.
                showToast(t.getMessage());
            }
        });
    }

    @OnClick({R.id.back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                onBackPressed();
                break;
        }
    }
}
