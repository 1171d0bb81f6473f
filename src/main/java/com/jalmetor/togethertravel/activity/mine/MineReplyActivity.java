/*
 * Loads the replies page by page with the stored user id and token and shows them in a list inside
 * a pull-to-refresh frame. Pulling down resets page to 1 and reloads, pulling up fetches the next
 * page, and getData appends the rows it receives. The page counter advances only on a full page,
 * which also decides whether loading more stays possible. The empty view shows when nothing has
 * been loaded.
 */
package com.jalmetor.togethertravel.activity.mine;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.jalmetor.togethertravel.R;
import com.jalmetor.togethertravel.activity.BaseAppCompatActivity;
import com.jalmetor.togethertravel.api.API;
import com.jalmetor.togethertravel.entity.MineReplyBean;
import com.jalmetor.togethertravel.util.RetroUtil;
import com.jalmetor.togethertravel.util.Utils;

import java.util.ArrayList;
import java.util.List;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler2;
import in.srain.cube.views.ptr.PtrFrameLayout;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 我的回复: replies to the user, ten a page (getMyReply).
 */
public class MineReplyActivity extends BaseAppCompatActivity {

    private PtrClassicFrameLayout ptrFrame;
    private View empty;
    /**
     * Shared by getData, which fills it, and the adapter, which reads it; changes appear after
     * notifyDataSetChanged.
     */
    private List<MineReplyBean.DataBean> list = new ArrayList<>();
    private ReplyAdapter adapter = new ReplyAdapter();
    /**
     * The next page to request, starting at 1.
     */
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.minereply_activity);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        empty = findViewById(R.id.empty);
        ptrFrame = (PtrClassicFrameLayout) findViewById(R.id.ptr_frame);
        ((ListView) findViewById(R.id.listview)).setAdapter(adapter);
        ptrFrame.setPtrHandler(new PtrDefaultHandler2() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Reset before the request so the response clears the list instead of appending to
                // it.
                page = 1;
                getData();
            }

            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                getData();
            }
        });
        setRefreshHeader(ptrFrame);
        getData();
    }

    private void getData() {
        API.SERVICE.getMyReply(Utils.getUserId(this), Utils.getUserToken(this), "" + page, "10").enqueue(new Callback<MineReplyBean>() {
            @Override
            public void onResponse(Call<MineReplyBean> call, Response<MineReplyBean> response) {
                // The refresh or load indicator stops on every reply and failure, before the body
                // is checked.
                ptrFrame.refreshComplete();
                if (response.body() != null) {
                    if (response.body().getResult().equals("1")) {
                        List<MineReplyBean.DataBean> data = response.body().getData();
                        // page still holds the requested page number here, because it is advanced
                        // only below.
                        if (page == 1) {
                            list.clear();
                        }
                        if (data != null) {
                            list.addAll(data);
                        }
                        // A full page may have a next one.
                        if (data != null && data.size() >= 10) {
                            // Example: a first page of 10 rows moves page to 2 and enables
                            // load-more; if page 2 then returns 4 rows, page stays 2 and only
                            // refresh remains.
                            page++;
                            ptrFrame.setMode(PtrFrameLayout.Mode.BOTH);
                        } else {
                            ptrFrame.setMode(PtrFrameLayout.Mode.REFRESH);
                        }
                        adapter.notifyDataSetChanged();
                        // Shown only when the whole list is empty, so a short later page does not
                        // show it.
                        empty.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
                    } else if (response.body().getResult().equals("3")) {
                        showDialog();
                    } else {
                        showToast(response.body().getMsg());
                    }
                }
            }

            @Override
            public void onFailure(Call<MineReplyBean> call, Throwable t) {
                // On failure, page and the list are left as they were.
                ptrFrame.refreshComplete();
                showToast(RetroUtil.getErrorMsg(t.getMessage()));
            }
        });
    }

    class ReplyAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public MineReplyBean.DataBean getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Rows are reused when possible, but each call looks up the three text views again.
            if (convertView == null) {
                convertView = getLayoutInflater().inflate(R.layout.minereply_item, parent, false);
            }
            MineReplyBean.DataBean data = list.get(position);
            ((TextView) convertView.findViewById(R.id.name)).setText(data.getComment_user_nickname());
            ((TextView) convertView.findViewById(R.id.content)).setText(data.getComment_content());
            ((TextView) convertView.findViewById(R.id.date)).setText(data.getComment_time());
            return convertView;
        }
    }
}
