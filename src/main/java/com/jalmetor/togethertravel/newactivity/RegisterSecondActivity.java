/*
 * Second registration step: collects a nickname, sex, birthday and avatar, then passes them to
 * RegisterThirdActivity as intent extras. onCreate fills values from the incoming name, birthday
 * and avatar extras, registers with EventBus, and builds the sex picker and image-selector config
 * in initView. Tapping the avatar opens the image selector with request code 100. onActivityResult
 * shows the chosen image and uploads it, and only a successful upload sets avatarstr to the
 * returned thumbnail. Submit checks the four values in order and stops at the first empty one. A
 * NEWUSER event closes the screen.
 */
package com.jalmetor.togethertravel.newactivity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import androidx.appcompat.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.orhanobut.logger.Logger;
import com.jalmetor.togethertravel.R;
import com.jalmetor.togethertravel.activity.BaseAppCompatActivity;
import com.jalmetor.togethertravel.api.API;
import com.jalmetor.togethertravel.entity.MessageEvent;
import com.jalmetor.togethertravel.entity.UploadPicBean;
import com.jalmetor.togethertravel.util.DateTimePickDialogUtil;
import com.jalmetor.togethertravel.util.RetroUtil;
import com.jalmetor.togethertravel.util.Utils;
import com.jalmetor.togethertravel.view.CircleImageView;
import com.squareup.picasso.Picasso;
import com.yuyh.library.imgsel.ImageLoader;
import com.yuyh.library.imgsel.ImgSelActivity;
import com.yuyh.library.imgsel.ImgSelConfig;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RegisterSecondActivity extends BaseAppCompatActivity {

    @Bind(R.id.nickname_et)
    EditText nicknameEt;
    @Bind(R.id.line1)
    View line1;
    @Bind(R.id.sex)
    TextView sex;
    @Bind(R.id.line2)
    View line2;
    @Bind(R.id.birthday)
    EditText birthday;
    @Bind(R.id.line3)
    View line3;
    @Bind(R.id.submit)
    Button submit;
    @Bind(R.id.avatar)
    CircleImageView avatar;
    /**
     * Sex chooser, built once in initView; onClick only shows it.
     */
    OptionsPickerView pvOption;
    ArrayList<String> list = new ArrayList<>();
    /**
     * Sex code sent on submit: "1" for 男 (picker index 0), "2" for 女 (index 1). It starts as "1",
     * so the sex check on submit passes even if the picker is never opened.
     */
    String sexstr = "1";

    /**
     * Set from the intent in onCreate, but submit replaces it with the birthday field's text
     * before checking it.
     */
    String birthdaystr;

    /**
     * Avatar URL sent on submit: the intent's avatar or the thumbnail from a successful upload.
     * While it is empty, picking a sex also swaps in that sex's default avatar drawable.
     */
    String avatarstr;
    SimpleDateFormat simpleDateFormat;
    AlertDialog datePickerDialog;
    DateTimePickDialogUtil dateTimePicKDialog;
    private ImgSelConfig config;
    /**
     * Lets the image selector draw its images through Glide.
     */
    private ImageLoader loader = new ImageLoader() {
        @Override
        public void displayImage(Context context, String path, ImageView imageView) {
            Glide.with(context).load(path).into(imageView);
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.register_second_activity);
        ButterKnife.bind(this);
        // Registered so onEvent can finish this screen; onDestroy unregisters it.
        EventBus.getDefault().register(this);

        Intent intent = getIntent();
        String name = intent.getStringExtra("name");

        String birthday = intent.getStringExtra("birthday");
        String sex = "";
        String avatar = intent.getStringExtra("avatar");
        if (!TextUtils.isEmpty(name)) {
            nicknameEt.setText(name);
        }
        if (!TextUtils.isEmpty(birthday)) {
            birthdaystr = birthday;
        }


        if (!TextUtils.isEmpty(sex)) {
            sexstr = sex;
            if (sex.equals("1")) {
                this.avatar.setImageResource(R.drawable.default_avatar_nan);
                this.sex.setText("男");
            } else {
                this.avatar.setImageResource(R.drawable.default_avatar_nv);
                this.sex.setText("女");
            }
        }

        if (!TextUtils.isEmpty(avatar)) {
            avatarstr = avatar;
            Logger.d(avatarstr);
            // The avatar from the intent is shown at once, with a placeholder while Picasso loads
            // it.
            Picasso.with(this).load(avatarstr).placeholder(R.drawable.avatardefault).into(this.avatar);
        }

        initView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        // Only NEWUSER closes the screen; other events are ignored.
        if (event == MessageEvent.NEWUSER) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void initView() {


        list.add("男");
        list.add("女");

        pvOption = new OptionsPickerView(this);
        pvOption.setPicker(list);

        pvOption.setTitle("选择性别");
        pvOption.setCyclic(false);
        // Preselects 男, matching the starting sexstr of "1".
        pvOption.setSelectOptions(0);
        pvOption.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                // For example, choosing 女 gives options1 = 1, which sets sexstr to "2". The
                // default drawable changes only while avatarstr is empty, so an avatar that
                // already has a URL stays in place.
                if (options1 == 0) {
                    sexstr = "1";
                    sex.setText("男");
                    if (TextUtils.isEmpty(avatarstr)) {
                        avatar.setImageResource(R.drawable.default_avatar_nan);
                    }
                }

                if (options1 == 1) {
                    sexstr = "2";
                    sex.setText("女");
                    if (TextUtils.isEmpty(avatarstr)) {
                        avatar.setImageResource(R.drawable.default_avatar_nv);
                    }
                }
                pvOption.dismiss();
            }
        });

        // maxNum(1) limits the pick to a single image even with multiSelect on; needCrop with
        // cropSize(1,1,200,200) asks for a 1:1 crop.
        config=new ImgSelConfig.Builder(loader)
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
                .cropSize(1,1,200,200)
                .needCrop(true)
                // 第一个是否显示相机
                .needCamera(true)
                // 最大选择图片数量
                .maxNum(1)
                .build();
    }

    public void showDatePicker() {
        // Formats the current time with this pattern and hands it, together with the birthday
        // field, to DateTimePickDialogUtil, which builds the dialog shown below.
        simpleDateFormat = new SimpleDateFormat("yyyy年MM月dd日 HH:mm");
        Date date = new Date(System.currentTimeMillis());
        dateTimePicKDialog = new DateTimePickDialogUtil(this,
                simpleDateFormat.format(date));
        android.app.AlertDialog dateTimeDialog = dateTimePicKDialog
                .dateTimePicKDialog(birthday);
        dateTimeDialog.show();

    }

    @OnClick({R.id.sex, R.id.avatar, R.id.birthday, R.id.submit})
    public void onClick(View view) {


        switch (view.getId()) {
            case R.id.avatar:
                // Request code 100 is what onActivityResult checks to pick up the selected image.
                ImgSelActivity.startActivity(this, config, 100);
                break;
            case R.id.submit:
                // The checks run in the order nickname, sex, birthday, avatar; the first empty
                // value shows its toast and returns without leaving this screen.
                String name = nicknameEt.getText().toString();
                birthdaystr = birthday.getText().toString();
                if (TextUtils.isEmpty(name)) {
                    showToast("请输入昵称");
                    return;
                }
                if (TextUtils.isEmpty(sexstr)) {
                    showToast("请选择性别");
                    return;
                }
                if (TextUtils.isEmpty(birthdaystr)) {
                    showToast("请选择出生日期");
                    return;
                }
                // With no avatar from the intent, a submit made before an upload succeeds stops
                // here.
                if (TextUtils.isEmpty(avatarstr)) {
                    showToast("请选择头像");
                    return;
                }

                // name, avatar and birthday go out under the same keys this screen reads from its
                // own intent.
                Intent intent = new Intent(this, RegisterThirdActivity.class);
                intent.putExtra("name", name);
                intent.putExtra("sex", sexstr);
                intent.putExtra("avatar", avatarstr);
                intent.putExtra("birthday", birthdaystr);
                startActivity(intent);

                break;
            case R.id.sex:
                pvOption.show();
                break;
            case R.id.birthday:
                showDatePicker();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 获取图片路径
        if (requestCode == 100) {
            if (resultCode == RESULT_OK && data != null) {
                // The selector returns paths under "result"; with maxNum(1), the first entry is
                // the only pick.
                List<String> result = data.getStringArrayListExtra("result");
                String url = result.get(0);
                // The picked image is shown right away, before the upload finishes.
                Glide.with(this).load(url).into(avatar);



                Map<String, RequestBody> partMap = new HashMap<>();
                // create RequestBody instance from file
                File file = new File(url);
                RequestBody requestFile =
                        RequestBody.create(MediaType.parse("multipart/form-data"), file);


                // The map key carries the part name and a fixed filename, so the server receives a
                // file part named file[] called image.png, whatever the local file is called.
                partMap.put("file[]\"; filename=\"image.png\"", requestFile);
                // The loading indicator is dismissed in both onResponse and onFailure.
                showLoading();


                API.SERVICE.postUploadPic(partMap).enqueue(new Callback<UploadPicBean>() {
                    @Override
                    public void onResponse(Call<UploadPicBean> call, Response<UploadPicBean> response) {
                        dismissLoading();
                        if (response.body() != null) {
                            if (response.body().getResult().equals("1")) {
                               response.body().getData().get(0).getOriginal_image();
                               // Only the thumbnail URL becomes avatarstr, and it is also saved
                               // through Utils.saveAvatar. A result other than "1" shows the
                               // server message and leaves avatarstr unchanged.
                               avatarstr = response.body().getData().get(0).getThumbnail();
                                Utils.saveAvatar(RegisterSecondActivity.this,avatarstr);
                            } else {
                                showToast(response.body().getMsg());
                            }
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

    }

    @Override
    public void onBackPressed() {
        // 注册流程中屏蔽返回键
    }
}
