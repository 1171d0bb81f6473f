/*
 * Lets the user write check-in text of up to 200 characters and post it with the location passed
 * in the starting intent. A TextWatcher keeps a live "n/200" counter and cuts longer input back to
 * 200 characters. Send posts the user id, token, longitude, latitude, address and trimmed text
 * through API.SERVICE. On result "1" it broadcasts the returned data, opens ShareCardActivity and
 * finishes; on "3" it shows a dialog, and otherwise it toasts the server's message.
 */
package com.jalmetor.togethertravel.activity.map;

import android.content.Intent;
import android.os.Bundle;
import androidx.appcompat.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.orhanobut.logger.Logger;
import com.jalmetor.togethertravel.R;
import com.jalmetor.togethertravel.activity.BaseActivity;
import com.jalmetor.togethertravel.api.API;
import com.jalmetor.togethertravel.entity.ReleaserCardBean;
import com.jalmetor.togethertravel.util.RetroUtil;
import com.jalmetor.togethertravel.util.Utils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ReleaseCardActivity extends BaseActivity {


    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.send)
    TextView send;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.content)
    EditText content;
    @Bind(R.id.tv_listener)
    TextView tvListener;
    @Bind(R.id.linear)
    LinearLayout linear;
    @Bind(R.id.activity_release_card)
    RelativeLayout activityReleaseCard;
    Intent intent;
    private String address;
    private String longitude;
    private String latitude;
    /**
     * Holds the latest full text seen by the watcher; it is overwritten on each change and not
     * read elsewhere in this class.
     */
    String str = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_release_card);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        intent = getIntent();
        // Coordinates and address stay as the strings received and are sent unchanged; each is
        // null if its extra is absent.
        longitude = intent.getStringExtra("longitude");
        latitude = intent.getStringExtra("latitude");
        address = intent.getStringExtra("address");
        content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // 动态显示已输入字数
                str = s.toString();
                // Example: pasting 230 characters gives length 230, so the text is cut to its
                // first 200. That setText fires this watcher again with length 200, which takes
                // the else branch and writes "200/200". The cursor then goes to the length of the
                // trimmed text.
                if (str.length() > 200) {
                    tvListener.setText("200/200");
                    content.setText(str.substring(0, 200));
                    // 新的文本长度
                    content.setSelection(content.getText().toString().trim().length());
                } else {
                    // Counts the untrimmed text in UTF-16 units, so "hi " shows 3/200.
                    tvListener.setText(str.length() + "/200");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @OnClick({R.id.back, R.id.send})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                this.onBackPressed();
                break;
            case R.id.send:
                // Blank or whitespace-only input is rejected locally with no request; the same
                // trimmed text is what gets sent.
                if (TextUtils.isEmpty(content.getText().toString().trim())) {
                    showToast("请输入打卡内容");
                } else {
                    // The loader stays up until dismissLoading runs, which both callbacks do
                    // first.
                    showLoading();
                    Logger.d(longitude + "   " + latitude);
                    API.SERVICE.sendReleaseCard(Utils.getUserId(this), Utils.getUserToken(this), longitude, latitude, address, content.getText().toString().trim()).enqueue(new Callback<ReleaserCardBean>() {
                        @Override
                        public void onResponse(Call<ReleaserCardBean> call, Response<ReleaserCardBean> response) {
                            dismissLoading();
                            // A null body, as Retrofit gives for a non-2xx response, shows no
                            // message: the loader closes and the screen stays as it is.
                            if (response.body() != null) {
                                // result is compared as a string: "3" opens a dialog, "1" is the
                                // success path, and any other value shows the server's msg.
                                if (response.body().getResult().equals("3")) {
                                    showDialog();
                                } else if (response.body().getResult().equals("1")) {
                                    showToast("发布成功");
                                    Intent intent = new Intent();
                                    // Receivers registered for this action get the new card data
                                    // under the "msg" extra before this screen closes.
                                    intent.setAction("com.sianti.togrter.map.card");
                                    intent.putExtra("msg", response.body().getData());
                                    sendBroadcast(intent);
                                    Intent intent1 = new Intent(ReleaseCardActivity.this, ShareCardActivity.class);
                                    startActivity(intent1);
                                    // finish follows startActivity so this screen leaves the back
                                    // stack, and the transition override then applies to that
                                    // switch.
                                    finish();
                                    overridePendingTransition(R.anim.out_from_right, R.anim.in_from_left);
                                } else {
                                    showToast(response.body().getMsg());
                                }
                            }

                        }

                        @Override
                        public void onFailure(Call<ReleaserCardBean> call, Throwable t) {
                            dismissLoading();
                            // RetroUtil turns the throwable's message into the toast text, and the
                            // raw message is also logged.
                            showToast(RetroUtil.getErrorMsg(t.getMessage()));
                            Logger.d(t.getMessage());

                        }
                    });
                }
                break;

        }
    }
}
