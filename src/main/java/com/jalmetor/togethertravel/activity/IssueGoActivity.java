/*
 * Builds a screen for publishing a travel invitation: the user picks up to nine images, a
 * departure and a destination city, a time, a map location, a label and itinerary items, and send
 * validates the form and then posts it. Picker screens report back through onActivityResult by
 * request code, filling the fields that save later reads. save uploads the images first and
 * submits the post only with the returned image URLs. A successful post starts a chain of shares
 * to the checked platforms, advanced from each share callback and ending in a real-name status
 * check that closes the screen.
 */
package com.jalmetor.togethertravel.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import androidx.appcompat.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.onekeyshare.OnekeyShareTheme;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.orhanobut.logger.Logger;
import com.jalmetor.togethertravel.R;
import com.jalmetor.togethertravel.activity.promising.TrueName_Activity;
import com.jalmetor.togethertravel.adapter.ZCAdapter;
import com.jalmetor.togethertravel.api.API;
import com.jalmetor.togethertravel.emoji.ParseEmojiMsgUtil;
import com.jalmetor.togethertravel.emoji.SelectFaceHelper;
import com.jalmetor.togethertravel.entity.LableBean;
import com.jalmetor.togethertravel.entity.MessageData;
import com.jalmetor.togethertravel.entity.MessageEvent;
import com.jalmetor.togethertravel.entity.Realnamebean;
import com.jalmetor.togethertravel.entity.SaveBean;
import com.jalmetor.togethertravel.entity.UploadPicBean;
import com.jalmetor.togethertravel.entity.ZcBean;
import com.jalmetor.togethertravel.newactivity.MapActivity;
import com.jalmetor.togethertravel.newactivity.SelectCityActivity;
import com.jalmetor.togethertravel.newactivity.SelectDesCityActivity;
import com.jalmetor.togethertravel.util.DateTimePickDialogUtil;
import com.jalmetor.togethertravel.util.RetroUtil;
import com.jalmetor.togethertravel.util.Utils;
import com.jalmetor.togethertravel.view.MyListView;
import com.ta.utdid2.android.utils.StringUtils;
import com.yuyh.library.imgsel.ImageLoader;
import com.yuyh.library.imgsel.ImgSelActivity;
import com.yuyh.library.imgsel.ImgSelConfig;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class IssueGoActivity extends BaseAppCompatActivity {
    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.send)
    TextView send;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    private Context context;
    private ImgSelConfig config;
    private Handler handler = new Handler();
    /**
     * initImages recomputes this as nine minus the images already chosen and copies it into
     * config.maxNum, so the picker never lets the total go past nine.
     */
    private int imagenum = 9;//可以选择图片的数量
    /**
     * How many image tiles fit across one row, from calculateImageNum; initImages uses it as the
     * slot count of each of the three row layouts.
     */
    private int imagetotalnum;
    private boolean isVisbilityFace;//记录相关的View是否处于隐藏状态
    @Bind(R.id.imgll1)
    LinearLayout imgll1;
    @Bind(R.id.imgll2)
    LinearLayout imgll2;
    @Bind(R.id.imgll3)
    LinearLayout imgll3;
    /**
     * Set from the saved post's product image in shareSecond and read by showShare as the picture
     * to share.
     */
    String picurl;
    @Bind(R.id.locationrl)
    RelativeLayout locationrl;
    @Bind(R.id.location)
    TextView location;
    @Bind(R.id.stady_place)
    RelativeLayout stady_place;
    @Bind(R.id.stady_text)
    TextView stady_text;
    @Bind(R.id.go_place)
    RelativeLayout go_place;
    @Bind(R.id.go_text)
    TextView go_text;
    @Bind(R.id.go_time)
    RelativeLayout go_time;
    @Bind(R.id.go_time_text)
    EditText go_time_text;
    @Bind(R.id.get)
    EditText get;
    @Bind(R.id.right_none4)
    CheckBox right_none4;
    @Bind(R.id.right_none5)
    CheckBox right_none5;
    @Bind(R.id.right_none6)
    CheckBox right_none6;
    @Bind(R.id.zc_listview)
    MyListView zc_listview;
    @Bind(R.id.add_get)
    ImageView add_get;
    SimpleDateFormat simpleDateFormat;
    /**
     * The picker object both writes the chosen time into go_time_text and keeps it in
     * milliseconds, which send reads through getCurrentmills.
     */
    DateTimePickDialogUtil dateTimePicKDialog;
    Date date = null;
    private List<String> piclist = new ArrayList<>();
    /**
     * The image picker calls this to draw its thumbnails; it loads each local path with Glide.
     */
    private ImageLoader loader = new ImageLoader() {
        @Override
        public void displayImage(Context context, String path, ImageView imageView) {
            Glide.with(context)
                    .load(path)
                    .into(imageView);
        }
    };
    /**
     * The fields without a suffix hold the departure city from request 800, those ending in 1 the
     * destination from request 700; save sends the ids and types, while the names are only shown.
     */
    String cityid, cityname, citytype, cityid1, cityname1, citytype1;
    /**
     * Itinerary items returned from IssueGetActivity; the same list object backs zcAdapter and is
     * serialized to JSON in save.
     */
    List<ZcBean> mLsit;
    ZCAdapter zcAdapter;
    private View addFaceToolView;
    private SelectFaceHelper mFaceHelper;
    /**
     * save sends these defaults unless a map result on request 900 has replaced them.
     */
    private String address = "大连";
    private String lat = "0";
    private String lng = "0";
    @Bind(R.id.lable_gridview)
    GridView lable_gridview;
    /**
     * Title of the selected label; it stays empty until a grid item is tapped, and send refuses to
     * continue while it is empty.
     */
    private String tag = "";
    private List<LableBean.DataBean> mLableList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.issue_go_activity);
        // Binding must come before setSupportActionBar and initView, which read the bound toolbar
        // and row layouts.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        ShareSDK.initSDK(this);
        // initView and initImages inflate through context, so it has to be set before initView
        // runs.
        context = this;
        initView();
        // The request is asynchronous; the label grid fills only when its response arrives.
        getLableList();
        // The itinerary list exists before any request-2000 result can add to it.
        mLsit = new ArrayList<>();
        zcAdapter = new ZCAdapter(this, mLsit);
        zc_listview.setAdapter(zcAdapter);
    }

    private void initView() {
        addFaceToolView = findViewById(R.id.add_tool);
        // The first add tile sits alone in row one; initImages later rebuilds the rows and puts
        // the tile after the chosen images.
        View addview = LayoutInflater.from(context).inflate(R.layout.send_image_add, null);
        imgll1.addView(addview);
        addview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // config is read only when the tile is clicked, and by then the builder below has
                // set it. Request code 100 routes the result to the branch that appends image
                // paths.
                ImgSelActivity.startActivity(IssueGoActivity.this, config, 100);
            }
        });//添加添加按钮
        imagetotalnum = calculateImageNum();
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
                .maxNum(imagenum)
                .build();
        // The date picker receives the current time formatted with this pattern.
        simpleDateFormat = new SimpleDateFormat("yyyy年MM月dd日 HH:mm");
        // This local date only seeds the picker; the date field is left unchanged here.
        Date date = new Date(System.currentTimeMillis());
        dateTimePicKDialog = new DateTimePickDialogUtil(this, simpleDateFormat.format(date));
    }

    /**
     * Integer division of the screen width by imgwidth from Utils.dip2px(this, 95) gives the whole
     * tiles per row: with imgwidth 285 and a width of 1080 the row holds 3, and a width of 1000
     * also gives 3 because the remainder is dropped.
     */
    private int calculateImageNum() {
        int imgwidth = Utils.dip2px(this, 95);
        WindowManager wm = this.getWindowManager();
        int width = wm.getDefaultDisplay().getWidth();
        int num = width / imgwidth;
        return num;
    }

    /**
     * total counts the checked share platforms and current indexes the next one in platlist;
     * shareSecond compares the two to decide whether sharing is done.
     */
    int total, current;
    /**
     * Platform codes 1, 2 and 3, which shareSecond maps to QQ, Sina Weibo and WeChat Moments.
     */
    List<Integer> platlist = new ArrayList<>();
    View view;


    @OnClick({R.id.back, R.id.send, R.id.locationrl, R.id.add_get, R.id.right_none4, R.id.right_none5,
            R.id.right_none6, R.id.stady_place, R.id.go_place, R.id.go_time, R.id.go_time_text})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            case R.id.send:
                // The checks run in a fixed order and stop at the first failure with one toast:
                // time set, time not past, departure, destination, intro text, label, location.
                // The image count is checked later, inside save.
                if (StringUtils.isEmpty(go_time_text.getText() + "")) {
                    showToast("请选择时间");
                } else {
                    // Inside this branch the local current is the clock in milliseconds and hides
                    // the int share counter field of the same name.
                    long current = System.currentTimeMillis();
                    // The picker's time must not be earlier than now. The same
                    // selectmills value is sent as the post time in save().
                    selectmills = dateTimePicKDialog.getCurrentmills();
                    if (selectmills < current) {
                        showToast("不能选择过去的时间");
                    } else if (StringUtils.isEmpty(stady_text.getText() + "")) {
                        showToast("请选择出发地");
                    } else if (StringUtils.isEmpty(go_text.getText() + "")) {
                        showToast("请选择目的地");
                    } else if (StringUtils.isEmpty(get.getText() + "")) {
                        showToast("请输入邀约简介");
                    } else if (StringUtils.isEmpty(tag)) {
                        showToast("请选择标签");
                    } else if (StringUtils.isEmpty(location.getText() + "")) {
                        showToast("请选择所在位置");
                    } else {
                        save();
                    }
                }
                break;
            case R.id.stady_place:
                Intent intent = new Intent(this, SelectCityActivity.class);
                // Request codes 800 and 700 keep departure and destination results apart, since
                // both pickers answer with result code 200.
                startActivityForResult(intent, 800);
                overridePendingTransition(R.anim.out_from_left, R.anim.in_from_right);
                break;
            case R.id.go_place:
                Intent intent1 = new Intent(this, SelectDesCityActivity.class);
                startActivityForResult(intent1, 700);
                overridePendingTransition(R.anim.out_from_left, R.anim.in_from_right);
                break;
            case R.id.go_time_text:
            case R.id.go_time:
                // The picker writes the chosen time into go_time_text itself, and that text is
                // what the empty check under send reads.
                AlertDialog dialog = dateTimePicKDialog.dateTimePicKDialog(go_time_text);
                dialog.show();
                break;
            case R.id.locationrl:
                Intent intent2 = new Intent(this, MapActivity.class);
                // The map screen answers with result code 900 and extras address, lat and lng.
                startActivityForResult(intent2, 900);
                overridePendingTransition(R.anim.out_from_left, R.anim.in_from_right);
                break;
            case R.id.add_get:
                Intent intent3 = new Intent(this, IssueGetActivity.class);
                // IssueGetActivity returns an itinerary item on request code 2000 with result code
                // 2000.
                startActivityForResult(intent3, 2000);
                overridePendingTransition(R.anim.out_from_left, R.anim.in_from_right);
                break;
            default:
                break;
        }
    }

    /**
     * Set from the save response and read by shareSecond for the product id and image.
     */
    SaveBean.DataBean data;

    /**
     * Kept in milliseconds; save cuts its decimal form down to the first ten digits.
     */
    long selectmills;

    private void save() {
        // DateFormat.parse reads from the start of the text and ignores what follows, so the time
        // part after the date is dropped instead of raising an error; on a real mismatch the
        // exception is printed and date keeps its old value.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy年MM月dd日");
        try {
            date = simpleDateFormat.parse(go_time_text.getText() + "");
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // An empty image list stops here with a toast, before any network call.
        if (piclist.size() == 0) {
            showToast("必须至少上传一张图片");
        } else {
            showLoading();
            Map<String, RequestBody> map = new HashMap<>();
            // Each key carries the part name file[] and a filename image i.png; the index keeps
            // the keys distinct, since a repeated key would replace the earlier file in the
            // HashMap.
            for (int i = 0; i < piclist.size(); i++) {
                File file = new File(piclist.get(i));
                RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                map.put("file[]\"; filename=\"image " + i + ".png\"", requestBody);
            }
            // The upload runs first, and the post request is built only inside its success
            // callback because it needs the returned image URLs.
            API.SERVICE.postUploadPic(map).enqueue(new Callback<UploadPicBean>() {
                @Override
                public void onResponse(Call<UploadPicBean> call, Response<UploadPicBean> response) {
                    dismissLoading();
                    if (response.body() != null) {
                        if (response.body().getResult().equals("1")) {
                            List<String> urllist = new ArrayList<>();
                            for (UploadPicBean.DataBean img : response.body().getData()) {
                                urllist.add(img.getOriginal_image());
                            }
                            // The URLs become one JSON array string, in the order the upload
                            // response lists them.
                            String json = com.alibaba.fastjson.JSON.toJSONString(urllist);
                            // The intro text is passed through ParseEmojiMsgUtil before sending
                            // rather than sent as the raw editable text.
                            String str = ParseEmojiMsgUtil.convertToMsg(get.getText(), IssueGoActivity.this);
                            // Keeps the first ten digits of the millisecond value, the time in
                            // whole seconds: 1234567890123 becomes 1234567890. This needs at least
                            // ten digits, which a time no earlier than now, as checked under send,
                            // has.
                            String time = (selectmills + "").substring(0, 10);
                            Logger.d(time);
                            // The first callback has already dismissed the loading view, so it is
                            // shown again for the second request.
                            showLoading();
                            API.SERVICE.saveYueBan(Utils.getUserId(IssueGoActivity.this), Utils.getUserToken(IssueGoActivity.this), cityid, citytype, cityid1, citytype1,
                                    time, str
                                    , tag, json, address, lng, lat, com.alibaba.fastjson.JSON.toJSONString(mLsit))
                                    .enqueue(new Callback<SaveBean>() {
                                        @Override
                                        public void onResponse(Call<SaveBean> call, Response<SaveBean> response) {
                                            dismissLoading();
                                            if (response.body() != null) {
                                                // Result "3" goes to the inherited showDialog; "1"
                                                // stores the post, starts sharing and posts
                                                // REFRESHCIRCLE on EventBus for other screens; any
                                                // other result shows the server message. A null body
                                                // does nothing beyond hiding the loading view.
                                                if (response.body().getResult().equals("3")) {
                                                    showDialog();
                                                } else if (response.body().getResult().equals("1")) {
                                                    showToast("发布成功");
                                                    data = response.body().getData();
                                                    share();
                                                    EventBus.getDefault().post(new MessageData(MessageEvent.REFRESHCIRCLE, 0, 0));
                                                } else {
                                                    showToast(response.body().getMsg());
                                                }
                                            }
                                        }

                                        @Override
                                        public void onFailure(Call<SaveBean> call, Throwable t) {
                                            dismissLoading();
                                            showToast(RetroUtil.getErrorMsg(t.getMessage()));
                                            Logger.d(t.getMessage());
                                        }
                                    });
                        } else {
                            showToast(response.body().getMsg());
                            Logger.d(response.body().getMsg());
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

    /**
     * Ends the publishing flow: status "400" from the real-name check shows a non-cancelable
     * prompt whose buttons both close this screen, one after opening TrueName_Activity, and any
     * other status closes it at once. A result other than "1", a null body or a failure leaves the
     * screen open.
     */
    private void isTrue() {
        API.SERVICE.getv3_is_realname(Utils.getUserId(this), Utils.getUserToken(this)).enqueue(new Callback<Realnamebean>() {
            @Override
            public void onResponse(Call<Realnamebean> call, Response<Realnamebean> response) {
                if (response.body() != null) {
                    if (response.body().getResult().equals("1")) {
                        if (response.body().getData().getStatus().equals("400")) {
                            androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(IssueGoActivity.this);
                            builder.setCancelable(false);
                            builder.setTitle("实名认证");
                            builder.setMessage("开启实名认证，成为靠谱旅星人，让你更容易约到伙伴！");
                            builder.setPositiveButton("去认证", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    Intent intent = new Intent(IssueGoActivity.this, TrueName_Activity.class);
                                    startActivity(intent);
                                    overridePendingTransition(R.anim.out_from_left, R.anim.in_from_right);
                                    // The screen finishes after starting the other one, so going
                                    // back from there skips the form.
                                    onBackPressed();
                                }
                            });
                            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    onBackPressed();
                                }
                            });
                            builder.create().show();
                        } else {
                            onBackPressed();
                        }
                    } else {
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

    /**
     * Collects the checked boxes in the fixed order QQ, Weibo, Moments, then starts the chain;
     * with none checked total stays 0 and shareSecond goes straight to isTrue.
     */
    private void share() {
        if (right_none4.isChecked()) {
            platlist.add(1);
            total++;
        }
        if (right_none5.isChecked()) {
            platlist.add(2);
            total++;
        }
        if (right_none6.isChecked()) {
            platlist.add(3);
            total++;
        }
        shareSecond();
    }

    /**
     * Each call shares to one platform and advances current; showShare's onComplete and onCancel
     * call back in, so the next share starts only after the previous one ends. With boxes 4 and 6
     * checked, platlist is [1, 3] and total 2: call one shares to QQ, its callback shares to
     * Moments, and the third call finds current equal to total and runs isTrue.
     */
    private void shareSecond() {
        String url = "http://www.trip-partner.example/app_api_v2/index.php/share?type=5&prodict_id=" + data.getProduct_id();
        picurl = data.getProduct_image();//图片
        String text = get.getText().toString();//标题
        Logger.d(url + "         " + picurl);
        if (current >= total) {
            isTrue();
        } else {
            if (platlist.get(current) != null) {
                switch (platlist.get(current)) {
                    case 1:
                        showShare(this, text, QQ.NAME, false, url);
                        break;
                    case 2:
                        showShare(this, text, SinaWeibo.NAME, false, url);
                        break;
                    case 3:
                        showShare(this, text, WechatMoments.NAME, false, url);
                        break;
                }
                // current is advanced right after the share starts, so the callback that calls
                // back in already sees the next index.
                current++;
            } else {
                isTrue();
            }
        }
    }

    /**
     * Shares straight to one platform with no share menu, using only the fields set here; the
     * listener set on the platform is what moves the share chain on.
     */
    public void showShare(Context context, String text, String platformToShare, boolean showContentEdit, String shareurl) {
        Platform.ShareParams sp = new Platform.ShareParams();
        Logger.d(text + " " + text + shareurl + " " + shareurl + " " + picurl);
        sp.setShareType(2);
        sp.setTitle(text);
        // Weibo gets the link inside the text and the app icon as image data, while the other
        // platforms get the plain text and picurl as an image URL.
        if (platformToShare.equals(SinaWeibo.NAME)) {
            sp.setText(text + shareurl);
            Bitmap bitmap = BitmapFactory.decodeResource(this.getResources(), R.mipmap.ic_launcher);
            sp.setImageData(bitmap);
        } else {
            sp.setText(text);
            sp.setImageUrl(picurl);
        }
        sp.setTitleUrl(shareurl);
        sp.setSite("约伴旅行");
        sp.setSiteUrl(shareurl);
        Platform platform = ShareSDK.getPlatform(platformToShare);
        // onComplete and onCancel both continue the chain; onError only logs, so no further
        // platform is shared to and isTrue is not reached after an error.
        platform.setPlatformActionListener(new PlatformActionListener() {

            @Override
            public void onError(Platform sharePlatform, int action, Throwable throwable) {
                Logger.d("onError  " + throwable.toString());
            }

            @Override
            public void onComplete(Platform sharePlatform, int action, HashMap<String, Object> result) {
                Logger.d("onComplete");
                showToast("分享成功");
                shareSecond();
            }

            @Override
            public void onCancel(Platform sharePlatform, int action) {
                shareSecond();
                Logger.d("onCancel");
            }
        });
        // 执行图文分享
        platform.share(sp);
    }

    public void showShareSina(Context context, String text, String platformToShare, boolean showContentEdit, String shareurl) {
        OnekeyShare oks = new OnekeyShare();
        oks.setSilent(!showContentEdit);
        if (platformToShare != null) {
            oks.setPlatform(platformToShare);
        }
        oks.setTheme(OnekeyShareTheme.CLASSIC);
        oks.setDialogMode();
        oks.disableSSOWhenAuthorize();
        oks.setTitle(text);
        oks.setTitleUrl(shareurl);
        oks.setText(text);
        oks.setImageUrl(picurl);
        oks.setUrl(shareurl);
        oks.setComment("约伴旅行");
        oks.setSite("约伴旅行");
        oks.setSiteUrl(shareurl);
        oks.setVenueName("约伴旅行");
        oks.setVenueDescription("约伴旅行");
        oks.show(context);
    }

    /**
     * Rebuilds all three rows from piclist: it clears them, puts an add tile first in row one,
     * then inserts each image before the add tile. An image that lands in a row's last slot
     * replaces the add tile there, and a new add tile starts the next row; row three gets no new
     * one. With imagetotalnum 3 and four images, images 0 and 1 sit beside the add tile in row
     * one, image 2 takes its last slot and moves the tile to row two, and image 3 goes in front of
     * it there.
     */
    private void initImages() {
        int nextindex = 0;//列表下一个序号
        int currentline = 1;//当前显示行数
        imgll1.removeAllViews();
        imgll2.removeAllViews();
        imgll3.removeAllViews();
        View add = LayoutInflater.from(context).inflate(R.layout.send_image_add, null);
        imgll1.addView(add);
        add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ImgSelActivity.startActivity(IssueGoActivity.this, config, 100);
            }
        });
        // Cuts the picker's limit to the room left: with 4 images chosen it allows 5 more.
        imagenum = 9 - piclist.size();
        config.maxNum = imagenum;
        for (int i = 0; i < piclist.size(); i++) {
            View view = LayoutInflater.from(context).inflate(R.layout.send_image, null);
            LinearLayout delete = (LinearLayout) view.findViewById(R.id.delete);
            ImageView image = (ImageView) view.findViewById(R.id.imageview);
            // The tag holds the index at build time; every delete rebuilds all rows, so the tags
            // stay in step with piclist.
            delete.setTag(i);
            delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The unboxed int selects List.remove(int), so the image is removed by
                    // position, not by value.
                    int index = (int) view.getTag();
                    piclist.remove(index);
                    initImages();
                }
            });
            Glide.with(context).load(piclist.get(i)).into(image);
            if (currentline == 1) {
                if (nextindex <= imagetotalnum - 1) {
                    if (nextindex < imagetotalnum - 1) {
                        imgll1.addView(view, nextindex);
                        nextindex++;
                    } else if (nextindex == imagetotalnum - 1) {
                        // In this case the add tile is at index nextindex, the last slot, so it is
                        // taken out and the image put in its place.
                        imgll1.removeViewAt(nextindex);
                        View addview = LayoutInflater.from(context).inflate(R.layout.send_image_add, null);
                        imgll2.addView(addview);
                        addview.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                ImgSelActivity.startActivity(IssueGoActivity.this, config, 100);
                            }
                        });
                        imgll1.addView(view, nextindex);
                        // Counting starts again at 0 for the next row.
                        nextindex = 0;
                        currentline++;
                    }
                }
            } else if (currentline == 2) {
                if (nextindex <= imagetotalnum - 1) {
                    if (nextindex < imagetotalnum - 1) {
                        imgll2.addView(view, nextindex);
                        nextindex++;
                    } else if (nextindex == imagetotalnum - 1) {
                        imgll2.removeViewAt(nextindex);
                        View addview = LayoutInflater.from(context).inflate(R.layout.send_image_add, null);
                        imgll3.addView(addview);
                        addview.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                ImgSelActivity.startActivity(IssueGoActivity.this, config, 100);
                            }
                        });
                        imgll2.addView(view, nextindex);
                        nextindex = 0;
                        currentline++;
                    }
                }
            } else if (currentline == 3) {
                if (nextindex <= imagetotalnum - 1) {
                    if (nextindex < imagetotalnum - 1) {
                        imgll3.addView(view, nextindex);
                        nextindex++;
                    } else if (nextindex == imagetotalnum - 1) {
                        // Row three has no next row, so its last slot simply swaps the add tile
                        // for the image.
                        imgll3.removeViewAt(nextindex);
                        imgll3.addView(view, nextindex);
                    }
                }
            }
        }
        Logger.d(imgll2.getChildCount());
        // Empty rows are hidden so they take no space; row one always holds at least the add tile
        // or an image.
        if (imgll2.getChildCount() == 0) {
            imgll2.setVisibility(View.GONE);
        } else {
            imgll2.setVisibility(View.VISIBLE);
        }
        if (imgll3.getChildCount() == 0) {
            imgll3.setVisibility(View.GONE);
        } else {
            imgll3.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each branch needs both the request code it was started with and the result code that
        // screen sends; canceled results match no branch and change nothing.
        if (requestCode == 900 && resultCode == 900) {
            address = data.getStringExtra("address");
            lat = data.getStringExtra("lat");
            lng = data.getStringExtra("lng");
            location.setText(address);
        }
        if (requestCode == 800 && resultCode == 200) {
            cityname = data.getStringExtra("cityname");
            cityid = data.getStringExtra("cityid");
            citytype = data.getStringExtra("citytype");
            stady_text.setText(cityname);
        }
        if (requestCode == 700 && resultCode == 200) {
            cityname1 = data.getStringExtra("cityname");
            cityid1 = data.getStringExtra("cityid");
            citytype1 = data.getStringExtra("citytype");
            go_text.setText(cityname1);
        }
        // Picked paths are appended to the earlier ones, not put in their place, and then the rows
        // are rebuilt.
        if (requestCode == 100 && resultCode == RESULT_OK && data != null) {
            List<String> pathList = data.getStringArrayListExtra("result");
            piclist.addAll(pathList);
            initImages();
        }
        if (requestCode == 2000 && resultCode == 2000) {
            final ZcBean zcBean = (ZcBean) data.getSerializableExtra("zcBean");
            // When isUpdate is true or absent, the item at pos (default 0) is removed first, so an
            // edited item moves to the end of the list rather than staying in place.
            if (data.getBooleanExtra("isUpdate", true)) {
                mLsit.remove(data.getIntExtra("pos", 0));
            }
            mLsit.add(zcBean);
            zcAdapter.notifyDataSetChanged();
            // The list's listeners are attached only once a first item returns and are set again
            // on each later result; a tap reopens the editor with the item and its position, and a
            // long press asks before deleting.
            zc_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Intent intent = new Intent(IssueGoActivity.this, IssueGetActivity.class);
                    intent.putExtra("str", mLsit.get(position));
                    intent.putExtra("pos", position);
                    intent.putExtra("isUpdate", true);
                    startActivityForResult(intent, 2000);
                }
            });
            zc_listview.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
                @Override
                public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {
                    androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(IssueGoActivity.this);
                    builder.setTitle("提示");
                    builder.setMessage("确认删除吗？");
                    builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            mLsit.remove(position);
                            zcAdapter.notifyDataSetChanged();
                        }
                    });
                    androidx.appcompat.app.AlertDialog dialog = builder.create();
                    dialog.setCancelable(false);
                    dialog.show();
                    return true;
                }
            });
        }
    }

    /**
     * Loads the label choices once from onCreate; result "3" goes to showDialog, while "1" fills
     * the grid whose taps set tag and highlight the chosen label. Other results leave the grid
     * empty.
     */
    private void getLableList() {
        API.SERVICE.getLableList("200").enqueue(new Callback<LableBean>() {
            @Override
            public void onResponse(Call<LableBean> call, Response<LableBean> response) {

                if (response.body() != null) {
                    if (response.body().getResult().equals("3")) {
                        showDialog();
                    } else if (response.body().getResult().equals("1")) {
                        mLableList.addAll(response.body().getData());
                        MyAdapter mAdapter = new MyAdapter(IssueGoActivity.this, mLableList);
                        lable_gridview.setAdapter(mAdapter);
                        lable_gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                // tag takes the label title, not its id, and that title is what
                                // save sends.
                                tag = mLableList.get(position).getLabel_title();
                                mAdapter.setSelection(position);
                                mAdapter.notifyDataSetChanged();
                            }
                        });
                    }
                }
            }

            @Override
            public void onFailure(Call<LableBean> call, Throwable t) {
                dismissLoading();
                showToast(RetroUtil.getErrorMsg(t.getMessage()));
                Logger.d(t.getMessage());
            }
        });
    }


    /**
     * Grid adapter over the label list that highlights one item; clickItem of -1 means nothing is
     * highlighted until setSelection is called.
     */
    public class MyAdapter extends BaseAdapter {
        private LayoutInflater layoutInflater;
        private List<LableBean.DataBean> list;
        private int clickItem = -1;//记录点击的Item

        public MyAdapter(Context context, List<LableBean.DataBean> list) {
            this.list = list;
        }

        public void setSelection(int position) {
            clickItem = position;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }


        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder vh;
            if (convertView == null) {
                vh = new ViewHolder();
                convertView = LayoutInflater.from(IssueGoActivity.this).inflate(R.layout.lable_item, null);
                vh.lableText = (TextView) convertView.findViewById(R.id.lable_text);
                convertView.setTag(vh);
            } else {
                vh = (ViewHolder) convertView.getTag();
            }

            if (clickItem == position) {
                vh.lableText.setBackgroundResource(R.drawable.corners_gray_all);
            } else {
                vh.lableText.setBackgroundResource(R.drawable.corners_light_all);
            }
            vh.lableText.setText(list.get(position).getLabel_title());
            return convertView;
        }
    }

    class ViewHolder {
        TextView lableText;
    }

    /**
     * Every exit, including the ones from isTrue, finishes the screen with the reverse of the
     * slide used when opening the picker screens.
     */
    @Override
    public void onBackPressed() {
        finish();
        overridePendingTransition(R.anim.out_from_right, R.anim.in_from_left);
    }
}
