/*
 * Resets a forgotten password without sending any user id or token. sendcode validates the phone
 * number and requests a verification code, starting a 60-second lockout on the button when the
 * server confirms. save validates the phone, code and new password before posting them. Views are
 * injected by the generated binder in onCreate right after setContentView, and the toolbar becomes
 * the action bar. Both requests run asynchronously via Retrofit enqueue behind a loading indicator
 * that each callback dismisses; a result of "1" counts as success.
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
import com.jalmetor.togethertravel.util.RetroUtil;
import com.jalmetor.togethertravel.util.Utils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 忘记密码
 */

public class ForgetPasswordActivity extends BaseAppCompatActivity {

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
    @Bind(R.id.password)
    EditText password;

    /**
     * One timer per screen, built in onCreate and started only when the code request succeeds;
     * every resend reuses the same instance.
     */
    private TimeCount timecount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.forgetpassword_activity);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        timecount = new TimeCount(60 * 1000, 1000); // 构造CountDownTimer对象
    }

    @OnClick({R.id.back, R.id.save, R.id.sendcode})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            case R.id.save:
                // Checks stop at the first failure and show its message; for example, a
                // 10-character phone entry shows 请输入11位手机号 and nothing is sent. Unlike the
                // sendcode branch, save does not call Utils.isPhone, and the password needs only a
                // minimum of 6 characters.
                String phonenum = phone.getText().toString();
                String code = checkcode.getText().toString();
                String pwd = password.getText().toString();
                if (TextUtils.isEmpty(phonenum)) {
                    showToast("请输入手机号");
                } else if (phonenum.length() != 11) {
                    showToast("请输入11位手机号");
                } else if (TextUtils.isEmpty(code)) {
                    showToast("请输入验证码");
                } else if (code.length() != 4) {
                    showToast("请输入4位验证码");
                } else if (TextUtils.isEmpty(pwd)) {
                    showToast("请输入密码");
                } else if (pwd.length() < 6) {
                    showToast("请输入6~18位密码");
                } else {
                    showLoading();
                    // Only the output of Utils.getMD5 is sent for the password, together with the
                    // phone number and code.
                    API.SERVICE.postForgetPassword(phonenum, code, Utils.getMD5(pwd)).enqueue(new Callback<BaseBean>() {
                        @Override
                        public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                            dismissLoading();
                            // A null body, which Retrofit gives for a non-success HTTP status,
                            // produces no toast.
                            if (response.body() != null) {
                                if (response.body().getResult().equals("1")) {
                                    showToast("密码重置成功");
                                    // Success closes the screen, while a failure keeps it open
                                    // with the inputs intact for another try.
                                    onBackPressed();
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
                }
                break;
            case R.id.sendcode:
                String phonenums = phone.getText().toString();
                if (TextUtils.isEmpty(phonenums)) {
                    showToast("请输入手机号");
                } else if (phonenums.length() != 11) {
                    showToast("请输入11位手机号");
                } else if (!Utils.isPhone(phonenums)) {
                    showToast("请输入正确格式的手机号");
                } else {
                    showLoading();
                    // The second argument is "2" here, while the change-password screen passes
                    // "3".
                    API.SERVICE.getCaptcha(phonenums, "2").enqueue(new Callback<BaseBean>() {
                        @Override
                        public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                            dismissLoading();
                            if (response.body() != null) {
                                if (response.body().getResult().equals("1")) {
                                    showToast("验证码已发送，请注意查收");
                                    timecount.start();
                                } else {
                                    // Any non-success result shows a fixed retry message rather
                                    // than the server's msg.
                                    showToast("获取验证码失败，请重试");
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<BaseBean> call, Throwable t) {
                            dismissLoading();
                            // RetroUtil maps the exception message to user-facing text; the raw
                            // message goes to the debug log.
                            showToast(RetroUtil.getErrorMsg(t.getMessage()));
                            Logger.d(t.getMessage());
                        }
                    });
                }
                break;
        }
    }

    class TimeCount extends CountDownTimer {
        /**
         * Takes the total duration and the tick interval in milliseconds; onCreate passes 60000
         * and 1000.
         */
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        /**
         * Restores the button once the countdown ends so that a new code can be requested.
         */
        @Override
        public void onFinish() {
            sendcode.setText("重新发送验证码");
            sendcode.setClickable(true);
        }

        /**
         * Remaining time is floored to whole seconds, so 8900 ms shows 8秒. The button is set
         * unclickable on every tick so it stays locked until onFinish.
         */
        @Override
        public void onTick(long millisUntilFinished) {
            sendcode.setClickable(false);
            sendcode.setText(millisUntilFinished / 1000 + "秒");
        }
    }
}
