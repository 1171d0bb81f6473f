/*
 * Base screen with the same loading dialog, toast, back transition, shared re-login prompt and
 * refresh header as BaseActivity, plus helpers that map server flag strings onto view state.
 * setLoadingMessage lets subclasses change the spinner text set in onCreate. Two login gates
 * differ only in request code, 111 for checkLogin and 444 for checkLoginHome, and neither shows a
 * toast. The flag helpers compare against literals such as "1" and "200" by calling equals on the
 * argument, so null arguments throw.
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
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.jalmetor.togethertravel.R;
import com.jalmetor.togethertravel.activity.mine.LoginActivity;
import com.jalmetor.togethertravel.entity.YuebanBean;
import com.jalmetor.togethertravel.util.Utils;
import com.jalmetor.togethertravel.view.LoadingIndicatorDialog;
import com.squareup.picasso.Picasso;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class BaseAppCompatActivity extends AppCompatActivity {
    /**
     * Built in onCreate; showLoading, dismissLoading and setLoadingMessage all need super.onCreate
     * to have run first.
     */
    protected LoadingIndicatorDialog loadingdialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadingdialog = new LoadingIndicatorDialog(this);
        loadingdialog.setCanceledOnTouchOutside(false);
        loadingdialog.setMessage("加载中...");
    }

    @Override
    public void onBackPressed() {
        finish();
        overridePendingTransition(R.anim.out_from_right, R.anim.in_from_left);
    }

    //弹出Toast
    public void showToast(String text){
        Toast.makeText(this ,text ,Toast.LENGTH_SHORT).show();
    }

    public void showLoading(){
        loadingdialog.show();
    }
    public void dismissLoading(){
        loadingdialog.cancel();
    }
    public void setLoadingMessage(String message){
        // The new text replaces the default set in onCreate and stays until changed again.
        loadingdialog.setMessage(message);
    }

    AlertDialog dialog;
    //本activity创建的重新登录dialog
    private AlertDialog reloginDialog;
    //弹出选择框
    public void showDialog(){
        // Shares the static YuebanBean.dialog slot with every screen, so a prompt that is still
        // showing blocks a second one.
        if (YuebanBean.dialog==null||!YuebanBean.dialog.isShowing()){
            AlertDialog.Builder builder =new AlertDialog.Builder(this);
            builder.setTitle("账号在其他设备登录");
            builder.setMessage("账号在其他设备登录，请重新登录");
            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    Intent i = new Intent(BaseAppCompatActivity.this, LoginActivity.class);
                    startActivityForResult(i, 111);
                    overridePendingTransition(R.anim.in_from_bottom, R.anim.out_from_top);
                }
            });
            reloginDialog=builder.create();
            YuebanBean.dialog=reloginDialog;
            // Not cancelable, so only the confirm button leads on, into login under code 111.
            YuebanBean.dialog.setCancelable(false);
            YuebanBean.dialog.show();
        }
    }
    @Override
    protected void onDestroy() {
        // Dismiss so the window does not outlive the activity, and clear the shared slot only if
        // it still holds this screen's dialog.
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
        // A null or empty user id means logged out: open login under code 111 and return false so
        // the caller aborts.
        if (TextUtils.isEmpty(Utils.getUserId(this))){
            Intent i = new Intent(this, LoginActivity.class);
            startActivityForResult(i,111);
            overridePendingTransition(R.anim.in_from_bottom, R.anim.out_from_top);
            return false;
        }else {
            return true;
        }
    }
    //app内跳转登录界面
    public boolean checkLoginHome(){
        // Same check as checkLogin, but the login result returns under code 444, letting a caller
        // tell the two entry points apart.
        if (TextUtils.isEmpty(Utils.getUserId(this))){
            Intent i = new Intent(this, LoginActivity.class);
            startActivityForResult(i,444);
            overridePendingTransition(R.anim.in_from_bottom, R.anim.out_from_top);
            return false;
        }else {
            return true;
        }
    }

    //调用Picasso加载图片
    public void loadImage(String path, ImageView imageview){
        // Null or empty paths are skipped, leaving whatever image the view already had.
        if (!TextUtils.isEmpty(path)){
            Picasso.with(this).load(path).into(imageview);
        }
    }
    //设置性别图标
    public void setSex(String sex,ImageView seximg,LinearLayout sexll){
        // "1" clears the selected state and any other value sets it, so the views' state selectors
        // pick the icon; for example "2" or "" selects both views, and sex must not be null.
        if (sex.equals("1")){
            seximg.setSelected(false);
            sexll.setSelected(false);
        }else {
            seximg.setSelected(true);
            sexll.setSelected(true);
        }
    }
    //设置icon标签
    public void setHotRecommendTag(String ishot, ImageView image){
        // Only the exact string "200" shows the badge; anything else, such as "0", hides it with
        // GONE so it takes no space.
        if (ishot.equals("200")){
            image.setVisibility(View.VISIBLE);
        }else {
            image.setVisibility(View.GONE);
        }
    }
    //设置标签
    public void setTag(String tag,TextView tag_tv){
        // A null or empty tag hides the label with GONE; otherwise it is made visible with that
        // text.
        if (!TextUtils.isEmpty(tag)){
            tag_tv.setVisibility(View.VISIBLE);
            tag_tv.setText(tag);
        }else {
            tag_tv.setVisibility(View.GONE);
        }
    }
    //设置是否已喜欢
    public void setLike(String islike,ImageView like_img,TextView like_tv){
        // "200" marks both views selected, and any other value unselects them; islike must not be
        // null.
        if (islike.equals("200")){
            like_img.setSelected(true);
            like_tv.setSelected(true);
        }else {
            like_img.setSelected(false);
            like_tv.setSelected(false);
        }
    }

    /**
     * The animation starts as soon as the view is inflated, before the header is ever pulled into
     * sight.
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
