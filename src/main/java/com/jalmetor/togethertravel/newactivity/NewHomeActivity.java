/*
 * Runs the home screen: five tab fragments in one container, with the city header, badges and
 * icons above them. onCreate binds the views and starts several independent asynchronous jobs:
 * crash-log upload, push registration, a one-shot location, the message broadcast receiver, badge
 * counts and an update check. The tabs are built only once the location callback settles a city,
 * through server lookups or a fixed default, and records it on YuebanBean. After that, setTab
 * switches tabs by index into frlist. EventBus events, broadcasts and results from other screens
 * refresh the badges, account checks and city.
 */
package com.jalmetor.togethertravel.newactivity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Vibrator;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.github.mmin18.widget.RealtimeBlurView;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.orhanobut.logger.Logger;
import com.jalmetor.togethertravel.R;
import com.jalmetor.togethertravel.activity.BaseAppCompatActivity;
import com.jalmetor.togethertravel.activity.map.MyMapActivity;
import com.jalmetor.togethertravel.api.API;
import com.jalmetor.togethertravel.entity.AboradCityListBean;
import com.jalmetor.togethertravel.entity.BaseBean;
import com.jalmetor.togethertravel.entity.ChinaCityListBean;
import com.jalmetor.togethertravel.entity.CrashBean;
import com.jalmetor.togethertravel.entity.GetRedPacket;
import com.jalmetor.togethertravel.entity.GetUserExtraInfoBean;
import com.jalmetor.togethertravel.entity.MessageCountBean;
import com.jalmetor.togethertravel.entity.MessageEvent;
import com.jalmetor.togethertravel.entity.PostXGToken;
import com.jalmetor.togethertravel.entity.UpdateBean;
import com.jalmetor.togethertravel.entity.YuebanBean;
import com.jalmetor.togethertravel.fragment.NewMineFragment;
import com.jalmetor.togethertravel.fragment.ProductViewPagerFragment;
import com.jalmetor.togethertravel.fragment.SecondFragment;
import com.jalmetor.togethertravel.fragment.YueFragment;
import com.jalmetor.togethertravel.newfragment.HomeFragmentV4;
import com.jalmetor.togethertravel.service.UpdateService;
import com.jalmetor.togethertravel.util.RetroUtil;
import com.jalmetor.togethertravel.util.Utils;
import com.jalmetor.togethertravel.view.RedPocketDialog;
import com.tencent.android.tpush.XGIOperateCallback;
import com.tencent.android.tpush.XGPushManager;

import java.util.ArrayList;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NewHomeActivity extends BaseAppCompatActivity {
    @Bind(R.id.location_ll)
    LinearLayout locationLl;
    @Bind(R.id.service_img)
    ImageView serviceImg;
    @Bind(R.id.title)
    RelativeLayout title;
    @Bind(R.id.tab1_img)
    ImageView tab1Img;
    @Bind(R.id.tab1)
    LinearLayout tab1;
    @Bind(R.id.tab2_img)
    ImageView tab2Img;
    @Bind(R.id.tab2)
    LinearLayout tab2;
    @Bind(R.id.tab3_img)
    ImageView tab3Img;
    @Bind(R.id.tab3)
    LinearLayout tab3;
    @Bind(R.id.tab4_img)
    ImageView tab4Img;
    @Bind(R.id.tab4)
    LinearLayout tab4;
    @Bind(R.id.tab5_img)
    ImageView tab5Img;
    @Bind(R.id.tab5)
    LinearLayout tab5;
    @Bind(R.id.activity_new_home)
    RelativeLayout activityNewHome;
    @Bind(R.id.location_text)
    TextView locationText;
    @Bind(R.id.container)
    LinearLayout container;
    @Bind(R.id.convertsation_num)
    TextView convertsationNum;
    @Bind(R.id.mine_num)
    TextView mineNum;
    @Bind(R.id.blurView2)
    RealtimeBlurView blurView;
    @Bind(R.id.map_icon_img)
    ImageView mapIconImg;
    @Bind(R.id.custom_img)
    ImageView customImg;

    private long exitTime;//创建退出时间戳
    /**
     * Tab fragments in tab order, index 0 to 4 for tab1 to tab5. setTab shows the entry at its
     * index and hides the rest, and initView appends to it.
     */
    private ArrayList<Fragment> frlist = new ArrayList<>();
    public AMapLocationClient mLocationClient = null;
    public AMapLocationClientOption mLocationOption = null;
    public AMapLocationListener mLocationListener;
    /**
     * City, id and type found by the location callbacks. onActivityResult reads its own locals of
     * the same names, so a city picked by the user never changes these three fields.
     */
    private String city;
    private String cityid;
    private String citytype;
    /**
     * Created in onCreate; initGetRedPocket shows it when the server's flags match.
     */
    RedPocketDialog dialog;
    private String XGToken;
    /**
     * Registered in onCreate and unregistered in onDestroy. The two calls must stay paired,
     * because unregistering a receiver that was never registered throws IllegalArgumentException.
     */
    private ReceiveBoradCast receiveBoradCast;
    /**
     * Copied from Utils.getNotifyStataus in initView and on a MUTE event. When true,
     * ReceiveBoradCast skips the ringtone and vibration.
     */
    private boolean isNotify;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_home);
        // Must follow setContentView, since the views are looked up in the layout just set, and
        // must precede any code that reads a bound field.
        ButterKnife.bind(this);
        // Lays content out behind the status bar while keeping the insets stable when system bars
        // change.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        sendCrashLog();
        // Registering here and unregistering in onDestroy keeps onEvent active for the whole
        // activity lifetime.
        EventBus.getDefault().register(this);
        dialog=new RedPocketDialog(this,R.style.dialog);
        Context context = getApplicationContext();
        // Push registration is asynchronous. The token arrives in onSuccess, is kept in XGToken
        // and is posted to the server, but an empty string is posted instead whenever
        // Utils.getNotifyStataus returns true. A failed registration posts nothing.
        XGPushManager.registerPush(context,
                new XGIOperateCallback() {
                    @Override
                    public void onSuccess(Object data, int flag) {
                        Logger.d("信鸽注册成功，token：" + (String) data);
                        XGToken = (String) data;
                        String token="";
                        if(!Utils.getNotifyStataus(NewHomeActivity.this)){
                           token=XGToken;
                        }

                        API.SERVICE.postXGToken(Utils.getUserId(NewHomeActivity.this), Utils.getUserToken(NewHomeActivity.this), token)
                                .enqueue(new Callback<PostXGToken>() {
                                    @Override
                                    public void onResponse(Call<PostXGToken> call, Response<PostXGToken> response) {
                                        if (response.body() != null) {
                                            if (response.body().getResult().equals("1")) {
                                                Logger.d("信鸽token发送成功");
                                            }
                                        }
                                    }

                                    @Override
                                    public void onFailure(Call<PostXGToken> call, Throwable t) {
                                        dismissLoading();
                                        showToast(RetroUtil.getErrorMsg(t.getMessage()));
                                        Logger.d(t.getMessage());
                                    }
                                });
                    }

                    @Override
                    public void onFail(Object data, int errCode, String msg) {
                    }
                });
        // The tabs are not built here. initView runs only after the location callback settles a
        // city, so until then frlist is empty and setTab has no fragment to show.
        initLocation();
        registerBroadcast();
        // The badge counts are requested here and again in onResume, on account events and on each
        // broadcast.
        getMyMessageCount();
        checkUpdate();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the badges each time the activity resumes, so counts that changed while it was
        // in the background are shown.
        getMyMessageCount();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both registrations made in onCreate are undone here; leaving either in place would keep
        // this activity referenced after it is destroyed.
        EventBus.getDefault().unregister(this);
        unregisterReceiver(receiveBoradCast);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Replaces the request started in onCreate with one new one-shot request after state
        // restore, so only one fix calls initView.
        if (mLocationClient != null) {
            mLocationClient.onDestroy();
        }
        initLocation();
    }

    /**
     * Delivered on the main thread. REFRESHMINEINFO refreshes the badges and reruns the red-packet
     * and profile checks, and NEWUSER does the same without the red-packet check. MUTE only
     * re-reads the notify status. Other events are ignored, and since one event matches at most
     * one of these values, at most one branch runs.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        if (event == MessageEvent.REFRESHMINEINFO) {
            getMyMessageCount();
            initGetRedPocket();
            initGetExtraInfo();
        }
        if (event == MessageEvent.NEWUSER) {
            getMyMessageCount();
            initGetExtraInfo();
        }
        if(event==MessageEvent.MUTE){
            isNotify=Utils.getNotifyStataus(this);
        }
    }

    /**
     * 领取红包
     */
    private void initGetRedPocket() {
        API.SERVICE.getUserRedPacket(Utils.getUserId(this), Utils.getUserToken(this))
                .enqueue(new Callback<GetRedPacket>() {
                    @Override
                    public void onResponse(Call<GetRedPacket> call, Response<GetRedPacket> response) {
                        if (response.body() != null) {
                            if (response.body().getResult().equals("1")) {
                                // The dialog opens only when is_given is "100" and is_tel is "200"
                                // in a result "1" answer. Any other answer, a null body or a
                                // failure shows nothing.
                                if(response.body().getData().getIs_given().equals("100") && response.body().getData().getIs_tel().equals("200")){
                                    dialog.show();
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<GetRedPacket> call, Throwable t) {

                    }
                });
    }

    /**
     * Sends the user to RegisterSecondActivity when the first profile entry has an empty user
     * label, passing that entry's name, birthday, sex and avatar. A failure or any other answer
     * leaves the user on this screen.
     */
    private void initGetExtraInfo() {
        API.SERVICE.getUserExtraInfo(Utils.getUserId(this), Utils.getUserToken(this))
                .enqueue(new Callback<GetUserExtraInfoBean>() {
                    @Override
                    public void onResponse(Call<GetUserExtraInfoBean> call, Response<GetUserExtraInfoBean> response) {
                        if (response.body() != null) {
                            if (response.body().getResult().equals("1")) {
                                // Only the first element is read, so a result of "1" with an empty
                                // data list would throw IndexOutOfBoundsException here.
                                GetUserExtraInfoBean.DataBean bean = response.body().getData().get(0);
                                if(TextUtils.isEmpty(bean.getUser_label())){
                                    Intent intent=new Intent(NewHomeActivity.this,RegisterSecondActivity.class);
                                    intent.putExtra("name",bean.getUser_nickname());
                                    intent.putExtra("birthday", bean.getUser_birthday());
                                    intent.putExtra("sex", bean.getUser_sex());
                                    intent.putExtra("avatar",bean.getUser_image());
                                    startActivity(intent);
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<GetUserExtraInfoBean> call, Throwable t) {

                    }
                });
    }

    /**
     * Called from the location callbacks once a city is settled. It first removes any fragment
     * already in the container that frlist does not hold, such as ones the FragmentManager
     * restored after recreation. It then adds the five tab fragments in tab order within one
     * transaction.
     */
    private void initView() {
        isNotify=Utils.getNotifyStataus(this);
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction trans = fm.beginTransaction();
        for (Fragment f : fm.getFragments()) {
            if (f.getId() == R.id.container && !frlist.contains(f)) {
                trans.remove(f);
            }
        }

        HomeFragmentV4 homefragment = new HomeFragmentV4();
        frlist.add(homefragment);
        trans.add(R.id.container, homefragment);

        SecondFragment secondFragment = new SecondFragment();
        frlist.add(secondFragment);
        trans.add(R.id.container, secondFragment);

        YueFragment yueFragment = YueFragment.newInstance("");
        frlist.add(yueFragment);
        trans.add(R.id.container, yueFragment);

        ProductViewPagerFragment productframgent = new ProductViewPagerFragment();
        frlist.add(productframgent);
        trans.add(R.id.container, productframgent);

        NewMineFragment mineFragment = new NewMineFragment();
        frlist.add(mineFragment);
        // commitAllowingStateLoss lets the transaction run even after state has been saved, as can
        // happen when a network callback lands after onSaveInstanceState. The trade-off is that
        // these changes may be lost on restore.
        trans.add(R.id.container, mineFragment).commitAllowingStateLoss();

        // The home tab is shown first. The red-packet and profile checks wait until here so they
        // run after the tabs exist.
        setTab(0);
        initGetRedPocket();
        initGetExtraInfo();
    }

    /**
     * Single handler for all nine clickable views, chosen by view id. The city row opens
     * SelectCityActivity for a result, and the service icon opens the dialer with a fixed number
     * without placing the call. tab1 and the custom icon need no login. The map icon and tabs 2 to
     * 4 go ahead only when checkLogin() returns true, and tab5 only when checkLoginHome() does.
     */
    @OnClick({R.id.location_ll, R.id.service_img, R.id.tab1, R.id.tab2, R.id.tab3, R.id.tab4, R.id.tab5, R.id.map_icon_img,R.id.custom_img})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.location_ll:
                Intent intent = new Intent(this, SelectCityActivity.class);
                // Request code 200 is not checked on return, because onActivityResult branches on
                // resultCode alone.
                startActivityForResult(intent, 200);
                overridePendingTransition(R.anim.out_from_left, R.anim.in_from_right);
                break;
            case R.id.service_img:
                Intent intent1 = new Intent(Intent.ACTION_DIAL);
                Uri data = Uri.parse("tel:4000000000");
                intent1.setData(data);
                startActivity(intent1);
                break;
            case R.id.map_icon_img:
                if (checkLogin()) {
                    Intent mapIntent = new Intent(this, MyMapActivity.class);
                    startActivity(mapIntent);
                    overridePendingTransition(R.anim.out_from_left, R.anim.in_from_right);
                }
                break;
            case R.id.custom_img:
                Intent customintent = new Intent(this, CustomActivity.class);
                startActivity(customintent);
                overridePendingTransition(R.anim.out_from_left, R.anim.in_from_right);
                break;
            case R.id.tab1:
                setTab(0);
                break;
            case R.id.tab2:
                if (checkLogin()) {
                    setTab(1);
                }
                break;
            case R.id.tab3:
                if (checkLogin()) {
                    setTab(2);
                }
                break;
            case R.id.tab4:
                if (checkLogin()) {
                    setTab(3);
                }
                break;
            case R.id.tab5:
                if (checkLoginHome()) {
                    setTab(4);
                }
                break;
        }
    }

    /**
     * Shows frlist at index and hides every other fragment in one transaction, then sets the
     * header and tab icons. Tab 3 hides the city row and service icon; the other tabs show them.
     * The title bar is visible only for tabs 0 and 3. The map icon is shown on 0, hidden on 3 and
     * left as it was on 1, 2 and 4, so going from tab 3 to tab 1 keeps it hidden. The custom icon
     * appears only on tab 3.
     */
    private void setTab(int index) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction trans = fm.beginTransaction();
        for (int i = 0; i < frlist.size(); i++) {
            if (i == index) {
                trans.show(frlist.get(i));
            } else {
                trans.hide(frlist.get(i));
            }
        }
        trans.commitAllowingStateLoss();
        if (index == 3) {
            locationLl.setVisibility(View.GONE);
            serviceImg.setVisibility(View.GONE);
        } else {
            locationLl.setVisibility(View.VISIBLE);
            serviceImg.setVisibility(View.VISIBLE);
        }

        // An index outside 0 to 4 matches no case, so it hides every fragment and leaves the icons
        // and title as they were.
        switch (index) {
            case 0:
                tab1Img.setSelected(true);
                tab2Img.setSelected(false);
                tab3Img.setSelected(false);
                tab4Img.setSelected(false);
                tab5Img.setSelected(false);
                title.setVisibility(View.VISIBLE);
                mapIconImg.setVisibility(View.VISIBLE);
                customImg.setVisibility(View.GONE);
                break;
            case 1:
                tab1Img.setSelected(false);
                tab2Img.setSelected(true);
                tab3Img.setSelected(false);
                tab4Img.setSelected(false);
                tab5Img.setSelected(false);
                title.setVisibility(View.GONE);
                customImg.setVisibility(View.GONE);
                // Posted on every selection of this tab, so any REFRESHCON subscriber runs each
                // time it is shown.
                EventBus.getDefault().post(MessageEvent.REFRESHCON);
                break;
            case 2:
                tab1Img.setSelected(false);
                tab2Img.setSelected(false);
                tab3Img.setSelected(true);
                tab4Img.setSelected(false);
                tab5Img.setSelected(false);
                title.setVisibility(View.GONE);
                customImg.setVisibility(View.GONE);
                break;
            case 3:
                tab1Img.setSelected(false);
                tab2Img.setSelected(false);
                tab3Img.setSelected(false);
                tab4Img.setSelected(true);
                tab5Img.setSelected(false);
                title.setVisibility(View.VISIBLE);
                mapIconImg.setVisibility(View.GONE);
                customImg.setVisibility(View.VISIBLE);

                break;
            case 4:
                tab1Img.setSelected(false);
                tab2Img.setSelected(false);
                tab3Img.setSelected(false);
                tab4Img.setSelected(false);
                tab5Img.setSelected(true);
                title.setVisibility(View.GONE);
                customImg.setVisibility(View.GONE);
                break;
        }
    }


    /**
     * Replaces the listener and client on each call and starts one battery-saving fix. The
     * listener drives the city resolution: it reports the position, then asks the server for a
     * domestic city of that name with type "100". On an empty list it asks the abroad lookup, and
     * an empty or unsuccessful answer there, or a network failure of either call, falls back to
     * the fixed default city. Each path that settles a city writes YuebanBean's city fields, calls
     * initView and shows tab 0.
     */
    private void initLocation() {
        //初始化定位，只采用网络定位
        mLocationListener = new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                // Keeps the text before the first "市", so the city suffix is dropped before
                // lookup. A failed fix without a city returns without a lookup.
                if (aMapLocation.getErrorCode() != 0) {
                    return;
                }
                city = aMapLocation.getCity().split("市")[0];
                // The last fix is kept as strings in YuebanBean's fields, where other code can
                // read it.
                YuebanBean.lat = aMapLocation.getLatitude() + "";
                YuebanBean.lng = aMapLocation.getLongitude() + "";
                // The position is reported before the lookups and regardless of their outcome.
                updateLoginInfo(city, aMapLocation.getLatitude() + "", aMapLocation.getLongitude() + "");
                API.SERVICE.getChinaCityList(city, "100")
                        .enqueue(new Callback<ChinaCityListBean>() {
                            @Override
                            public void onResponse(Call<ChinaCityListBean> call, Response<ChinaCityListBean> response) {
                                if (response.body() != null) {
                                    if (response.body().getResult().equals("1")) {
                                        // This step goes on only for a non-null body with result
                                        // "1". A non-empty list means a domestic match; an empty
                                        // one moves to the abroad lookup.
                                        if (response.body().getData() != null && response.body().getData().size() > 0) {
                                            locationText.setText(city);
                                            // The first match is taken as the city, and type "100"
                                            // is stored with it.
                                            cityid = response.body().getData().get(0).getCity_id();
                                            citytype = "100";
                                            YuebanBean.cityId = cityid;
                                            YuebanBean.cityType = citytype;
                                            YuebanBean.cityName = city;
                                            // initView fills frlist before setTab and the cast of
                                            // frlist.get(0) that follow rely on it.
                                            initView();
                                            setTab(0);
                                            ((HomeFragmentV4)frlist.get(0)).initAd(cityid,"100");
                                        }else{
                                            API.SERVICE.getAboradList(city,"100").enqueue(new Callback<AboradCityListBean>() {
                                                @Override
                                                public void onResponse(Call<AboradCityListBean> call, Response<AboradCityListBean> response) {
                                                    // Only a non-null body reaches the city settling
                                                    // below.
                                                    if(response.body()!=null){

                                                        // An abroad match keeps the located name and marks
                                                        // it with type "200". An empty list or another
                                                        // result switches to the default city with id "1"
                                                        // and type "100", the same values useDefaultCity
                                                        // uses.
                                                        if(response.body().getResult().equals("1")){
                                                            if(response.body().getData()!=null && response.body().getData().size()>0){
                                                                Logger.d(JSON.toJSON(response.body()));
                                                                locationText.setText(city);
                                                                cityid=response.body().getData().get(0).getCity_id();
                                                                citytype="200";
                                                            }else{
                                                                city="大连";
                                                                cityid="1";
                                                                citytype="100";
                                                                locationText.setText(city);
                                                            }
                                                        }else{
                                                            city="大连";
                                                            cityid="1";
                                                            citytype="100";
                                                            locationText.setText(city);
                                                        }

                                                        // These writes and the tab build run for both the
                                                        // match and the default case.
                                                        YuebanBean.cityId = cityid;
                                                        YuebanBean.cityType = citytype;
                                                        YuebanBean.cityName = city;
                                                        initView();
                                                        setTab(0);
                                                        ((HomeFragmentV4)frlist.get(0)).initAd(cityid,"200");
                                                    }
                                                }

                                                @Override
                                                public void onFailure(Call<AboradCityListBean> call, Throwable t) {
                                                    showToast(RetroUtil.getErrorMsg(t.getMessage()));
                                                    useDefaultCity();
                                                }
                                            });
                                        }
                                    }
                                }
                            }

                            @Override
                            public void onFailure(Call<ChinaCityListBean> call, Throwable t) {
                                showToast(RetroUtil.getErrorMsg(t.getMessage()));
                                Logger.d(t.getMessage());
                                useDefaultCity();
                            }
                        });
            }
        };
        mLocationClient = new AMapLocationClient(getApplicationContext());
        // The listener must be set before startLocation, since the single fix is delivered only to
        // it.
        mLocationClient.setLocationListener(mLocationListener);
//初始化定位参数
        mLocationOption = new AMapLocationClientOption();
//设置定位模式为Hight_Accuracy高精度模式，Battery_Saving低功耗模式，Device_Sensors仅设备模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving);
//设置只定位一次
        mLocationOption.setOnceLocation(true);
//给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
//启动定位
        mLocationClient.startLocation();
    }

    /**
     * Without an answer from the city lookups the default city is taken, as for an empty one, so
     * the tabs are still built.
     */
    private void useDefaultCity() {
        city="大连";
        cityid="1";
        citytype="100";
        locationText.setText(city);
        YuebanBean.cityId = cityid;
        YuebanBean.cityType = citytype;
        YuebanBean.cityName = city;
        // Follows the same order as a successful lookup: the fields are written first, then
        // initView fills frlist, which setTab and initAd use.
        initView();
        setTab(0);
        ((HomeFragmentV4)frlist.get(0)).initAd(cityid,citytype);
    }

    /**
     * Public toggles for the blur overlay; onActivityResult also hides it for result code 666.
     */
    public void showBlurView() {
        blurView.setVisibility(View.VISIBLE);
    }

    public void hideBlurView() {
        blurView.setVisibility(View.GONE);
    }

    /**
     * Sends the installed version name. A non-empty url in a result "1" answer starts
     * UpdateService with that url as the "url" extra; an empty url, any other result or a failure
     * does nothing.
     */
    private void checkUpdate() {
        String number = Utils.getVersionName(this);
        API.SERVICE.checkUpdate(number)
                .enqueue(new Callback<UpdateBean>() {
                    @Override
                    public void onResponse(Call<UpdateBean> call, Response<UpdateBean> response) {
                        if (response.body() != null) {
                            if (response.body().getResult().equals("1")) {
                                String url = response.body().getData().getUrl();
                                if (!TextUtils.isEmpty(url)) {
                                    Intent intent = new Intent();
                                    intent.putExtra("url", url);
                                    intent.setClass(NewHomeActivity.this, UpdateService.class);
                                    startService(intent);
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<UpdateBean> call, Throwable t) {
                    }
                });
    }

    /**
     * Listens for the com.jalmetor.message action only, and the receiver stays registered until
     * onDestroy.
     */
    private void registerBroadcast() {
        receiveBoradCast = new ReceiveBoradCast();
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.jalmetor.message");
        registerReceiver(receiveBoradCast, filter);
    }

    /**
     * As an inner class it reads isNotify and calls the activity's methods directly. Each matching
     * broadcast plays the default notification sound and a short vibration unless isNotify is
     * true, then refreshes the badge counts either way.
     */
    public class ReceiveBoradCast extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if(!isNotify){
                Uri notification = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
                Ringtone r = RingtoneManager.getRingtone(getApplicationContext(), notification);
                r.play();
                Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
                long[] pattern = {100, 400};   // 停止 开启
                vibrator.vibrate(pattern, -1);//表示不重复
            }
            getMyMessageCount();
        }
    }

    /**
     * 信息总数
     */
    public void getMyMessageCount() {
        // Merges server counts with the local chat client's count. The conversation badge shows
        // conversations with unread messages plus friend_count, and the mine badge shows
        // message_count plus chuxing_count; a badge whose sum is 0 is hidden. For example, 2
        // unread conversations and a friend_count of "3" show "5". A count that is not a decimal
        // integer makes parseInt throw NumberFormatException in the callback.
        API.SERVICE.getMessageCount(Utils.getUserId(this), Utils.getUserToken(this))
                .enqueue(new Callback<MessageCountBean>() {
                    @Override
                    public void onResponse(Call<MessageCountBean> call, Response<MessageCountBean> response) {
                        if (response.body() != null) {
                            if (response.body().getResult().equals("1")) {
                                // Read inside the callback, so the local unread figure is taken
                                // when the server answers, not when the request is sent.
                                int c1 = getUnreadNum();
                                int c2 = Integer.parseInt(response.body().getData().getFriend_count());


                                int chuxingnum = Integer.parseInt(response.body().getData().getChuxing_count());
                                int messNum =Integer.parseInt(response.body().getData().getMessage_count());
                                int num1=c1 + c2;
                                if (num1 == 0) {
                                    convertsationNum.setVisibility(View.GONE);
                                } else {
                                    convertsationNum.setVisibility(View.VISIBLE);
                                    convertsationNum.setText((c1 + c2) + "");
                                }
                                if(messNum+chuxingnum==0){
                                    mineNum.setVisibility(View.GONE);
                                }else {
                                    mineNum.setVisibility(View.VISIBLE);
                                    mineNum.setText((messNum+chuxingnum)+"");
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<MessageCountBean> call, Throwable t) {

                    }
                });
    }

    /**
     * 获取有未读消息的会话数
     */
    public int getUnreadNum() {
        // Counts conversations, not messages: three unread messages in one conversation add 1.
        int num = 0;
        Map<String, EMConversation> conversations = EMClient.getInstance()
                .chatManager().getAllConversations();

        // Iteration holds the map's own lock, so code that locks it the same way cannot change it
        // mid-loop.
        synchronized (conversations) {
            for (EMConversation e : conversations.values()) {
                if (e.getUnreadMsgCount() > 0) {
                    num++;
                }
            }
        }
        return num;
    }

    /**
     * 上传登录信息
     */
    public void updateLoginInfo(String city, String lat, String lng) {
        // Whole seconds since the epoch, truncated; for example, 12,345 ms gives "12".
        long time = System.currentTimeMillis() / 1000;
        String timem = String.valueOf(time);
        Logger.d(Utils.getUserId(this) + " " + city + " " + lat + " " + lng + " " + timem + " " + Build.MODEL);
        // The device model is sent with a fixed prefix. Both the response and any failure are
        // ignored, so this call never changes the screen.
        API.SERVICE.postLoginInfo(Utils.getUserId(this), Utils.getUserToken(this), city, lat, lng, timem + "", "安卓" + Build.MODEL)
                .enqueue(new Callback<BaseBean>() {
                    @Override
                    public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {

                    }

                    @Override
                    public void onFailure(Call<BaseBean> call, Throwable t) {

                    }
                });
    }

    @Override
    public void onBackPressed() {
        // Two presses within 2000 ms are needed to finish. exitTime starts at 0, so the first
        // press always shows the hint and stores its time. A press 1,500 ms later finishes; one
        // 2,500 ms later shows the hint again and restarts the window.
        if (System.currentTimeMillis() - exitTime > 2000) {
            Toast.makeText(NewHomeActivity.this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
            exitTime = System.currentTimeMillis();
        } else {
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Branches on resultCode only, and each code is tested in turn. Code 200 expects non-null
        // data carrying cityname, cityid and citytype. It updates YuebanBean and the label, but
        // leaves this activity's own city fields untouched because the names here are locals.
        if (resultCode == 200) {
            String cityname = data.getStringExtra("cityname");
            String cityid = data.getStringExtra("cityid");
            String citytype = data.getStringExtra("citytype");
            YuebanBean.cityName = cityname;
            YuebanBean.cityId = cityid;
            YuebanBean.cityType = citytype;
            locationText.setText(cityname);
            // Posted after YuebanBean is updated, so any subscriber that reads it sees the new
            // city.
            EventBus.getDefault().post(MessageEvent.CHANGECITY);
        }
//        设置blurview不显示
        if (resultCode == 666) {
            blurView.setVisibility(View.GONE);
        }
//        跳转主页
        if (resultCode == 999) {
            setTab(0);
        }
    }

    /**
     * Uploads a stored crash log, once per onCreate. Any response, including an error status with
     * no body, clears the saved log, while a network failure keeps it so the next onCreate sends
     * it again. An empty log sends nothing.
     */
    private void sendCrashLog() {
        String errorLog = Utils.getCrashLog(this);
        Logger.d(errorLog);
        if (!TextUtils.isEmpty(errorLog)) {
            API.CRASHSERVICE.postData("updateData", errorLog)
                    .enqueue(new Callback<CrashBean>() {
                        @Override
                        public void onResponse(Call<CrashBean> call, Response<CrashBean> response) {
                            Logger.d("success");
                            if (response.body() != null) {
                                Logger.d(response.body().getMessage());
                            }
                            Utils.saveCrashLog(NewHomeActivity.this, "");
                        }

                        @Override
                        public void onFailure(Call<CrashBean> call, Throwable t) {
                            Logger.d(t.getMessage());
                        }
                    });
        }
    }
}
