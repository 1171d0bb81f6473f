/*
 * Shows a searchable, paged list of recommendations, 20 per request. refreshData resets to page 1
 * and replaces the list and adapter with the first page. loadMore appends the next page to that
 * same list. Pull-down and pull-up gestures call these two methods, and every edit in the keyword
 * box refreshes the list with the current text as key. The page counter, key, list and adapter are
 * shared by both requests.
 */
package com.jalmetor.togethertravel.activity.mine;

import android.content.Intent;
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
import com.jalmetor.togethertravel.adapter.RecommListAdapter;
import com.jalmetor.togethertravel.api.API;
import com.jalmetor.togethertravel.entity.RecommBean;
import com.ta.utdid2.android.utils.StringUtils;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler2;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RecommListActivity extends BaseAppCompatActivity {


    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.listview)
    ListView listview;
    @Bind(R.id.ptr_frame)
    PtrClassicFrameLayout ptrFrame;
    @Bind(R.id.keywords)
    EditText keywords;


    /**
     * page holds the next page to request. For example, a refresh requests 1 and leaves page at 2,
     * then each loadMore that returns rows requests 2, 3 and so on.
     */
    private int page = 1;
    private RecommListAdapter adapter;
    /**
     * The adapter wraps this same list object, so loadMore can addAll into it and call
     * notifyDataSetChanged to show the new rows.
     */
    List<RecommBean.DataBean> list;
    String key = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.recomm_list_activity);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    private void initView() {
        // PtrDefaultHandler2 handles both gestures: pulling down calls refreshData, and pulling up
        // calls loadMore.
        ptrFrame.setPtrHandler(new PtrDefaultHandler2() {
            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                loadMore();
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                refreshData();
            }
        });

        keywords.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The current rows are cleared before the new query's results arrive.
                if (list != null) {
                    list.clear();
                }
                // Both branches refresh. An empty box sets key to "", and any other text becomes
                // the key, so every keystroke sends a new page-1 request.
                if (StringUtils.isEmpty(keywords.getText() + "")) {
                    key = "";
                    refreshData();
                } else {
                    key = keywords.getText() + "";
                    refreshData();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        setRefreshHeader(ptrFrame);
        keywords.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The search action only hides the soft keyboard, since typing has already started
                // the search. Returning false leaves the default editor handling in place.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(
                            INPUT_METHOD_SERVICE);

                    //隐藏软键盘
                    imm.hideSoftInputFromWindow(RecommListActivity.this.getCurrentFocus().getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
                }
                return false;
            }
        });
    }

    /**
     * 加载更多数据
     */
    private void loadMore() {
        // Uses the current key and page, so results continue the last refresh's query.
        API.SERVICE.getRecomms(key, page + "", "20").enqueue(new Callback<RecommBean>() {
            @Override
            public void onResponse(Call<RecommBean> call, Response<RecommBean> response) {
                if (response.body() != null) {


                    if (response.body().getResult().equals("3")) {
                        showDialog();
                    } else if (response.body().getResult().equals("1")) {
                        ptrFrame.refreshComplete();
                        // An empty page switches the frame to refresh-only, which turns off
                        // pull-up until refreshData restores BOTH. page is not advanced in this
                        // case.
                        if (response.body().getData().size() == 0) {
                            ptrFrame.setMode(PtrFrameLayout.Mode.REFRESH);
                        } else {
                            // list is still null if no refresh has succeeded yet, so it is created
                            // here before appending.
                            if (list == null) {
                                list = new ArrayList<>();
                            }
                            list.addAll(response.body().getData());
                            // An adapter exists only after a successful refresh, so the notify
                            // call is skipped until then.
                            if (adapter != null) {
                                adapter.notifyDataSetChanged();
                            }
                            page++;
                        }
                    } else {
                        Toast.makeText(RecommListActivity.this, response.body().getMsg(), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<RecommBean> call, Throwable t) {

                // Failures are logged and the pull indicator is reset.
                Logger.d(t.getMessage());
                ptrFrame.refreshComplete();
            }
        });
    }


    /**
     * 刷新列表数据
     */
    private void refreshData() {
        {
            // Resetting page to 1 and the mode to BOTH starts the paging over and turns pull-up
            // loading back on after the end was reached.
            page = 1;
            ptrFrame.setMode(PtrFrameLayout.Mode.BOTH);
            API.SERVICE.getRecomms(key, page + "", "20").enqueue(new Callback<RecommBean>() {
                @Override
                public void onResponse(Call<RecommBean> call, Response<RecommBean> response) {
                    if (response.body() != null) {
                        if (response.body().getResult().equals("3")) {
                            showDialog();
                        } else if (response.body().getResult().equals("1")) {
                            // The response's list becomes the shared list, and a new adapter is
                            // built around it, so later loadMore calls append to what is shown.
                            list = new ArrayList<>();
                            list = response.body().getData();
                            adapter = new RecommListAdapter(RecommListActivity.this, list);
                            listview.setAdapter(adapter);
                            ptrFrame.refreshComplete();
                            // Moves page past the first page, so the next loadMore requests page
                            // 2.
                            page++;
                        } else {
                            Toast.makeText(RecommListActivity.this, response.body().getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                }

                @Override
                public void onFailure(Call<RecommBean> call, Throwable t) {

                    Logger.d(t.getMessage());
                    // Resets the pull indicator even on failure, so the gesture does not stay
                    // stuck in its loading state.
                    ptrFrame.refreshComplete();
                }
            });
        }
    }


    @OnClick({R.id.back})
    public void onClick(View view) {
        // Only the back id is handled. It closes the screen the same way as the system back
        // button.
        switch (view.getId()) {
            case R.id.back:
                onBackPressed();
                break;
        }
    }

}
