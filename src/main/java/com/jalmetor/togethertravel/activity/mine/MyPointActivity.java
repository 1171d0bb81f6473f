/*
 * Shows the user's points balance above a list of point records, loaded once in onCreate through
 * getScoreList with the stored id and token. On result "1" the callback writes the balance into
 * the header, replaces the list that PointAdapter reads, notifies the adapter and shows or hides
 * the empty view. Result "3" opens the base class dialog, and any other result toasts the server
 * message. A null body or a failure only hides the loading indicator, plus a toast on failure.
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
import com.jalmetor.togethertravel.entity.ScoreListBean;
import com.jalmetor.togethertravel.util.RetroUtil;
import com.jalmetor.togethertravel.util.Utils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 我的积分: the points balance and its record (getScoreList).
 */
public class MyPointActivity extends BaseAppCompatActivity {

    /**
     * Header text: the balance followed by " 积分". For example, a balance of 120 shows as "120 积分".
     */
    private TextView point;
    private View empty;
    /**
     * Changes only in onResponse, always followed by notifyDataSetChanged.
     */
    private List<ScoreListBean.DataBean.UserScoreRecordBean> list = new ArrayList<>();
    private PointAdapter adapter = new PointAdapter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mypoint_activity);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        point = (TextView) findViewById(R.id.point);
        empty = findViewById(R.id.empty);
        ((ListView) findViewById(R.id.listview)).setAdapter(adapter);
        getData();
    }

    private void getData() {
        showLoading();
        API.SERVICE.getScoreList(Utils.getUserId(this), Utils.getUserToken(this)).enqueue(new Callback<ScoreListBean>() {
            @Override
            public void onResponse(Call<ScoreListBean> call, Response<ScoreListBean> response) {
                dismissLoading();
                if (response.body() != null) {
                    if (response.body().getResult().equals("1")) {
                        // The balance is written even when the record list is null or empty. So
                        // the header can show a value while the empty view is visible.
                        ScoreListBean.DataBean data = response.body().getData();
                        point.setText(data.getUser_balance() + " 积分");
                        // Clearing before adding replaces the records instead of appending them. A
                        // null record list ends as an empty list.
                        list.clear();
                        if (data.getUser_score_record() != null) {
                            list.addAll(data.getUser_score_record());
                        }
                        adapter.notifyDataSetChanged();
                        empty.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
                    } else if (response.body().getResult().equals("3")) {
                        showDialog();
                    } else {
                        showToast(response.body().getMsg());
                    }
                }
            }

            @Override
            public void onFailure(Call<ScoreListBean> call, Throwable t) {
                // On failure the balance and list keep whatever they showed before.
                dismissLoading();
                showToast(RetroUtil.getErrorMsg(t.getMessage()));
            }
        });
    }

    class PointAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public ScoreListBean.DataBean.UserScoreRecordBean getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Reuses a recycled row when one is offered; otherwise it inflates one without
            // attaching it to the parent.
            if (convertView == null) {
                convertView = getLayoutInflater().inflate(R.layout.mypoint_item, parent, false);
            }
            // Source, date and amount are all set on every call, so a recycled row shows nothing
            // from its previous record.
            ScoreListBean.DataBean.UserScoreRecordBean data = list.get(position);
            ((TextView) convertView.findViewById(R.id.source)).setText(data.getScore_source());
            ((TextView) convertView.findViewById(R.id.date)).setText(data.getScore_date());
            ((TextView) convertView.findViewById(R.id.num)).setText(data.getScore_num());
            return convertView;
        }
    }
}
