/*
 * Shows the signed-in user's profile, lets the user edit it, and sends the changes to the server
 * through API.SERVICE. onCreate binds the views, registers on EventBus and calls initData, which
 * fills the fields from the server's reply. onClick picks an action by view ID: saving the text
 * fields, picking an avatar, choosing a sex, or picking a birthday. onActivityResult handles what
 * those screens return. A picked image is uploaded first and then set as the avatar. Successful
 * saves post REFRESHMINEINFO, and a DOUBLELOGIN event closes the screen.
 */
package com.jalmetor.togethertravel.activity.mine;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import androidx.appcompat.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.orhanobut.logger.Logger;
import com.jalmetor.togethertravel.R;
import com.jalmetor.togethertravel.activity.BaseAppCompatActivity;
import com.jalmetor.togethertravel.api.API;
import com.jalmetor.togethertravel.entity.ChangeUserInfoBean;
import com.jalmetor.togethertravel.entity.MessageEvent;
import com.jalmetor.togethertravel.entity.UpdateAvatarBean;
import com.jalmetor.togethertravel.entity.UploadPicBean;
import com.jalmetor.togethertravel.entity.UserInfoBean;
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

public class MineInfoActivity extends BaseAppCompatActivity {


    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.avatar)
    CircleImageView avatar;
    @Bind(R.id.avatarll)
    RelativeLayout avatarll;
    @Bind(R.id.name)
    EditText name;
    @Bind(R.id.namerl)
    RelativeLayout namerl;
    @Bind(R.id.sex)
    TextView sex;
    @Bind(R.id.sexrl)
    RelativeLayout sexrl;
    @Bind(R.id.phone)
    TextView phone;
    @Bind(R.id.phonerl)
    RelativeLayout phonerl;
    @Bind(R.id.email)
    EditText email;
    @Bind(R.id.emailrl)
    RelativeLayout emailrl;
    @Bind(R.id.birday)
    EditText birday;
    @Bind(R.id.bir_layout)
    RelativeLayout birLayout;
    @Bind(R.id.tag)
    EditText tag;
    @Bind(R.id.tag_layout)
    RelativeLayout tagLayout;
    @Bind(R.id.address)
    EditText address;
    @Bind(R.id.address_layout)
    RelativeLayout addressLayout;
    @Bind(R.id.job)
    EditText job;
    @Bind(R.id.job_layout)
    RelativeLayout jobLayout;
    @Bind(R.id.hobby)
    EditText hobby;
    @Bind(R.id.hobby_layout)
    RelativeLayout hobbyLayout;
    @Bind(R.id.tsay)
    EditText tsay;
    @Bind(R.id.tsay_layout)
    RelativeLayout tsayLayout;
    @Bind(R.id.confirm)
    TextView confirm;

    /**
     * Built once in initView and reused for every launch of the image picker.
     */
    private ImgSelConfig config;
    /**
     * Glide loads each image path into the picker's views.
     */
    private ImageLoader loader = new ImageLoader() {
        @Override
        public void displayImage(Context context, String path, ImageView imageView) {
            Glide.with(context).load(path).into(imageView);
        }
    };
    /**
     * Holds the sex code used for the label and passed to ChangeSexActivity. Before initData's
     * reply arrives it is "1".
     */
    private String sexvalue = "1";
    /**
     * The last profile loaded by initData; it stays null until a reply with result "1" arrives.
     */
    UserInfoBean.DataBean user;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mineinfo_activity);
        // Binding must come before setSupportActionBar, because the toolbar field is null until
        // the views are bound.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        // Registration here is paired with unregister in onDestroy; without it, DOUBLELOGIN events
        // would not close this screen.
        EventBus.getDefault().register(this);
        initView();
        initData();
    }
    /**
     * Runs on the main thread, so finish() is safe. It also fires for the DOUBLELOGIN that this
     * activity posts itself in onActivityResult.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent eventMessage) {
        if (eventMessage == MessageEvent.DOUBLELOGIN){
            finish();
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
    private void initView() {

        // maxNum(1) limits the selection to one image even though multiSelect is on, so the result
        // list has a single path. Each image is cropped square (1:1) to 200 by 200, and the button
        // background is fully transparent.
        config = new ImgSelConfig.Builder(loader)
                .multiSelect(true)
                .btnBgColor(Color.parseColor("#00000000"))
                .btnTextColor(Color.WHITE)
                .statusBarColor(Color.parseColor("#000000"))
                .backResId(R.drawable.back)
                .title("图片")
                .titleColor(Color.WHITE)
                .titleBgColor(Color.parseColor("#000000"))
                .cropSize(1, 1, 200, 200)
                .needCrop(true)
                .needCamera(true)
                .maxNum(1)
                .build();

    }

    private void initData() {
        // Also called again when request code 800 returns, so the fields are refilled from the
        // server after that screen.
        API.SERVICE.getPersonInfo(Utils.getUserId(this), Utils.getUserToken(this), Utils.getUserId(this)).enqueue(new Callback<UserInfoBean>() {
            @Override
            public void onResponse(Call<UserInfoBean> call, Response<UserInfoBean> response) {

                if (response.body() != null) {

                    // Result "3" shows the base class dialog instead of data. Only "1" fills the
                    // fields; any other result leaves the screen unchanged.
                    if (response.body().getResult().equals("3")) {
                        showDialog();
                    } else if (response.body().getResult().equals("1")) {
                        user = response.body().getData();


                        // The avatar keeps its layout image when the server has no image URL.
                        if (!TextUtils.isEmpty(user.getUser_imgae())) {
                            Picasso.with(MineInfoActivity.this).load(user.getUser_imgae()).into(avatar);
                            Logger.d(user.getUser_imgae());
                        }
                        name.setText(user.getUser_nickname());
                        phone.setText(user.getUser_tel());
                        email.setText(user.getUser_email());


                        // Keeps the server's sex code so ChangeSexActivity is opened with the
                        // current value; a null from the server leaves the label unset.
                        sexvalue = user.getUser_sex();
                        if ("1".equals(sexvalue)) {
                            sex.setText("男");
                        }
                        if ("2".equals(sexvalue)) {
                            sex.setText("女");
                        }


                        // The birthday is shown as the server sends it; confirm only rewrites
                        // year/month/day characters, so a hyphenated date goes back as it is.
                        birday.setText(user.getUser_birthday());

                        tag.setText(user.getUser_label());
                        address.setText(user.getUser_place());
                        job.setText(user.getUser_profession());
                        hobby.setText(user.getUser_interest());
                        tsay.setText(user.getUser_declaration());
                    }
                }
            }

            @Override
            public void onFailure(Call<UserInfoBean> call, Throwable t) {

                dismissLoading();
                showToast(RetroUtil.getErrorMsg(t.getMessage()));
                Logger.d(t.getMessage());
            }
        });
    }

    /**
     * Each ID in this list must match a view wired in the view binder; bir_layout and birday both
     * map to the date picker.
     */
    @OnClick({R.id.back, R.id.confirm, R.id.avatarll, R.id.sexrl, R.id.bir_layout,R.id.birday})
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.back:
                onBackPressed();
                break;
            case R.id.confirm:
                // Final because the save callback stores this nickname locally once the server
                // accepts it.
                final String nicknamestr = name.getText().toString();
                String emailstr = email.getText().toString();
                String labelstr = tag.getText().toString();
                String addressstr = address.getText().toString();
                String jobstr = job.getText().toString();
                String hobbystr = hobby.getText().toString();
                String tsaystr = tsay.getText().toString();
                String birthday = birday.getText().toString();
                // An empty email is allowed and sent empty. Only a non-empty email must pass
                // Utils.isEmail, otherwise the save is cancelled with a toast.
                if (!TextUtils.isEmpty(emailstr)) {
                    if (!Utils.isEmail(emailstr)) {
                        showToast("请填写正确格式的邮箱");
                        return;
                    }
                }
                // Turns a picker value like "1990年05月20日" into "1990-05-20" by swapping the year
                // and month characters for hyphens and dropping the day character.
                if(!TextUtils.isEmpty(birthday)){
                    birthday =  birthday.replace("年","-").replace("月","-").replace("日","");
                }

                // The phone number and sex are not part of this request; sex is saved through
                // ChangeSexActivity.
                API.SERVICE.postChangeUserInfo(Utils.getUserId(this), Utils.getUserToken(this), nicknamestr, emailstr, labelstr, addressstr, jobstr, tsaystr, birthday, hobbystr).enqueue(new Callback<ChangeUserInfoBean>() {
                    @Override
                    public void onResponse(Call<ChangeUserInfoBean> call, Response<ChangeUserInfoBean> response) {
                        if (response.body() != null) {
                            // Only result "1" saves the name, tells other screens to refresh and
                            // closes this one; any other reply leaves the user on the form.
                            if (response.body().getResult().equals("1")) {
                                showToast("修改成功");
                                Utils.saveUserName(MineInfoActivity.this,nicknamestr);
                                EventBus.getDefault().post(MessageEvent.REFRESHMINEINFO);
                                onBackPressed();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<ChangeUserInfoBean> call, Throwable t) {

                    }
                });

                break;
            case R.id.avatarll:
                // Request code 100 leads to the upload branch in onActivityResult.
                ImgSelActivity.startActivity(this, config, 100);
                break;
            case R.id.sexrl:
                Intent intent = new Intent(this, ChangeSexActivity.class);
                // Passes the current code, or null if the server sent none, so the sex screen can
                // show it.
                intent.putExtra("sex", sexvalue);
                startActivityForResult(intent, 100);
                // The slide animation is set right after starting the activity, so it applies to
                // this transition.
                overridePendingTransition(R.anim.out_from_left, R.anim.in_from_right);
                break;
            case R.id.bir_layout:
            case R.id.birday:
                showDatePicker();
                break;
        }
    }


    DateTimePickDialogUtil dateTimePicKDialog;
    SimpleDateFormat simpleDateFormat;

    /**
     * Seeds the dialog with the current time, formatted as year, month and day characters plus
     * hours and minutes, and gives it the birday field to work with.
     */
    public void showDatePicker() {
        simpleDateFormat = new SimpleDateFormat("yyyy年MM月dd日 HH:mm");
        Date date = new Date(System.currentTimeMillis());
        dateTimePicKDialog = new DateTimePickDialogUtil(this,simpleDateFormat.format(date));
        AlertDialog dialog = dateTimePicKDialog.dateTimePicKDialog(birday);
        dialog.show();

    }

    /**
     * Kept in a field so the nested callback can show the local file once the avatar update
     * succeeds.
     */
    private String picurl;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The screen closes and broadcasts DOUBLELOGIN, so other registered screens also finish.
        if (requestCode == 111) {
            onBackPressed();

            EventBus.getDefault().post(MessageEvent.DOUBLELOGIN);
        }
        if (requestCode == 800) {
            initData();
        }
        // Only a successful picker result with data starts the upload; a cancelled pick returns
        // without data and is skipped.
        if (requestCode == 100 && resultCode == RESULT_OK && data != null) {
            List<String> pathList = data.getStringArrayListExtra("result");
            // Index 0 is the only entry because maxNum(1) limits the picker to one image.
            picurl = pathList.get(0);
            Map<String, RequestBody> map = new HashMap<>();
            File file = new File(picurl);
            Logger.d(picurl);
            RequestBody requestFile = RequestBody.create(MediaType.parse("image/jpeg"), file);
            // part name carries a filename so the part is sent as a file upload
            map.put("file[]\"; filename=\"image.png\"", requestFile);

            // The loading indicator stays up across both requests. Every branch that ends the
            // chain calls dismissLoading: either failure, a null body, a result other than "1", or
            // the end of the avatar update.
            showLoading();
            API.SERVICE.postUploadPic(map).enqueue(new Callback<UploadPicBean>() {
                @Override
                public void onResponse(Call<UploadPicBean> call, Response<UploadPicBean> response) {
                    if (response.body() != null) {
                        if (response.body().getResult().equals("1")) {
                            Logger.d(JSON.toJSON(response.body().getData()));
                            // The first uploaded item supplies both URLs: the original is sent as
                            // the new avatar, and the thumbnail is stored locally once that
                            // succeeds.
                            final String oimage = response.body().getData().get(0).getOriginal_image();
                            final String timage = response.body().getData().get(0).getThumbnail();
                            Logger.d("oimge " + oimage);
                            Logger.d("timage " + timage);
                            API.SERVICE.postUpdateAvatar(Utils.getUserId(MineInfoActivity.this), Utils.getUserToken(MineInfoActivity.this), oimage).enqueue(new Callback<UpdateAvatarBean>() {
                                @Override
                                public void onResponse(Call<UpdateAvatarBean> call, Response<UpdateAvatarBean> response) {
                                    dismissLoading();
                                    if (response.body() != null) {
                                        if (response.body().getResult().equals("3")) {
                                            showDialog();
                                        } else if (response.body().getResult().equals("1")) {

                                            // Saves the thumbnail URL locally, but shows the local
                                            // file right away, so the avatar changes without
                                            // downloading it again.
                                            Utils.saveAvatar(MineInfoActivity.this,timage);
                                            Glide.with(MineInfoActivity.this).load(picurl).into(avatar);
                                            showToast("修改成功");
                                            EventBus.getDefault().post(MessageEvent.REFRESHMINEINFO);
                                        } else {
                                            showToast(response.body().getMsg());
                                        }
                                    }
                                }
                                @Override
                                public void onFailure(Call<UpdateAvatarBean> call, Throwable t) {
                                    dismissLoading();
                                    showToast(RetroUtil.getErrorMsg(t.getMessage()));
                                    Logger.d(t.getMessage());
                                }
                            });
                        } else {
                            dismissLoading();
                            showToast(response.body().getMsg());
                        }
                    } else {
                        dismissLoading();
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
        // This check runs after the request-code checks and looks only at the result code. Codes
        // 203, 202 and 204 carry the email, name and sex extras respectively.
        switch (resultCode) {
            case 203:
                email.setText(data.getStringExtra("email"));
                break;
            case 202:
                name.setText(data.getStringExtra("name"));
                break;
            case 204:
                String sext = data.getStringExtra("sex");
                // Updates sexvalue as well as the label, so the next visit to ChangeSexActivity
                // starts from the new choice. A code other than "1" or "2" leaves the label
                // unchanged.
                sexvalue = sext;
                if (sext.equals("1")) {
                    sex.setText("男");
                }
                if (sext.equals("2")) {
                    sex.setText("女");
                }
                break;
        }
    }
}
