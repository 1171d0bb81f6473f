/*
 * Lets a signed-in user change the password after proving control of a phone number. sendcode asks
 * the server for a verification code and, on success, starts a 60-second countdown that locks the
 * button. save validates all four inputs and posts them with the stored user id and token. The
 * fields are filled by the generated view binder during onCreate, so ButterKnife.bind must follow
 * setContentView. Every request runs asynchronously through Retrofit enqueue: a result of "1"
 * leads to a toast (and, for save, to leaving the screen), while any other result shows the
 * server's msg.
 */
package com.jalmetor.togethertravel.activity.mine;

import android.os.Bundle;
import android.os.CountDownTimer;
import androidx.appcompat.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.orhanobut.logger.Logger;
import com.jalmetor.togethertravel.R;
import com.jalmetor.togethertravel.activity.BaseAppCompatActivity;
import com.jalmetor.togethertravel.api.API;
import com.jalmetor.togethertravel.entity.BaseBean;
import com.jalmetor.togethertravel.entity.ChangePasswordBean;
import com.jalmetor.togethertravel.util.RetroUtil;
import com.jalmetor.togethertravel.util.Utils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 修改密码
 */

public class ChangePasswordActivity extends BaseAppCompatActivity {

    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.save)
    TextView save;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.phone)
    EditText phone;
    @Bind(R.id.checkcode)
    EditText checkcode;
    @Bind(R.id.sendcode)
    TextView sendcode;
    @Bind(R.id.oldpassword)
    EditText oldpassword;
    @Bind(R.id.newpassword)
    EditText newpassword;

    /**
     * Created once in onCreate and reused for every resend; started only after the server confirms
     * that a code was sent.
     */
    private TimeCount timecount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.changepassword_activity);
        ButterKnife.bind(this);
        // Counts 60000 ms down in 1000 ms steps; only the callbacks below touch sendcode.
        timecount = new TimeCount(60 * 1000, 1000); // 构造CountDownTimer对象
    }

    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        /**
         * Runs when the 60 seconds are up and unlocks sendcode so another code can be requested.
         */
        @Override
        public void onFinish() {
            sendcode.setText("重新发送验证码");
            sendcode.setClickable(true);
        }

        /**
         * Integer division floors the remaining time, so 42700 ms left shows 42秒. Setting the
         * button unclickable on every tick keeps it locked for the whole run.
         */
        @Override
        public void onTick(long millisUntilFinished) {
            sendcode.setClickable(false);
            sendcode.setText(millisUntilFinished / 1000 + "秒");
        }
    }

    @OnClick({R.id.back, R.id.sendcode, R.id.save})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            case R.id.sendcode:
                // Before requesting a code, this branch checks only that the entry is non-empty
                // and exactly 11 characters long; Utils.isPhone is applied only in the save
                // branch.
                final String phonenum = phone.getText().toString();
                if (!TextUtils.isEmpty(phonenum)) {
                    if (phonenum.length() == 11) {
                        // The second argument is "3" here and "2" on the forgotten-password
                        // screen.
                        API.SERVICE.getCaptcha(phonenum, "3").enqueue(new Callback<BaseBean>() {
                            @Override
                            public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                                // A null body, which Retrofit gives for a non-success HTTP status,
                                // shows nothing.
                                if (response.body() != null) {
                                    if (response.body().getResult().equals("1")) {
                                        showToast("验证码已发送，请注意查收");
                                        timecount.start();
                                    } else {
                                        showToast(response.body().getMsg());
                                    }
                                }
                            }

                            @Override
                            public void onFailure(Call<BaseBean> call, Throwable t) {
                                dismissLoading();
                                showToast(RetroUtil.getErrorMsg(t.getMessage()));
                                Logger.d(t.getMessage());
                            }
                        });
                    } else {
                        showToast("请输入11位手机号");
                    }
                } else {
                    showToast("请输入手机号");
                }
                break;
            case R.id.save:
                final String phonenumber = phone.getText().toString();
                String vfcode = checkcode.getText().toString();
                String oldpwd = oldpassword.getText().toString();
                String newpwd = newpassword.getText().toString();

                // Checks run in order and only the first failure is reported. For example, an
                // empty code with a valid phone shows 请输入验证码 and sends no request. Both passwords
                // need at least 6 characters.
                if (TextUtils.isEmpty(phonenumber)) {
                    showToast("请输入手机号");
                } else if (phonenumber.length() != 11) {
                    showToast("请输入11位手机号");
                } else if (!Utils.isPhone(phonenumber)) {
                    showToast("请输入正确格式的手机号");
                } else if (TextUtils.isEmpty(vfcode)) {
                    showToast("请输入验证码");
                } else if (vfcode.length() != 4) {
                    showToast("请输入4位验证码");
                } else if (TextUtils.isEmpty(oldpwd)) {
                    showToast("请输入原密码");
                } else if (oldpwd.length() < 6) {
                    showToast("请输入6~18位原密码");
                } else if (TextUtils.isEmpty(newpwd)) {
                    showToast("请输入新密码");
                } else if (newpwd.length() < 6) {
                    showToast("请输入6~18位新密码");
                } else {
                    // The loading indicator is dismissed in both callbacks, whatever the outcome.
                    showLoading();
                    // The request carries the user id and token from Utils, plus both passwords
                    // passed through Utils.getMD5 rather than the raw field text.
                    API.SERVICE.postChangePassowrd(Utils.getUserId(this), Utils.getUserToken(this), phonenumber, vfcode, Utils.getMD5(oldpwd), Utils.getMD5(newpwd)).enqueue(new Callback<ChangePasswordBean>() {
                        @Override
                        public void onResponse(Call<ChangePasswordBean> call, Response<ChangePasswordBean> response) {
                            dismissLoading();
                            if (response.body() != null) {
                                if (response.body().getResult().equals("1")) {
                                    showToast("密码修改成功");
                                    // The screen closes only after the server reports success, so
                                    // on a failure the entered values stay available for a retry.
                                    onBackPressed();
                                } else {
                                    showToast(response.body().getMsg());
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<ChangePasswordBean> call, Throwable t) {
                            dismissLoading();
                            // Transport failures such as a lost connection end here; RetroUtil
                            // turns the exception message into the text shown, and the raw message
                            // goes to the debug log.
                            showToast(RetroUtil.getErrorMsg(t.getMessage()));
                            Logger.d(t.getMessage());
                        }
                    });
                }

                break;
        }
    }
}
