/*
 * Lets the user submit a real-name application: a name, an ID number and two photos, each uploaded
 * on pick and kept as a full URL plus a thumbnail. On creation getdate asks for the current
 * status. Statuses 100 and 200 chain into getdd, which either locks the form with the stored data
 * or forwards to PassName_Activity, while 300 and 400 leave the form open. Tapping an image sets
 * the img flag and opens the selector with request code 100, and onActivityResult uploads the
 * result into the slot that flag names. Save validates the inputs, then initdate posts everything
 * and closes the screen on success.
 */
package com.jalmetor.togethertravel.activity.promising;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.orhanobut.logger.Logger;
import com.jalmetor.togethertravel.R;
import com.jalmetor.togethertravel.activity.BaseActivity;
import com.jalmetor.togethertravel.api.API;
import com.jalmetor.togethertravel.entity.BaseBean;
import com.jalmetor.togethertravel.entity.Realnamebean;
import com.jalmetor.togethertravel.entity.UploadPicBean;
import com.jalmetor.togethertravel.entity.namestatesbean;
import com.jalmetor.togethertravel.util.RetroUtil;
import com.jalmetor.togethertravel.util.Utils;
import com.yuyh.library.imgsel.ImageLoader;
import com.yuyh.library.imgsel.ImgSelActivity;
import com.yuyh.library.imgsel.ImgSelConfig;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TrueName_Activity extends BaseActivity {

    private ImageView back, img_one, img_two;//返回键，第一张图片，第二张图片
    private TextView save, tv_text;//保存，提示文字
    private EditText etname, etnum;//姓名，身份证号
    /**
     * All four start empty rather than null so the length checks on save work before any upload;
     * only a successful upload response fills a pair, and save tests the thumbnails while initdate
     * sends the full paths.
     */
    private String oneimg = "",imgone = "", twoimg = "", imgtwo = "";//第一个全路径，第一个缩略图路径，第二个全路径，第二个缩略图
    private Context mContext;
    private Intent intent;
    private ImgSelConfig config;
    /**
     * True while the first image is being chosen, false for the second; it is set on tap and read
     * only when the upload response arrives, so it decides which pair of fields and which
     * ImageView receive the result.
     */
    private boolean img;//判断是第几个图片
    /**
     * Holds the status that getdate read, 100 or 200, so getdd knows whether to forward to
     * PassName_Activity or show the submitted data.
     */
    private int namenum;
    /**
     * Local path of the most recently picked image, the file that onActivityResult uploads.
     */
    private String picurl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.truename_activity);
        mContext = this;
        setview();
    }


    private void setview() {
        //实例化各个控件并设置监听事件
        back = (ImageView) findViewById(R.id.back);
        img_one = (ImageView) findViewById(R.id.img_one);
        img_two = (ImageView) findViewById(R.id.img_two);
        save = (TextView) findViewById(R.id.save);
        tv_text = (TextView) findViewById(R.id.tv_text);
        etname = (EditText) findViewById(R.id.etname);
        etnum = (EditText) findViewById(R.id.etnum);

        back.setOnClickListener(mlistener);
        img_one.setOnClickListener(mlistener);
        img_two.setOnClickListener(mlistener);
        save.setOnClickListener(mlistener);

        //相册
        initView();
        // The indicator shown here is dismissed by getdate for statuses 300 and 400, for a non-1
        // result or a failure, and by getdd for 100 and 200.
        showLoading();
        getdate();
    }

    private void initView() {
        // needCrop with cropSize(1, 1, 200, 200) asks for a square crop, the camera is offered,
        // and maxNum(1) caps the pick at one image even with multiSelect on, so the result list
        // holds a single path.
        config = new ImgSelConfig.Builder(loader)
                // 是否多选
                .multiSelect(true)
                // 确定按钮背景色
                .btnBgColor(Color.parseColor("#00000000"))
                // 确定按钮文字颜色
                .btnTextColor(Color.WHITE)
                // 使用沉浸式状态栏
                .statusBarColor(Color.parseColor("#000000"))
                // 返回图标ResId
                .backResId(R.drawable.back)
                .title("图片")
                .titleColor(Color.WHITE)
                .titleBgColor(Color.parseColor("#000000"))
                .cropSize(1, 1, 200, 200)
                .needCrop(true)
                // 是否显示相机
                .needCamera(true)
                // 最大选择图片数量
                .maxNum(1)
                .build();
    }

    /**
     * OnActivityResult获取返回的图片路径，每一个图片返回的图片是缩略图和原图
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 在intent中获取返回的图片地址集合
        if (requestCode == 100 && resultCode == RESULT_OK && data != null) {
            // The selector returns its paths under the "result" key; with maxNum 1 only the first
            // entry is used.
            List<String> pathList = data.getStringArrayListExtra("result");
            picurl = pathList.get(0);
            Map<String, RequestBody> map = new HashMap<>();
            File file = new File(picurl);
            RequestBody body = RequestBody.create(MediaType.parse("image/jpeg"), file);
            // The key carries quote and filename text so that, used as a multipart part name, the
            // header reads name="file[]"; filename="image.png".
            map.put("file[]\"; filename=\"image.png\"", body);
            showLoading();
            API.SERVICE.postUploadPic(map).enqueue(new Callback<UploadPicBean>() {
                @Override
                public void onResponse(Call<UploadPicBean> call, Response<UploadPicBean> response) {
                    dismissLoading();
                    if (response.body() != null) {
                        if (response.body().getResult().equals("1")) {
                            // img still holds the value set when this pick started: true stores
                            // the first server entry in the first pair and shows its thumbnail in
                            // img_one, and false does the same for the second.
                            if (img) {
                                oneimg =  response.body().getData().get(0).getOriginal_image();
                                imgone = response.body().getData().get(0).getThumbnail();
                                Glide.with(mContext).load(imgone).into(img_one);
                            } else {
                                twoimg =  response.body().getData().get(0).getOriginal_image();
                                imgtwo = response.body().getData().get(0).getThumbnail();
                                Glide.with(mContext).load(imgtwo).into(img_two);
                            }
                        } else
                            showToast(response.body().getMsg());
                    }
                }

                @Override
                public void onFailure(Call<UploadPicBean> call, Throwable t) {
                    dismissLoading();
                    showToast(RetroUtil.getErrorMsg(t.getMessage()));
                    Logger.d(t.getMessage());
                }
            });
        }
    }

    private void initdate(String name, String num) {
        // Sends the user id and token from Utils with the name, the number and the two full image
        // URLs, not the thumbnails.
        API.SERVICE.getv3_realname_submit(Utils.getUserId(mContext),Utils.getUserToken(mContext),name,num,oneimg,twoimg).enqueue(new Callback<BaseBean>() {
            @Override
            public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                dismissLoading();
                if (response.body() != null) {
                    // Result "1" means accepted: a toast confirms the submission and finish closes
                    // the screen; any other result shows the server message and keeps the form.
                    if (response.body().getResult().equals("1")) {
                       showToast("提交申请成功，请耐心等待");
                        finish();
                    } else
                        showToast(response.body().getMsg());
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

    private void getdate() {
        API.SERVICE.getv3_is_realname(Utils.getUserId(mContext),Utils.getUserToken(mContext)).enqueue(new Callback<Realnamebean>() {
            @Override
            public void onResponse(Call<Realnamebean> call, Response<Realnamebean> response) {
                if (response.body()!=null){
                    if (response.body().getResult().equals("1")){
                        // Status 400 leaves a fresh form: the notice is hidden and save is
                        // enabled.
                        if (response.body().getData().getStatus().equals("400")){
                            dismissLoading();
                            tv_text.setVisibility(View.GONE);
                            save.setEnabled(true);
                        }else if (response.body().getData().getStatus().equals("100")){
                            tv_text.setVisibility(View.VISIBLE);
                            tv_text.setText("资料已提交，审核中");
                            img_one.setEnabled(false);
                            img_two.setEnabled(false);
                            save.setVisibility(View.GONE);
                            namenum = 100;
                            getdd();
                        }else if (response.body().getData().getStatus().equals("200")){
                            tv_text.setVisibility(View.VISIBLE);
                            namenum = 200;
                            getdd();
                        }else if (response.body().getData().getStatus().equals("300")){
                            dismissLoading();
                            tv_text.setVisibility(View.VISIBLE);
                            tv_text.setText("审核失败，请重新上传");
                            // setCompoundDrawables uses the drawable's own bounds, so they are set
                            // to its minimum size first or the icon would not be drawn.
                            Drawable drawable = getResources().getDrawable(R.drawable.shibai);
                            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                            tv_text.setCompoundDrawables(drawable,null,null,null);
                            // Status 300 shows a failure notice with an icon and enables save so
                            // the user can upload again.
                            save.setEnabled(true);
                        }
                    }else {
                        dismissLoading();
                        showToast(response.body().getMsg());
                    }
                }
            }

            @Override
            public void onFailure(Call<Realnamebean> call, Throwable t) {
                dismissLoading();
                showToast(RetroUtil.getErrorMsg(t.getMessage()));
                Logger.d(t.getMessage());
            }
        });
    }

    private void getdd() {
        // Fetches the stored application; it is called only from getdate, after namenum is set.
        API.SERVICE.getv3_realname_deatail(Utils.getUserId(mContext),Utils.getUserToken(mContext)).enqueue(new Callback<namestatesbean>() {
            @Override
            public void onResponse(Call<namestatesbean> call, Response<namestatesbean> response) {
                if (response.body()!=null){
                    if (response.body().getResult().equals("1")){
                        // With status 200 the name, number and avatar go as extras "name", "num"
                        // and "img" to PassName_Activity, and this screen finishes.
                        if (namenum==200){
                            dismissLoading();
                            Intent intent = new Intent(mContext,PassName_Activity.class);
                            intent.putExtra("name",response.body().getData().getName());
                            intent.putExtra("num",response.body().getData().getNum());
                            intent.putExtra("img",response.body().getData().getUser_avatar());
                            startActivity(intent);
                            finish();
                        }else {
                            dismissLoading();
                            etname.setText(response.body().getData().getName());
                            etnum.setText(response.body().getData().getNum());
                            etname.setEnabled(false);
                            etnum.setEnabled(false);
                            Glide.with(mContext).load(response.body().getData().getRealname_image1()).into(img_one);
                            Glide.with(mContext).load(response.body().getData().getRealname_image2()).into(img_two);
                        }
                    }else {
                        dismissLoading();
                        showToast(response.body().getMsg());
                    }
                }
            }

            @Override
            public void onFailure(Call<namestatesbean> call, Throwable t) {
                dismissLoading();
                showToast(RetroUtil.getErrorMsg(t.getMessage()));
                Logger.d(t.getMessage());
            }
        });
    }

    /**
     * 让外部调用者自己处理加载，显示图片
     */
    private ImageLoader loader = new ImageLoader() {
        // The selector calls this to draw each thumbnail and preview, and Glide loads the path
        // into the view.
        @Override
        public void displayImage(Context context, String path, ImageView imageView) {
            Glide.with(context).load(path).into(imageView);
        }
    };

    /**
     * 监听事件
     */
    private View.OnClickListener mlistener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.back://返回键
                    onBackPressed();
                    break;
                case R.id.img_one://第一张本地图片
                    img=true;
                    // Request code 100 is the one onActivityResult checks, so both image views
                    // share it and only the img flag tells them apart.
                    ImgSelActivity.startActivity(TrueName_Activity.this, config, 100);
                    break;
                case R.id.img_two://第二张本地图片
                    img=false;
                    ImgSelActivity.startActivity(TrueName_Activity.this, config, 100);
                    break;
                case R.id.save://保存提交
                    // Checks run in order and only the first failing one shows its toast; a filled
                    // name with an empty ID number stops at the ID number message. The image
                    // checks pass only after both uploads succeed, because only the upload
                    // response fills imgone and imgtwo.
                    if (etname.getText().toString().length()==0){
                        showToast("姓名不能为空");
                    }else if (etnum.getText().toString().length()==0){
                        showToast("身份证号不能为空");
                    }else if (imgone.length()==0){
                        showToast("请上传身份证正面照片");
                    }else if (imgtwo.length()==0){
                        showToast("请上传身份证反面照片");
                    }else
                        initdate(etname.getText().toString(),etnum.getText().toString());
                    break;

            }
        }
    };

}
