/*
 * Shows the user's current sex with a check mark and, when either option is tapped, posts the new
 * value to the server. On success it stores the value locally, returns it to the caller and closes
 * the screen. Other results open the base dialog or show the server message, and network failures
 * show a readable error.
 */
package com.jalmetor.togethertravel.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.jalmetor.togethertravel.R;
import com.jalmetor.togethertravel.activity.BaseAppCompatActivity;
import com.jalmetor.togethertravel.api.API;
import com.jalmetor.togethertravel.entity.ChangeSexBean;
import com.jalmetor.togethertravel.util.RetroUtil;
import com.jalmetor.togethertravel.util.Utils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 修改性别. MineInfoActivity passes the current "sex" ("1" male, "2" female, or none) and reads
 * the new one back under result 204.
 */
public class ChangeSexActivity extends BaseAppCompatActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.changesex_activity);
        TextView male = (TextView) findViewById(R.id.male);
        TextView female = (TextView) findViewById(R.id.female);
        // Only "1" and "2" mark a row; a missing or other value leaves both labels plain.
        String sex = getIntent().getStringExtra("sex");
        if ("1".equals(sex)) {
            male.setText("男 ✓");
        } else if ("2".equals(sex)) {
            female.setText("女 ✓");
        }
        findViewById(R.id.back).setOnClickListener(this);
        male.setOnClickListener(this);
        female.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            case R.id.male:
                changeSex("1");
                break;
            case R.id.female:
                changeSex("2");
                break;
        }
    }

    /**
     * Tapping the option that is already marked still sends the request.
     */
    private void changeSex(final String sex) {
        // Both callbacks dismiss this loading view before anything else, so it never stays up
        // after a reply or a failure.
        showLoading();
        API.SERVICE.postChangeSex(Utils.getUserId(this), Utils.getUserToken(this), sex).enqueue(new Callback<ChangeSexBean>() {
            @Override
            public void onResponse(Call<ChangeSexBean> call, Response<ChangeSexBean> response) {
                dismissLoading();
                // A null body only hides the loading view and shows no message.
                if (response.body() != null) {
                    if (response.body().getResult().equals("1")) {
                        // The local copy is updated before returning, so screens that read Utils
                        // see the new value even if the caller ignores the result.
                        Utils.saveUserSex(ChangeSexActivity.this, sex);
                        showToast("修改成功");
                        Intent intent = new Intent();
                        intent.putExtra("sex", sex);
                        setResult(204, intent);
                        onBackPressed();
                    } else if (response.body().getResult().equals("3")) {
                        // Result "3" is handed to the base class dialog.
                        showDialog();
                    } else {
                        showToast(response.body().getMsg());
                    }
                }
            }

            @Override
            public void onFailure(Call<ChangeSexBean> call, Throwable t) {
                dismissLoading();
                showToast(RetroUtil.getErrorMsg(t.getMessage()));
            }
        });
    }
}
