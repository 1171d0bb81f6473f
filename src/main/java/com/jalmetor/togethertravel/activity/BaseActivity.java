/*
 * Base screen that gives subclasses a shared loading dialog, short toasts, a login gate and a
 * pull-to-refresh header. Subclasses must call super.onCreate before showLoading or
 * dismissLoading, since onCreate builds the dialog. The re-login prompt is coordinated across
 * screens through the static YuebanBean.dialog slot: showDialog only builds a prompt when that
 * slot is empty or not showing, and onDestroy clears the slot only if this screen owns it. Back
 * and login navigation both apply custom transition animations.
 */
package com.jalmetor.togethertravel.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.jalmetor.togethertravel.R;
import com.jalmetor.togethertravel.activity.mine.LoginActivity;
import com.jalmetor.togethertravel.entity.YuebanBean;
import com.jalmetor.togethertravel.util.Utils;
import com.jalmetor.togethertravel.view.LoadingIndicatorDialog;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class BaseActivity extends AppCompatActivity {
    /**
     * Created in onCreate and null before it, so it can only be shown after super.onCreate has
     * run.
     */
    protected LoadingIndicatorDialog loadingdialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadingdialog = new LoadingIndicatorDialog(this);
        // Taps outside do not close the spinner, leaving dismissLoading to end it.
        loadingdialog.setCanceledOnTouchOutside(false);
        loadingdialog.setMessage("加载中...");
    }

    @Override
    public void onBackPressed() {
        // Finishing first and then swapping in the exit animations replaces the default back
        // transition for every subclass that does not override this.
        finish();
        overridePendingTransition(R.anim.out_from_right, R.anim.in_from_left);
    }

    //弹出Toast
    public void showToast(String text){
        Toast.makeText(this ,text ,Toast.LENGTH_SHORT).show();
    }
    public void initBlurView(){

    }
    public void showLoading(){
        loadingdialog.show();
    }
    public void dismissLoading(){
        // cancel rather than dismiss, so any cancel listener on the dialog also fires.
        loadingdialog.cancel();
    }


    AlertDialog dialog;
    //本activity创建的重新登录dialog
    private AlertDialog reloginDialog;
    //弹出选择框
    public void showDialog(){
        // YuebanBean.dialog is a static slot shared by all screens, so a prompt still showing from
        // another screen blocks a second one, while a hidden stale one is replaced.
        if (YuebanBean.dialog==null||!YuebanBean.dialog.isShowing()){
            AlertDialog.Builder builder =new AlertDialog.Builder(this);
            builder.setTitle("账号在其他设备登录");
            builder.setMessage("账号在其他设备登录，请重新登录");
            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    Intent i = new Intent(BaseActivity.this, LoginActivity.class);
                    // Request code 111 is the same one checkLogin uses, so both routes into login
                    // return under one code.
                    startActivityForResult(i, 111);
                    overridePendingTransition(R.anim.in_from_bottom, R.anim.out_from_top);
                }
            });
            reloginDialog=builder.create();
            YuebanBean.dialog=reloginDialog;
            // Not cancelable, so back cannot close it and the confirm button is the only way on.
            YuebanBean.dialog.setCancelable(false);
            YuebanBean.dialog.show();
        }
    }
    @Override
    protected void onDestroy() {
        // Dismissing before destruction keeps the dialog window from outliving this activity; the
        // shared slot is cleared only while it still points at this screen's dialog, leaving
        // another screen's prompt alone.
        if (reloginDialog != null) {
            reloginDialog.dismiss();
            if (YuebanBean.dialog == reloginDialog) {
                YuebanBean.dialog = null;
            }
        }
        super.onDestroy();
    }

    //app内跳转登录界面
    public boolean checkLogin(){
        // A null or empty stored user id means logged out: toast, open login under code 111 and
        // return false so the caller stops its action.
        if (TextUtils.isEmpty(Utils.getUserId(this))){
            showToast("请在登录后进行操作");
            Intent i = new Intent(this, LoginActivity.class);
            startActivityForResult(i,111);
            overridePendingTransition(R.anim.in_from_bottom, R.anim.out_from_top);
            return false;
        }else {
            return true;
        }
    }

    /**
     * Inflates loading_layout, starts its frame animation at once and installs it as the
     * pull-to-refresh header; the image's drawable must be an AnimationDrawable or the cast fails.
     */
    public void setRefreshHeader(PtrFrameLayout ptrFrame) {
        View mFooterView = LayoutInflater.from(this).inflate(R.layout.loading_layout, null);
        ImageView imageView = (ImageView) mFooterView.findViewById(R.id.image);
        imageView.setImageResource(R.drawable.loading_anim);
        final AnimationDrawable animationDrawable = (AnimationDrawable) imageView.getDrawable();
        animationDrawable.start();
        ptrFrame.setHeaderView(mFooterView);
    }
}
