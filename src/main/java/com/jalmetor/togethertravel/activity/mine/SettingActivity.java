/*
 * Settings screen. The activity is itself the click listener and dispatches the back, password,
 * feedback, cooperation and log-out rows by view id. The mute checkbox stores its state and posts
 * MessageEvent.MUTE on the default EventBus. Changing the password first asks postIsBing about the
 * bound phone, then opens BindPhone or ChangePasswordActivity. Logging out calls postLogout; only
 * on result "1" does it clear the stored user, post MessageEvent.LOGOUT, set result 999 and leave.
 */
package com.jalmetor.togethertravel.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.jalmetor.togethertravel.R;
import com.jalmetor.togethertravel.activity.BaseAppCompatActivity;
import com.jalmetor.togethertravel.api.API;
import com.jalmetor.togethertravel.entity.BingBean;
import com.jalmetor.togethertravel.entity.LogoutBean;
import com.jalmetor.togethertravel.entity.MessageEvent;
import com.jalmetor.togethertravel.util.RetroUtil;
import com.jalmetor.togethertravel.util.Utils;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 设置. Opened from the mine tab for request 999 (through NewHomeActivity); answering 999 after
 * log-out sends NewHomeActivity back to its home tab.
 */
public class SettingActivity extends BaseAppCompatActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.setting_activity);
        findViewById(R.id.back).setOnClickListener(this);
        findViewById(R.id.changepwd).setOnClickListener(this);
        findViewById(R.id.feedback).setOnClickListener(this);
        findViewById(R.id.cooperation).setOnClickListener(this);
        findViewById(R.id.logout).setOnClickListener(this);
        // The stored state is applied before the listener is attached, so this initial setChecked
        // neither saves nor posts anything.
        CheckBox mute = (CheckBox) findViewById(R.id.mute);
        mute.setChecked(Utils.getNotifyStataus(this));
        mute.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Saving before posting means a subscriber that reads the stored status when MUTE
                // arrives sees the new value.
                Utils.saveNotifyStataus(SettingActivity.this, isChecked);
                EventBus.getDefault().post(MessageEvent.MUTE);
            }
        });
    }

    @Override
    public void onClick(View view) {
        // Any view id not listed here falls through and does nothing.
        switch (view.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            case R.id.changepwd:
                changePassword();
                break;
            case R.id.feedback:
                startActivity(new Intent(this, FeedBackActivity.class));
                // Called right after startActivity so the slide animations apply to this
                // transition.
                overridePendingTransition(R.anim.out_from_left, R.anim.in_from_right);
                break;
            case R.id.cooperation:
                startActivity(new Intent(this, CooportaionActivity.class));
                overridePendingTransition(R.anim.out_from_left, R.anim.in_from_right);
                break;
            case R.id.logout:
                logout();
                break;
        }
    }

    /**
     * A user without a bound phone binds one first (as the old mine tab did); the others change
     * their password.
     */
    private void changePassword() {
        // Unlike logout, this shows no loading indicator, and each tap sends its own request.
        API.SERVICE.postIsBing(Utils.getUserId(this), Utils.getUserToken(this)).enqueue(new Callback<BingBean>() {
            @Override
            public void onResponse(Call<BingBean> call, Response<BingBean> response) {
                if (response.body() != null) {
                    // "3" opens the dialog and "1" means no phone is bound. Every other result,
                    // whatever its code, opens ChangePasswordActivity.
                    if (response.body().getResult().equals("3")) {
                        showDialog();
                    } else if (response.body().getResult().equals("1")) {
                        showToast("手机号未绑定，请先绑定手机号");
                        startActivity(new Intent(SettingActivity.this, BindPhone.class));
                        overridePendingTransition(R.anim.out_from_left, R.anim.in_from_right);
                    } else {
                        startActivity(new Intent(SettingActivity.this, ChangePasswordActivity.class));
                        overridePendingTransition(R.anim.out_from_left, R.anim.in_from_right);
                    }
                }
            }

            @Override
            public void onFailure(Call<BingBean> call, Throwable t) {
                // On failure no screen opens; only the error toast shows.
                showToast(RetroUtil.getErrorMsg(t.getMessage()));
            }
        });
    }

    private void logout() {
        showLoading();
        // Only the user id is sent here, with no token.
        API.SERVICE.postLogout(Utils.getUserId(this)).enqueue(new Callback<LogoutBean>() {
            @Override
            public void onResponse(Call<LogoutBean> call, Response<LogoutBean> response) {
                dismissLoading();
                if (response.body() != null) {
                    if (response.body().getResult().equals("1")) {
                        // The stored user is cleared before LOGOUT is posted, so subscribers see
                        // the signed-out state. setResult comes before onBackPressed so that 999
                        // reaches the caller as this activity finishes.
                        Utils.clearUser(SettingActivity.this);
                        EventBus.getDefault().post(MessageEvent.LOGOUT);
                        showToast("已退出登录");
                        setResult(999);
                        onBackPressed();
                    } else if (response.body().getResult().equals("3")) {
                        showDialog();
                    } else {
                        showToast(response.body().getMsg());
                    }
                }
            }

            @Override
            public void onFailure(Call<LogoutBean> call, Throwable t) {
                dismissLoading();
                showToast(RetroUtil.getErrorMsg(t.getMessage()));
            }
        });
    }
}
