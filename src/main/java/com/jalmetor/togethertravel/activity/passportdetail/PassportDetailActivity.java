/*
 * Shows one visa product and lets the user favorite, share, call, chat or go on to order it.
 * onCreate reads the intent extras, registers the activity on the EventBus, starts the
 * scroll-driven title fade and then sends the detail request. When the request succeeds, the
 * callback fills the labels, the image pager, the web view and five requirement rows, and stores
 * the response in data, which the buy and row handlers read later. A PAYDONE event closes the
 * screen. Sharing is started for a result, and the blur overlay stays visible until the share
 * screen returns.
 */
package com.jalmetor.togethertravel.activity.passportdetail;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.view.ViewTreeObserver;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.belvetec.interestingtitlebar.CustomTitleBar;
import cn.belvetec.interestingtitlebar.utils.ViewUtils;

import com.github.mmin18.widget.RealtimeBlurView;
import com.orhanobut.logger.Logger;
import com.jalmetor.togethertravel.R;
import com.jalmetor.togethertravel.activity.BaseActivity;
import com.jalmetor.togethertravel.activity.ease.ChatActivity;
import com.jalmetor.togethertravel.activity.home.ShareActivity;
import com.jalmetor.togethertravel.api.API;
import com.jalmetor.togethertravel.entity.ConfirmProductBean;
import com.jalmetor.togethertravel.entity.MessageEvent;
import com.jalmetor.togethertravel.entity.PassportDetailBean;
import com.jalmetor.togethertravel.util.CustomDetailViewPagerUtil;
import com.jalmetor.togethertravel.util.RetroUtil;
import com.jalmetor.togethertravel.util.Utils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Detail screen for one visa product, loaded by the id passed in the "productid" extra. Most click
 * handlers read the fetched data, so they do nothing until the detail request has succeeded.
 */
public class PassportDetailActivity extends BaseActivity {


    /**
     * Shows the product images. It is only filled, through initAds, when the response contains an
     * image list.
     */
    @Bind(R.id.viewpager)
    ViewPager viewpager;
    @Bind(R.id.ly_dots)
    LinearLayout lyDots;
    @Bind(R.id.num)
    TextView num;
    @Bind(R.id.name)
    TextView name;
    @Bind(R.id.price_notice)
    TextView priceNotice;
    @Bind(R.id.price)
    TextView price;
    @Bind(R.id.rl_adroot)
    RelativeLayout rlAdroot;
    @Bind(R.id.passporttype)
    TextView passporttype;
    @Bind(R.id.needreview)
    TextView needreview;
    @Bind(R.id.duration)
    TextView duration;
    @Bind(R.id.indate)
    TextView indate;
    @Bind(R.id.idleDays)
    TextView idleDays;
    @Bind(R.id.domain)
    TextView domain;
    @Bind(R.id.cost)
    TextView cost;
    /**
     * Loads the page at the visa_information address, and links tapped inside it keep loading in
     * this same view.
     */
    @Bind(R.id.webview)
    WebView webview;

    /**
     * Its scroll position drives both the title bar's transparency and the alpha of text.
     */
    @Bind(R.id.scrollview)
    ScrollView scrollview;

    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.title)
    CustomTitleBar title;
    @Bind(R.id.service)
    TextView service;
    @Bind(R.id.phone)
    TextView phone;
    /**
     * Its selected state shows whether the product is favorited. It is set from is_collect after
     * loading and is passed to API.postFav when favll is tapped.
     */
    @Bind(R.id.fav)
    ImageView fav;
    @Bind(R.id.favll)
    LinearLayout favll;
    @Bind(R.id.buy)
    Button buy;
    /**
     * Fades in as the page scrolls: fully transparent at the top and fully opaque past 300 pixels.
     */
    @Bind(R.id.text)
    TextView text;
    @Bind(R.id.rl1)
    RelativeLayout rl1;
    @Bind(R.id.rl2)
    RelativeLayout rl2;
    @Bind(R.id.rl3)
    RelativeLayout rl3;
    @Bind(R.id.rl4)
    RelativeLayout rl4;
    @Bind(R.id.rl5)
    RelativeLayout rl5;

    /**
     * kind1 to kind5 show the names of the first five entries of visa_needs_list, in order.
     */
    @Bind(R.id.kind1)
    TextView kind1;
    @Bind(R.id.kind2)
    TextView kind2;
    @Bind(R.id.kind3)
    TextView kind3;
    @Bind(R.id.kind4)
    TextView kind4;
    @Bind(R.id.kind5)
    TextView kind5;
    @Bind(R.id.share)
    ImageView share;
    /**
     * Made visible when the share screen opens and hidden again in onActivityResult for request
     * code 666.
     */
    @Bind(R.id.blurView)
    RealtimeBlurView blurView;
    /**
     * Stays null until the detail request returns result "1". Until then, the buy and rl1..rl5
     * handlers do nothing.
     */
    private PassportDetailBean.DataBean data;

    /**
     * Created once for each successful response that carries an image list.
     */
    private CustomDetailViewPagerUtil viewPagerUtil;

    /**
     * Image URLs from the response. They feed the pager, the first one becomes the share picture,
     * and the whole list goes to the order screen as "ad".
     */
    private ArrayList<String> urls = new ArrayList<>();
    /**
     * Read from the "productid" extra. It is sent with the detail request, the favorite call, the
     * share screen and the order screen.
     */
    private String productid;
    private ConfirmProductBean cdata;
    /**
     * Read from the "name" extra. It is shown before the response arrives and is reused as the
     * share title and the order product name.
     */
    private String productName;

    /**
     * Only forwarded to the order screen.
     */
    private String destination;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.passportdetail_activity);
        // Must follow setContentView, because each binding is required and throws if its view is
        // not yet in the layout.
        ButterKnife.bind(this);
        destination = getIntent().getStringExtra("destination");
        // Paired with unregister in onDestroy, so the bus drops this activity when it is
        // destroyed.
        EventBus.getDefault().register(this);
        productName = getIntent().getStringExtra("name");
        destination = getIntent().getStringExtra("destination");
        productid = getIntent().getStringExtra("productid");
        // initView runs after the extras are read, because it puts productName into the name view.
        // initData then starts the request that fills in the rest.
        initView();
        initData();

    }


    /**
     * Delivered on the main thread, so finish() is called there. The event is compared by
     * reference with the PAYDONE constant; any other event is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        if (event == MessageEvent.PAYDONE) {
            finish();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Without this, the bus would keep a reference to the destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Builds the pager helper from the pager, the dots container and the URL list, then calls
     * initVps to set up the pages.
     */
    private void initAds(List<String> urls) {
        viewPagerUtil = new CustomDetailViewPagerUtil(this,
                viewpager,
                lyDots,
                6,
                4,
                urls);
        viewPagerUtil.initVps();
    }

    private void initView() {
        //region  初始化配置titlebar
        ViewUtils.init(this);
        title.setFocusable(true);
        title.setFocusableInTouchMode(true);
        title.requestFocus();
        title.setTransparentEnabled(true, 100, 300);
        // Applies the at-the-top state before any scroll event fires, so the bar starts out right.
        title.onScroll(0);
        // Runs on every scroll change of the scroll view. It passes the offset to the title bar
        // and maps it to the alpha of text.
        scrollview.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                title.onScroll(scrollview.getScrollY());
                // An offset of zero or less, for example when overscrolling past the top, keeps
                // text fully transparent.
                if (scrollview.getScrollY() <= 0) {
                    text.setAlpha(0);
                }
                if (scrollview.getScrollY() > 0 && scrollview.getScrollY() <= 300) {
                    // Alpha grows linearly over the first 300 pixels: at scrollY 150 it is 150 /
                    // 300.0 = 0.5. The double cast matters, because integer division would give 0
                    // for every offset below 300.
                    double a = (scrollview.getScrollY() / (double) 300);
                    text.setAlpha((float) a);
                }

                if (scrollview.getScrollY() > 300) {
                    text.setAlpha(1);
                }
            }
        });
        name.setText(productName);
        //endregion
    }

    /**
     * The request runs asynchronously. Retrofit on Android delivers onResponse and onFailure on
     * the main thread, which is why the callback can touch views directly.
     */
    private void initData() {
        Call<PassportDetailBean> call = API.SERVICE.getPassportDetail(Utils.getUserId(this), Utils.getUserToken(this), productid);
        call.enqueue(new Callback<PassportDetailBean>() {
            @Override
            public void onResponse(Call<PassportDetailBean> call, Response<PassportDetailBean> response) {
                // A null body, which Retrofit gives for unsuccessful HTTP status codes, leaves the
                // screen unchanged and data stays null.
                if (response.body() != null) {
                    if (response.body().getResult().equals("1")) {
                        data = response.body().getData();
                        // Without an image list, initAds is not called and the pager stays empty.
                        if (data.getVisa_images() != null) {
                            for (PassportDetailBean.DataBean.VisaImagesBean img : data.getVisa_images()) {
                                urls.add(img.getImage());
                            }
                            initAds(urls);
                        }
                        // Only the value "2" marks the icon as selected; any other value clears
                        // it.
                        if (data.getIs_collect().equals("2")) {
                            fav.setSelected(true);
                        } else {
                            fav.setSelected(false);
                        }
                        num.setText("产品编号:" + data.getVisa_num());
                        passporttype.setText(data.getVisa_type());
                        needreview.setText(data.getIs_interview());
                        duration.setText(data.getHandle_time());
                        indate.setText(data.getExpiry_date());
                        idleDays.setText(data.getStop_date());
                        domain.setText(data.getNeed_area());
                        cost.setText(data.getPrice_include());
                        price.setText(data.getVisa_price());
                        // The WebViewClient is set right after the first load. From then on,
                        // tapped links load inside the same view, and returning true tells the
                        // WebView that the URL has already been handled.
                        webview.loadUrl(data.getVisa_information());
                        webview.setWebViewClient(new WebViewClient() {
                            @Override
                            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                                view.loadUrl(url);
                                return true;
                            }
                        });

                        // Fills the labels from entries 0 to 4. These are the same indexes that
                        // rl1 to rl5 use to pick a url.
                        kind1.setText(data.getVisa_needs_list().get(0).getName());
                        kind2.setText(data.getVisa_needs_list().get(1).getName());
                        kind3.setText(data.getVisa_needs_list().get(2).getName());
                        kind4.setText(data.getVisa_needs_list().get(3).getName());
                        kind5.setText(data.getVisa_needs_list().get(4).getName());
                    } else {
                        // Any result other than "1" shows the server's message, and data stays
                        // null, so the buy and row handlers stay idle.
                        showToast(response.body().getMsg());
                    }
                }
            }

            @Override
            public void onFailure(Call<PassportDetailBean> call, Throwable t) {
                dismissLoading();
                showToast(RetroUtil.getErrorMsg(t.getMessage()));
                Logger.d(t.getMessage());
            }
        });
    }

    /**
     * One handler serves every clickable view and branches on the id. The binder wraps each
     * listener with debouncing, so rapid repeat taps are dropped before they get here.
     */
    @OnClick({R.id.back, R.id.share, R.id.favll, R.id.phone, R.id.service, R.id.buy, R.id.rl1, R.id.rl2, R.id.rl3, R.id.rl4, R.id.rl5})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            case R.id.share:
                // The blur is shown before the share screen starts, and is cleared when that
                // screen returns with request code 666.
                blurView.setVisibility(View.VISIBLE);
                Intent intent1 = new Intent(this, ShareActivity.class);
                intent1.putExtra("title", productName);
                // Takes the first product image as the share picture, or none while no image has
                // been loaded.
                intent1.putExtra("picurl", urls.isEmpty() ? null : urls.get(0));
                intent1.putExtra("type", "3");
                intent1.putExtra("pid", productid + "");
                // 666 must match the check in onActivityResult, or the blur would stay visible.
                startActivityForResult(intent1, 666);
                break;
            case R.id.favll:
                // The favorite call is only made when checkLogin returns true.
                if (checkLogin()) {
                    API.postFav(this, fav, "3", productid);
                }
                break;
            case R.id.phone: {
                // ACTION_DIAL opens the dialer with the number filled in. It does not place the
                // call, so no call permission is needed.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                // This local data shadows the field of the same name; the braces around the case
                // limit it to this block.
                Uri data = Uri.parse("tel:" + "4000000000");
                intent.setData(data);
                startActivity(intent);
                break;
            }
            case R.id.service:
                if (checkLogin()) {
                    // Opens a chat with the fixed user id "servicedesk" and chatType 1, but only
                    // when checkLogin passes.
                    Intent intent2 = new Intent(this, ChatActivity.class);
                    intent2.putExtra("userId", "servicedesk");
                    intent2.putExtra("chatType", 1);
                    startActivity(intent2);
                    this.overridePendingTransition(R.anim.out_from_left, R.anim.in_from_right);
                }
                break;
            case R.id.buy:
                // Both a logged-in user and a loaded response are needed; before the response
                // arrives, data is null and the tap does nothing.
                if (checkLogin() && data != null) {
                    Intent intent3 = new Intent(this, PassportOrderActivity.class);
                    intent3.putExtra("ad", urls);
                    intent3.putExtra("productid", productid);
                    intent3.putExtra("price", data.getVisa_price() + "");
                    intent3.putExtra("destination", destination);
                    intent3.putExtra("productname", productName);
                    // The extra key is spelled "prodctunm", and the order screen must read that
                    // exact key.
                    intent3.putExtra("prodctunm", data.getVisa_num());
                    startActivity(intent3);
                    this.overridePendingTransition(R.anim.out_from_left, R.anim.in_from_right);
                }
                break;

            case R.id.rl1:
                // The null check covers a missing list but not a list shorter than the index used,
                // and data itself is checked as well.
                if (data != null && data.getVisa_needs_list() != null) {
                    Intent intent1w = new Intent(this, WebViewActivity.class);
                    intent1w.putExtra("url", data.getVisa_needs_list().get(0).getUrl());
                    startActivity(intent1w);
                    this.overridePendingTransition(R.anim.out_from_left, R.anim.in_from_right);
                }
                break;
            // Same as rl1, but it opens entry 1, which kind2 labels.
            case R.id.rl2:
                if (data != null && data.getVisa_needs_list() != null) {
                    Intent intent2w = new Intent(this, WebViewActivity.class);
                    intent2w.putExtra("url", data.getVisa_needs_list().get(1).getUrl());
                    startActivity(intent2w);
                    this.overridePendingTransition(R.anim.out_from_left, R.anim.in_from_right);
                }
                break;
            // Opens entry 2, matching the label in kind3.
            case R.id.rl3:
                if (data != null && data.getVisa_needs_list() != null) {
                    Intent intent3w = new Intent(this, WebViewActivity.class);
                    intent3w.putExtra("url", data.getVisa_needs_list().get(2).getUrl());
                    startActivity(intent3w);
                    this.overridePendingTransition(R.anim.out_from_left, R.anim.in_from_right);
                }
                break;
            // Opens entry 3, matching the label in kind4.
            case R.id.rl4:
                if (data != null && data.getVisa_needs_list() != null) {
                    Intent intent4w = new Intent(this, WebViewActivity.class);
                    intent4w.putExtra("url", data.getVisa_needs_list().get(3).getUrl());
                    startActivity(intent4w);
                    this.overridePendingTransition(R.anim.out_from_left, R.anim.in_from_right);
                }
                break;
            // Opens entry 4, matching the label in kind5.
            case R.id.rl5:
                if (data != null && data.getVisa_needs_list() != null) {
                    Intent intent5w = new Intent(this, WebViewActivity.class);
                    intent5w.putExtra("url", data.getVisa_needs_list().get(4).getUrl());
                    startActivity(intent5w);
                    this.overridePendingTransition(R.anim.out_from_left, R.anim.in_from_right);
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // returning from the share screen
        if (requestCode==666){
            blurView.setVisibility(View.INVISIBLE);
        }
    }
}
