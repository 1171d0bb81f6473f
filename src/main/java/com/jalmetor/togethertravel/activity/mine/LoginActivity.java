/*
 * Offers three ways into an account. Phone login checks the fields, sends the MD5 of the password
 * and, on result "1", stores the returned user through saveUser. Registration checks the phone, a
 * four-digit code and the password, then reuses login with newUser set. Third-party login
 * authorises with a ShareSDK platform, posts that account to the server and hands the result to
 * BindPhone, and this screen closes when BindPhone answers 800. After saveUser stores the user and
 * logs in to the chat client, loggedIn opens RegisterSecondActivity or posts REFRESHMINEINFO, then
 * closes; the loading view shown for a login stays up until loggedIn or a failure path dismisses
 * it.
 */
package com.jalmetor.togethertravel.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.orhanobut.logger.Logger;
import com.jalmetor.togethertravel.R;
import com.jalmetor.togethertravel.activity.BaseAppCompatActivity;
import com.jalmetor.togethertravel.api.API;
import com.jalmetor.togethertravel.entity.BaseBean;
import com.jalmetor.togethertravel.entity.LoginBean;
import com.jalmetor.togethertravel.entity.MessageEvent;
import com.jalmetor.togethertravel.entity.RegisterBean;
import com.jalmetor.togethertravel.newactivity.RegisterSecondActivity;
import com.jalmetor.togethertravel.util.RetroUtil;
import com.jalmetor.togethertravel.util.Utils;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 登录 / 注册. Log in with phone and password, register a new account (then the profile steps of
 * RegisterSecondActivity), or log in with WeChat, QQ or Weibo and bind a phone in BindPhone.
 * Callers start it for request 111 (or 444) and reload on return whatever the result.
 */
public class LoginActivity extends BaseAppCompatActivity implements View.OnClickListener {

    /**
     * loginll and registerll are the two forms; toregister and tologin show one and hide the
     * other.
     */
    private View loginll;
    private View registerll;
    private EditText phone;
    private EditText password;
    private EditText regphone;
    private EditText regcode;
    private EditText regpassword;
    private EditText invitecode;
    private TextView sendcode;
    /**
     * A single timer serves every send; it locks the send button for 60 seconds after a code is
     * sent.
     */
    private TimeCount timecount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login_activity);
        // ShareSDK is set up here, before any platform button can call ShareSDK.getPlatform.
        ShareSDK.initSDK(this);
        loginll = findViewById(R.id.loginll);
        registerll = findViewById(R.id.registerll);
        phone = (EditText) findViewById(R.id.phone);
        password = (EditText) findViewById(R.id.password);
        regphone = (EditText) findViewById(R.id.regphone);
        regcode = (EditText) findViewById(R.id.regcode);
        regpassword = (EditText) findViewById(R.id.regpassword);
        invitecode = (EditText) findViewById(R.id.invitecode);
        sendcode = (TextView) findViewById(R.id.sendcode);
        // Every listed view sends its clicks to onClick, which dispatches on the view id.
        int[] ids = {R.id.back, R.id.login, R.id.forget, R.id.toregister, R.id.tologin, R.id.sendcode,
                R.id.register, R.id.wechat, R.id.qq, R.id.weibo};
        for (int id : ids) {
            findViewById(id).setOnClickListener(this);
        }
        timecount = new TimeCount(60000, 1000);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            case R.id.login: {
                String tel = phone.getText().toString();
                String pwd = password.getText().toString();
                if (checkPhone(tel) && checkPassword(pwd)) {
                    showLoading();
                    // Only the MD5 of the password is sent; register hashes the same way, so both
                    // send the server the same value for the same password.
                    login(tel, Utils.getMD5(pwd), false);
                }
                break;
            }
            case R.id.forget:
                startActivity(new Intent(this, ForgetPasswordActivity.class));
                overridePendingTransition(R.anim.out_from_left, R.anim.in_from_right);
                break;
            // Switching forms keeps whatever was typed in the hidden one.
            case R.id.toregister:
                loginll.setVisibility(View.GONE);
                registerll.setVisibility(View.VISIBLE);
                break;
            case R.id.tologin:
                registerll.setVisibility(View.GONE);
                loginll.setVisibility(View.VISIBLE);
                break;
            case R.id.sendcode:
                sendCode();
                break;
            case R.id.register:
                register();
                break;
            case R.id.wechat:
                // The second argument is the type code sent to the server: "1" WeChat, "2" QQ, "3"
                // Weibo.
                thirdLogin(Wechat.NAME, "1");
                break;
            case R.id.qq:
                thirdLogin(QQ.NAME, "2");
                break;
            case R.id.weibo:
                thirdLogin(SinaWeibo.NAME, "3");
                break;
        }
    }

    /**
     * Checks in order: empty, not 11 characters, then Utils.isPhone. The first failure shows its
     * own toast and returns false; for example, "1380013800" fails on length before the format
     * check runs.
     */
    private boolean checkPhone(String tel) {
        if (TextUtils.isEmpty(tel)) {
            showToast("请输入手机号");
        } else if (tel.length() != 11) {
            showToast("请输入11位手机号");
        } else if (!Utils.isPhone(tel)) {
            showToast("请输入正确格式的手机号");
        } else {
            return true;
        }
        return false;
    }

    /**
     * Accepts 6 to 18 characters inclusive: "abc12" (5 characters) and any 19-character password
     * are refused, while "abc123" passes.
     */
    private boolean checkPassword(String pwd) {
        if (TextUtils.isEmpty(pwd)) {
            showToast("请输入密码");
        } else if (pwd.length() < 6 || pwd.length() > 18) {
            showToast("请输入6~18位密码");
        } else {
            return true;
        }
        return false;
    }

    /**
     * Logs in with the hashed password; a new user goes on to the profile steps.
     */
    private void login(String tel, String md5pwd, final boolean newUser) {
        // The caller has already shown the loading view.
        API.SERVICE.postLogin(tel, md5pwd).enqueue(new Callback<LoginBean>() {
            @Override
            public void onResponse(Call<LoginBean> call, Response<LoginBean> response) {
                if (response.body() != null) {
                    if (response.body().getResult().equals("1")) {
                        // Returns without dismissing the loading view: saveUser keeps it up
                        // through the chat login, and loggedIn dismisses it.
                        saveUser(response.body().getData(), newUser);
                        return;
                    } else if (response.body().getResult().equals("3")) {
                        showDialog();
                    } else {
                        showToast(response.body().getMsg());
                    }
                }
                // Reached for a null body or any result other than "1", so the loading view always
                // goes away in those cases.
                dismissLoading();
            }

            @Override
            public void onFailure(Call<LoginBean> call, Throwable t) {
                dismissLoading();
                showToast(RetroUtil.getErrorMsg(t.getMessage()));
            }
        });
    }

    /**
     * Unlike checkPhone, this checks only emptiness and length, not Utils.isPhone, before asking
     * for a code.
     */
    private void sendCode() {
        String tel = regphone.getText().toString();
        if (TextUtils.isEmpty(tel)) {
            showToast("请输入手机号");
            return;
        }
        if (tel.length() != 11) {
            showToast("请输入11位手机号");
            return;
        }
        // The second argument "1" is passed as the captcha type.
        API.SERVICE.getCaptcha(tel, "1").enqueue(new Callback<BaseBean>() {
            @Override
            public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                if (response.body() != null) {
                    if (response.body().getResult().equals("1")) {
                        showToast("验证码已发送，请注意查收");
                        // The countdown starts only after the server confirms; a failed send
                        // leaves the button usable.
                        timecount.start();
                    } else {
                        showToast(response.body().getMsg());
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseBean> call, Throwable t) {
                showToast(RetroUtil.getErrorMsg(t.getMessage()));
            }
        });
    }

    private void register() {
        final String tel = regphone.getText().toString();
        String code = regcode.getText().toString();
        String pwd = regpassword.getText().toString();
        if (!checkPhone(tel)) {
            return;
        }
        if (TextUtils.isEmpty(code)) {
            showToast("请输入验证码");
            return;
        }
        // The code must be exactly 4 characters; its content is not checked here.
        if (code.length() != 4) {
            showToast("请输入4位验证码");
            return;
        }
        if (!checkPassword(pwd)) {
            return;
        }
        // Hashed once and captured, so the follow-up login sends the same hash the account was
        // registered with.
        final String md5pwd = Utils.getMD5(pwd);
        showLoading();
        API.SERVICE.postRegister(tel, code, md5pwd, invitecode.getText().toString()).enqueue(new Callback<RegisterBean>() {
            @Override
            public void onResponse(Call<RegisterBean> call, Response<RegisterBean> response) {
                if (response.body() != null) {
                    if (response.body().getResult().equals("1")) {
                        // A successful registration goes straight to login with newUser true; the
                        // loading view stays up until that login finishes.
                        login(tel, md5pwd, true);
                        return;
                    } else {
                        showToast(response.body().getMsg());
                    }
                }
                // Reached only for a null body or a failed result, since the success path returned
                // above.
                dismissLoading();
            }

            @Override
            public void onFailure(Call<RegisterBean> call, Throwable t) {
                dismissLoading();
                showToast(RetroUtil.getErrorMsg(t.getMessage()));
            }
        });
    }

    /**
     * Authorises with the platform, then logs in on the server with its account and asks for a
     * phone number in BindPhone (which may be skipped).
     */
    private void thirdLogin(String platformName, final String type) {
        // No loading view is shown while the user authorises; postThirdLogin shows it once the
        // platform answers.
        Platform platform = ShareSDK.getPlatform(platformName);
        platform.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(final Platform platform, int action, HashMap<String, Object> map) {
                // Work from the platform callbacks runs on the UI thread because it shows the
                // loading view and toasts.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The platform's stored user id, avatar and name are sent as the server's
                        // userid, avatar and nickname.
                        postThirdLogin(platform.getDb().getUserId(), type, platform.getDb().getUserIcon(), platform.getDb().getUserName());
                    }
                });
            }

            @Override
            public void onError(Platform platform, int action, Throwable throwable) {
                Logger.d(String.valueOf(throwable));
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showToast("授权失败");
                    }
                });
            }

            @Override
            public void onCancel(Platform platform, int action) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showToast("已取消授权");
                    }
                });
            }
        });
        // Starts authorisation; the listener set above receives the outcome, so it has to be set
        // first.
        platform.authorize();
    }

    private void postThirdLogin(String userid, String type, String avatar, String nickname) {
        showLoading();
        API.SERVICE.postThirdLogin(userid, type, avatar, nickname).enqueue(new Callback<LoginBean>() {
            @Override
            public void onResponse(Call<LoginBean> call, Response<LoginBean> response) {
                dismissLoading();
                if (response.body() != null) {
                    if (response.body().getResult().equals("1")) {
                        Bundle bundle = new Bundle();
                        // The whole returned user is handed to BindPhone in a Bundle, and this
                        // screen stores nothing itself on this path.
                        bundle.putSerializable("data", response.body().getData());
                        Intent intent = new Intent(LoginActivity.this, BindPhone.class);
                        intent.putExtra("data", bundle);
                        intent.putExtra("type", 1);
                        // Request 800 pairs with the result code checked in onActivityResult.
                        startActivityForResult(intent, 800);
                        overridePendingTransition(R.anim.out_from_left, R.anim.in_from_right);
                    } else if (response.body().getResult().equals("3")) {
                        showDialog();
                    } else {
                        showToast(response.body().getMsg());
                    }
                }
            }

            @Override
            public void onFailure(Call<LoginBean> call, Throwable t) {
                dismissLoading();
                showToast(RetroUtil.getErrorMsg(t.getMessage()));
            }
        });
    }

    /**
     * Stores the user as BindPhone.thridLogin does and logs in to chat. An existing user refreshes
     * the screens that show the user; a new one goes on to RegisterSecondActivity, whose last step
     * posts NEWUSER.
     */
    private void saveUser(LoginBean.DataBean data, final boolean newUser) {
        // Every field is written before the chat login starts, so the user stays stored even if
        // the chat login fails.
        Utils.saveUserId(this, data.getUser_id());
        Utils.saveUserToken(this, data.getUser_token());
        Utils.saveEaseId(this, data.getEasemob_info().getUsername());
        Utils.saveEasePassword(this, data.getEasemob_info().getPassword());
        Utils.saveUserName(this, data.getUser_name());
        Utils.saveAvatar(this, data.getUser_avatar());
        Utils.saveUserType(this, data.getUser_type());
        Utils.saveUserSex(this, data.getUser_sex());
        Utils.saveShareCode(this, data.getShare_code());

        // The chat credentials come from the same login response.
        EMClient.getInstance().login(data.getEasemob_info().getUsername(), data.getEasemob_info().getPassword(), new EMCallBack() {
            @Override
            public void onSuccess() {
                // Groups and conversations are loaded on the callback's thread before moving to
                // the UI thread.
                EMClient.getInstance().groupManager().loadAllGroups();
                EMClient.getInstance().chatManager().loadAllConversations();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        loggedIn(newUser);
                    }
                });
            }

            // A chat login error is only logged, and the app login still completes through
            // loggedIn.
            @Override
            public void onError(int code, String message) {
                Logger.d(message);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        loggedIn(newUser);
                    }
                });
            }

            @Override
            public void onProgress(int progress, String status) {

            }
        });
    }

    private void loggedIn(boolean newUser) {
        dismissLoading();
        showToast("登录成功");
        if (newUser) {
            startActivity(new Intent(this, RegisterSecondActivity.class));
        } else {
            EventBus.getDefault().post(MessageEvent.REFRESHMINEINFO);
        }
        // Closes this screen in both cases, after RegisterSecondActivity has been started for a
        // new user.
        onBackPressed();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // BindPhone answers 800 once the third-party user is logged in.
        if (resultCode == 800) {
            // Any other result code leaves the login screen open.
            onBackPressed();
        }
    }

    /**
     * Counts down on the send-code button once a second and, at the end, makes it clickable again
     * with a resend label.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            sendcode.setText("重新发送验证码");
            sendcode.setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            sendcode.setClickable(false);
            // Whole seconds come from integer division; for example, 45300 ms left displays "45秒".
            sendcode.setText(millisUntilFinished / 1000 + "秒");
        }
    }
}
