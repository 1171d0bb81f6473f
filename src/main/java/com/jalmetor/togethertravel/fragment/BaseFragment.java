/*
 * Base for the app's fragments, giving each one a loading dialog, a toast helper, a login check
 * and an animated pull-to-refresh header. The loading dialog is built in onCreate, so showLoading
 * and dismissLoading work only after that call. Both checkLogin and the re-login dialog open
 * LoginActivity with request code 111, so a subclass can react in onActivityResult. The re-login
 * dialog is published in the static YuebanBean.dialog, and onDestroy takes it back.
 */
package com.jalmetor.togethertravel.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.appcompat.app.AlertDialog;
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

//注释：所有基础的fragment
public class BaseFragment extends Fragment {
    //代表加载的dialog
    protected LoadingIndicatorDialog loadingdialog;
    //本fragment创建的重新登录dialog
    private AlertDialog reloginDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadingdialog = new LoadingIndicatorDialog(getActivity());
        // Taps outside the dialog leave it open; it stays up until dismissLoading is called.
        loadingdialog.setCanceledOnTouchOutside(false);
        loadingdialog.setMessage("加载中...");
    }

    //加载dialog
    public void showLoading(){
        loadingdialog.show();
    }
    public void dismissLoading(){
        loadingdialog.cancel();
    }

    public void showDialog(){
        // A new dialog is built only when no shared one exists or the shared one is hidden, so
        // calls from several fragments put up just one.
        if(YuebanBean.dialog==null||!YuebanBean.dialog.isShowing()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setTitle("账号在其他设备登录");
            builder.setMessage("账号在其他设备登录，请重新登录");
            // With setCancelable(false) below, the back key and outside taps cannot close the
            // dialog, so this button, which opens login with request code 111, is the way out.
            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    startActivityForResult(intent,111);
                    getActivity().overridePendingTransition(R.anim.in_from_bottom, R.anim.out_from_top);
                }
            });
            reloginDialog = builder.create();
            // The check above reads this static field, which every BaseFragment shares.
            YuebanBean.dialog = reloginDialog;
            YuebanBean.dialog.setCancelable(false);
            YuebanBean.dialog.show();
        }
    }
    @Override
    public void onDestroy() {
        // Only the dialog this fragment created is dismissed, and the shared field is cleared only
        // if it still points to that dialog, so one made later by another fragment stays
        // registered.
        if (reloginDialog != null) {
            reloginDialog.dismiss();
            if (YuebanBean.dialog == reloginDialog) {
                YuebanBean.dialog = null;
            }
            reloginDialog = null;
        }
        super.onDestroy();
    }
    public void showToast(String str){
        Toast.makeText(getActivity(),str,Toast.LENGTH_SHORT).show();
    }
    //检查登录是否存在
    public boolean checkLogin(){
        // An empty user id counts as logged out: the user is told, login opens with request code
        // 111, and false tells the caller to stop.
        if(TextUtils.isEmpty(Utils.getUserId(getActivity()))){
            showToast("请在登录后进行操作");
            Intent intent = new Intent(getActivity(), LoginActivity.class);
            startActivityForResult(intent,111);
            getActivity().overridePendingTransition(R.anim.in_from_bottom, R.anim.out_from_top);
            return false;
        }else{
            return true;
        }
    }

    /**
     * The image's drawable must be an AnimationDrawable for the cast to succeed; the animation
     * starts before the header is attached to the frame.
     */
    public void setRefreshHeader(PtrFrameLayout ptrFrame){
        View header = LayoutInflater.from(getActivity()).inflate(R.layout.loading_layout, null);
        ImageView image= (ImageView) header.findViewById(R.id.image);
        image.setImageResource(R.drawable.loading_anim);
        AnimationDrawable animationDrawable = (AnimationDrawable) image.getDrawable();
        animationDrawable.start();
        ptrFrame.setHeaderView(header);
    }
}
