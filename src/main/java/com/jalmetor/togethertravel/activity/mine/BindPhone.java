/*
 * Binds a phone number to an account. onCreate takes the user id from a LoginBean.DataBean passed
 * in the "data" bundle, or from stored preferences if there is no bundle. It shows skip only when
 * the "type" extra is 1 and prepares a 60-second countdown. sendcode checks the number and asks
 * for a captcha, starting the countdown once the request succeeds. save checks the phone, the
 * 4-digit code and the password, then posts the binding with an MD5 of the password. When a
 * DataBean was passed in, a successful bind or skip runs thridLogin, which stores the login
 * fields, signs in to EMClient and closes with result 800. Otherwise the screen closes with 800
 * directly.
 */
package com.jalmetor.togethertravel.activity.mine;

import android.os.Bundle;
import android.os.CountDownTimer;
import androidx.appcompat.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.orhanobut.logger.Logger;
import com.jalmetor.togethertravel.R;
import com.jalmetor.togethertravel.activity.BaseAppCompatActivity;
import com.jalmetor.togethertravel.api.API;
import com.jalmetor.togethertravel.entity.BaseBean;
import com.jalmetor.togethertravel.entity.BindPhoneBean;
import com.jalmetor.togethertravel.entity.LoginBean;
import com.jalmetor.togethertravel.entity.MessageEvent;
import com.jalmetor.togethertravel.util.RetroUtil;
import com.jalmetor.togethertravel.util.Utils;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BindPhone extends BaseAppCompatActivity {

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
    @Bind(R.id.skip)
    Button skip;
    /**
     * The id sent with the bind request. It stays null when a bundle is present but holds no
     * DataBean.
     */
    private String userid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bindphone_activity);
        ButterKnife.bind(this);

        Bundle bundle = getIntent().getBundleExtra("data");
        if (bundle!=null){
            data = (LoginBean.DataBean) bundle.getSerializable("data");
            if (data!=null){
                userid=data.getUser_id();
            }
        }else {
            userid= Utils.getUserId(this);
        }

        // Defaults to 0 when the extra is absent, which hides skip.
        type = getIntent().getIntExtra("type",0);
        if (type==1){
            skip.setVisibility(View.VISIBLE);
        }else {
            skip.setVisibility(View.GONE);
        }

        // 60000 ms in total with a 1000 ms tick. Each onTick shows the remaining whole seconds,
        // for example 45300 ms gives 45 / 1000 → "45秒".
        timecount = new TimeCount(60000, 1000);
    }

    @OnClick({R.id.back, R.id.save, R.id.sendcode, R.id.skip})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            case R.id.save:
                String phonenum = phone.getText().toString();
                String vfcode = checkcode.getText().toString();
                String oldpwd = oldpassword.getText().toString();
                // The checks run in order and return at the first failure, so only one toast
                // appears per tap.
                if (TextUtils.isEmpty(phonenum)) {
                    showToast("请输入手机号");
                    return;
                }

                // The length must be exactly 11 before Utils.isPhone checks the format.
                if (phonenum.length()!=11){
                    showToast("请输入11位手机号");
                    return;
                }

                if (!Utils.isPhone(phonenum)){
                    showToast("请输入正确格式的手机号");
                    return;
                }

                if (TextUtils.isEmpty(vfcode)) {
                    showToast("请输入验证码");
                    return;
                }

                if (vfcode.length()!=4){
                    showToast("请输入4位验证码");
                    return;
                }

                if (TextUtils.isEmpty(oldpwd)) {
                    showToast("请输入密码");
                    return;
                }

                // Passwords shorter than 6 characters are rejected here.
                if (oldpwd.length()<6){
                    showToast("请输入6~18位密码");
                    return;
                }

                // Every callback branch dismisses the loading view. The one exception is success
                // with data, where thridLogin dismisses it once the chat login reports back.
                showLoading();
                // The password is sent as Utils.getMD5 of the typed text, not as plain text.
                API.SERVICE.postBindPhone(userid,phonenum,vfcode,Utils.getMD5(oldpwd)).enqueue(new Callback<BindPhoneBean>() {
                    @Override
                    public void onResponse(Call<BindPhoneBean> call, Response<BindPhoneBean> response) {
                        if (response.body()!=null){
                            // Result "3" opens showDialog instead of a toast.
                            if (response.body().getResult().equals("3")){
                                dismissLoading();
                                showDialog();
                            }else if (response.body().getResult().equals("1")){
                                showToast("绑定成功");
                                if (data!=null){
                                    thridLogin();
                                }else {
                                    dismissLoading();
                                    // Result code 800 tells the caller the flow finished.
                                    // thridLogin sets the same code on its way out.
                                    setResult(800);
                                    onBackPressed();
                                }
                            }else {
                                dismissLoading();
                                showToast(response.body().getMsg());
                            }
                        }else {
                            dismissLoading();
                        }
                    }

                    @Override
                    public void onFailure(Call<BindPhoneBean> call, Throwable t) {
                        dismissLoading();
                        showToast(RetroUtil.getErrorMsg(t.getMessage()));
                    }
                });
                break;
            case R.id.sendcode:
                String phonenum2 = phone.getText().toString();
                if (TextUtils.isEmpty(phonenum2)) {
                    showToast("请输入手机号");
                    return;
                }

                if (phonenum2.length()!=11){
                    showToast("请输入11位手机号");
                    return;
                }

                API.SERVICE.getCaptcha(phonenum2, "4").enqueue(new Callback<BaseBean>() {
                    @Override
                    public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                        if (response.body() != null) {
                            if (response.body().getResult().equals("1")) {
                                showToast("验证码已发送，请注意查收");
                                // The countdown starts only after the server confirms, so a failed
                                // request leaves sendcode clickable.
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
                break;

            case R.id.skip:
                // thridLogin reads data, so this path needs the DataBean from the intent bundle.
                thridLogin();
                break;
        }
    }

    /**
     * data is non-null only when the activity was started with a "data" bundle holding a DataBean.
     * It decides whether a successful bind also signs the user in.
     */
    private LoginBean.DataBean data;
    private int type;
    private TimeCount timecount;

    /**
     * Expects data and its easemob info to be non-null. It saves nine values through Utils, then
     * signs in to EMClient with the saved chat credentials.
     */
    private void thridLogin() {

        Utils.saveUserId(this, data.getUser_id());
        Utils.saveUserToken(this, data.getUser_token());
        Utils.saveEaseId(this, data.getEasemob_info().getUsername());
        Utils.saveEasePassword(this, data.getEasemob_info().getPassword());
        Utils.saveUserName(this, data.getUser_name());
        Utils.saveAvatar(this, data.getUser_avatar());
        Utils.saveUserType(this, data.getUser_type());
        Utils.saveUserSex(this, data.getUser_sex());
        Utils.saveShareCode(this, data.getShare_code());

        Logger.d(JSON.toJSON(data));

        // These callbacks switch to the UI thread with runOnUiThread before touching views or
        // leaving the screen. onSuccess and onError both end the same way: dismiss, toast, post
        // the event, set 800 and go back.
        EMClient.getInstance().login(data.getEasemob_info().getUsername(), data.getEasemob_info().getPassword(), new EMCallBack() {
            @Override
            public void onSuccess() {
                // Loads the groups and conversations into the chat client before the screen
                // closes.
                EMClient.getInstance().groupManager().loadAllGroups();
                EMClient.getInstance().chatManager().loadAllConversations();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dismissLoading();
                        showToast("登录成功");
                        // Posts REFRESHMINEINFO on the default EventBus so that subscribers can
                        // reload the profile details.
                        EventBus.getDefault().post(MessageEvent.REFRESHMINEINFO);
                        setResult(800);
                        onBackPressed();
                    }
                });
            }

            @Override
            public void onError(int code, String message) {
                Logger.d(message);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dismissLoading();
                        showToast("登录成功");
                        EventBus.getDefault().post(MessageEvent.REFRESHMINEINFO);
                        setResult(800);
                        onBackPressed();

                    }
                });
            }

            @Override
            public void onProgress(int progress, String status) {

            }
        });
    }

    /**
     * An inner, non-static class, so its callbacks can reach the activity's sendcode view.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {//计时完毕时触发
            sendcode.setText("重新发送验证码");
            sendcode.setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示
            // Keeps sendcode disabled for each tick of the countdown. onFinish turns it back on
            // with the resend text.
            sendcode.setClickable(false);
            sendcode.setText(millisUntilFinished / 1000 + "秒");
        }
    }
}
