/*
 * Takes the feedback text, refuses it when blank, and otherwise posts it with the stored user id
 * and token. Result "1" shows a thank-you toast and closes the screen, result "3" opens the base
 * dialog, other results show the server message, and failures show a readable network error.
 */
package com.jalmetor.togethertravel.activity.mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.jalmetor.togethertravel.R;
import com.jalmetor.togethertravel.activity.BaseAppCompatActivity;
import com.jalmetor.togethertravel.api.API;
import com.jalmetor.togethertravel.entity.FeedBackBean;
import com.jalmetor.togethertravel.util.RetroUtil;
import com.jalmetor.togethertravel.util.Utils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 意见反馈: sends the text with postFeeBack and goes back.
 */
public class FeedBackActivity extends BaseAppCompatActivity implements View.OnClickListener {

    /**
     * Kept as a field because the submit branch reads it after onCreate.
     */
    private EditText content;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.feedback_activity);
        content = (EditText) findViewById(R.id.content);
        findViewById(R.id.back).setOnClickListener(this);
        findViewById(R.id.submit).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            case R.id.submit:
                // The text is trimmed first, so input made only of spaces counts as empty and is
                // refused before any request is made.
                String text = content.getText().toString().trim();
                if (TextUtils.isEmpty(text)) {
                    showToast("请输入反馈内容");
                    return;
                }
                // Both callbacks dismiss this loading view before anything else.
                showLoading();
                API.SERVICE.postFeeBack(Utils.getUserId(this), Utils.getUserToken(this), text).enqueue(new Callback<FeedBackBean>() {
                    @Override
                    public void onResponse(Call<FeedBackBean> call, Response<FeedBackBean> response) {
                        dismissLoading();
                        // With a null body the loading view goes away silently and the text stays
                        // for another try.
                        if (response.body() != null) {
                            if (response.body().getResult().equals("1")) {
                                showToast("提交成功，感谢您的反馈");
                                // The screen closes only on result "1"; after any other outcome
                                // the typed text is kept.
                                onBackPressed();
                            } else if (response.body().getResult().equals("3")) {
                                showDialog();
                            } else {
                                showToast(response.body().getMsg());
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<FeedBackBean> call, Throwable t) {
                        dismissLoading();
                        showToast(RetroUtil.getErrorMsg(t.getMessage()));
                    }
                });
                break;
        }
    }
}
