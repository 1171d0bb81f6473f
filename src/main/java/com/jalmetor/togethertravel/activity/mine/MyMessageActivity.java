/*
 * Shows the signed-in user's messages in a single list that is loaded once when the screen opens.
 * onCreate wires the back button and MessageAdapter, then getData requests the messages with the
 * stored user id and token. The Retrofit callback refills the list field that the adapter reads,
 * notifies the adapter and shows or hides the empty view. Result "1" is success, "3" opens the
 * base activity's showDialog, and any other result shows the server's message as a toast. A null
 * body only hides the loading indicator.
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
import com.jalmetor.togethertravel.entity.MyMessageBean;
import com.jalmetor.togethertravel.util.RetroUtil;
import com.jalmetor.togethertravel.util.Utils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 我的消息: the user's messages from getMyMessage.
 */
public class MyMessageActivity extends BaseAppCompatActivity {

    /**
     * Backing data for MessageAdapter. It changes only in onResponse and always together with
     * notifyDataSetChanged, so the count and the rows the ListView asks for stay in step.
     */
    private List<MyMessageBean.DataBean> list = new ArrayList<>();
    private MessageAdapter adapter = new MessageAdapter();
    /**
     * Keeps its layout visibility until the first successful response. After that it is visible
     * exactly when the list is empty.
     */
    private View empty;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mymessage_activity);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Must be looked up before getData, because the callback dereferences it.
        empty = findViewById(R.id.empty);
        ((ListView) findViewById(R.id.listview)).setAdapter(adapter);
        getData();
    }

    private void getData() {
        // Both onResponse and onFailure call dismissLoading, so the indicator goes away on every
        // outcome.
        showLoading();
        API.SERVICE.getMyMessage(Utils.getUserId(this), Utils.getUserToken(this)).enqueue(new Callback<MyMessageBean>() {
            @Override
            public void onResponse(Call<MyMessageBean> call, Response<MyMessageBean> response) {
                dismissLoading();
                if (response.body() != null) {
                    if (response.body().getResult().equals("1")) {
                        // Clearing first makes a repeated load replace the rows instead of
                        // appending. If data is null, the result is an empty list and the empty
                        // view.
                        list.clear();
                        if (response.body().getData() != null) {
                            list.addAll(response.body().getData());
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
            public void onFailure(Call<MyMessageBean> call, Throwable t) {
                dismissLoading();
                // A network or conversion failure leaves the list as it was and only toasts.
                showToast(RetroUtil.getErrorMsg(t.getMessage()));
            }
        });
    }

    class MessageAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public MyMessageBean.DataBean getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Reuses a recycled row when the ListView offers one. Inflating with parent and false
            // gives it layout params without attaching it.
            if (convertView == null) {
                convertView = getLayoutInflater().inflate(R.layout.mymessage_item, parent, false);
            }
            // All three texts are set on every call, so a recycled row carries no text over from
            // its previous message.
            MyMessageBean.DataBean data = list.get(position);
            ((TextView) convertView.findViewById(R.id.title)).setText(data.getNews_title());
            ((TextView) convertView.findViewById(R.id.content)).setText(data.getNews_content());
            ((TextView) convertView.findViewById(R.id.date)).setText(data.getNews_time());
            return convertView;
        }
    }
}
