/*
 * Shows the detail page for one product, whose id, name and destination come from the launching
 * intent. onCreate binds the views, sets up a title that fades with scrolling, then requests the
 * details from the server. A result of "1" fills data, which then drives the image pager, the
 * texts, the favourite state, the first web tab and two rows of user avatars. All bound clicks
 * arrive in onClick, where handlers that need data return early until it has loaded. A PAYDONE
 * event on the bus closes the page.
 */
package com.jalmetor.togethertravel.activity.customdetail;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import androidx.viewpager.widget.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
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
import com.jalmetor.togethertravel.activity.NoticeActivivty;
import com.jalmetor.togethertravel.activity.ease.ChatActivity;
import com.jalmetor.togethertravel.activity.home.ShareActivity;
import com.jalmetor.togethertravel.activity.travelcircle.PresonalHomeActivity;
import com.jalmetor.togethertravel.api.API;
import com.jalmetor.togethertravel.entity.ConfirmProductBean;
import com.jalmetor.togethertravel.entity.CustomDetailBean;
import com.jalmetor.togethertravel.entity.GetGroupId;
import com.jalmetor.togethertravel.entity.MessageEvent;
import com.jalmetor.togethertravel.util.ActivityManager;
import com.jalmetor.togethertravel.util.CustomDetailViewPagerUtil;
import com.jalmetor.togethertravel.util.RetroUtil;
import com.jalmetor.togethertravel.util.Utils;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CustomDetailActivity extends BaseActivity {

    @Bind(R.id.viewpager)
    ViewPager viewpager;
    @Bind(R.id.ly_dots)
    LinearLayout lyDots;
    @Bind(R.id.rl_adroot)
    RelativeLayout rlAdroot;
    @Bind(R.id.title)
    CustomTitleBar title;
    @Bind(R.id.scrollview)
    ScrollView scrollview;
    @Bind(R.id.num)
    TextView num;
    @Bind(R.id.name)
    TextView name;
    @Bind(R.id.price_notice)
    TextView priceNotice;
    @Bind(R.id.price)
    TextView price;
    @Bind(R.id.intro)
    TextView intro;
    @Bind(R.id.join)
    TextView join;
    @Bind(R.id.partnerll)
    LinearLayout partnerll;
    @Bind(R.id.partnermore)
    ImageView partnermore;
    @Bind(R.id.foucsll)
    LinearLayout foucsll;
    @Bind(R.id.pfoucsmore)
    ImageView pfoucsmore;
    @Bind(R.id.tab1text)
    TextView tab1text;
    @Bind(R.id.tab1line)
    View tab1line;
    @Bind(R.id.tab1)
    LinearLayout tab1;
    @Bind(R.id.tab2text)
    TextView tab2text;
    @Bind(R.id.tab2line)
    View tab2line;
    @Bind(R.id.tab2)
    LinearLayout tab2;
    @Bind(R.id.tab3text)
    TextView tab3text;
    @Bind(R.id.tab3line)
    View tab3line;
    @Bind(R.id.tab3)
    LinearLayout tab3;
    @Bind(R.id.tab4text)
    TextView tab4text;
    @Bind(R.id.tab4line)
    View tab4line;
    @Bind(R.id.tab4)
    LinearLayout tab4;
    @Bind(R.id.webview)
    WebView webview;
    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.share)
    ImageView share;
    @Bind(R.id.service)
    TextView service;
    @Bind(R.id.phone)
    TextView phone;
    @Bind(R.id.fav)
    ImageView fav;
    @Bind(R.id.favll)
    LinearLayout favll;
    @Bind(R.id.buy)
    Button buy;
    @Bind(R.id.text)
    TextView text;

    /**
     * All three are read from intent extras in onCreate and are null if the caller left an extra
     * out. productName, not any name from the response, is the one shown and passed on.
     */
    private String productName, destination, productid;

    /**
     * Created only when a loaded response includes an image list, and stays null otherwise.
     */
    private CustomDetailViewPagerUtil viewPagerUtil;

    /**
     * Null until initData gets a result of "1". Handlers that read it (fav, price notice, lists,
     * buy, tabs) do nothing until the load has finished.
     */
    private CustomDetailBean.DataBean data;

    /**
     * Highest avatar index each row shows, set by calculateAvatarNum after a successful load. Both
     * rows break once i exceeds it, so up to avatarnum + 1 avatars appear, and none when it is
     * negative.
     */
    private int avatarnum;

    @Bind(R.id.viewpagerview)
    View viewpagerview;
    @Bind(R.id.blurView)
    RealtimeBlurView blurView;

    /**
     * Starts empty and is replaced, not appended to, by each load that carries images. Share and
     * buy read whatever list is current.
     */
    private ArrayList<String> urls = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before ButterKnife.bind, because every binder lookup is
        // required and fails when its id is missing.
        setContentView(R.layout.custom_detail_activity);
        ButterKnife.bind(this);
        ActivityManager.addActivity(this);
        productName = getIntent().getStringExtra("name");
        destination = getIntent().getStringExtra("destination");
        productid = getIntent().getStringExtra("productid");
        // Registered before the request starts and unregistered in onDestroy, so the PAYDONE
        // handler can fire at any point in the page's life.
        EventBus.getDefault().register(this);
        initView();
        initData();
    }

    /**
     * EventBus delivers this on the main thread. Any other event value is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        if (event == MessageEvent.PAYDONE) {
            this.finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void initView() {
        ViewUtils.init(this);
        title.setFocusable(true);
        title.setFocusableInTouchMode(true);
        title.requestFocus();
        title.setTransparentEnabled(true, 100, 300);
        // Puts the title bar in its state for scroll offset 0 before any scroll event has arrived.
        // The next line gives text the matching alpha of 0.
        title.onScroll(0);
        text.setAlpha(0);
        // The listener runs on every scroll change. It passes the offset to the title bar and sets
        // text's alpha linearly over the first 300 px: 0 at or below 0, then scrollY / 300 (150 px
        // gives 0.5), then 1 past 300.
        scrollview.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                title.onScroll(scrollview.getScrollY());
                if (scrollview.getScrollY() <= 0)
                    text.setAlpha(0);
                if (scrollview.getScrollY() > 0 && scrollview.getScrollY() <= 300) {
                    // Both operands are cast to double. Integer division would give 0 for every
                    // offset from 1 to 299, so the fade would jump straight from 0 to 1.
                    double a = (double) scrollview.getScrollY() / (double) 300;
                    text.setAlpha((float) a);
                }
                if (scrollview.getScrollY() > 300)
                    text.setAlpha(1);
            }
        });
    }

    private void initData() {
        // dismissLoading is called in both callbacks, so the indicator goes away on success, on an
        // error result and on a failed call alike.
        showLoading();
        API.SERVICE.getCustomDetail(Utils.getUserId(this), Utils.getUserToken(this), productid).enqueue(new Callback<CustomDetailBean>() {
            @Override
            public void onResponse(Call<CustomDetailBean> call, Response<CustomDetailBean> response) {
                dismissLoading();
                // A null body, such as Retrofit gives for a non-2xx response, is passed over with
                // no message, leaving data null and the page unfilled.
                if (response.body() != null) {
                    // Result "3" sends the user to login, "1" fills the page, and any other result
                    // shows the server's message.
                    if (response.body().getResult().equals("3")) {
                        Utils.showLogin(CustomDetailActivity.this);
                    } else if (response.body().getResult().equals("1")) {
                        data = response.body().getData();
                        // The pager is built only when the image list is present. Without one,
                        // urls keeps its earlier contents and no pager is created.
                        if (data.getCustom_images() != null) {
                            urls = new ArrayList<>();
                            for (CustomDetailBean.DataBean.CustomImagesBean image : data.getCustom_images()) {
                                urls.add(image.getImage());
                            }
                            initAds(urls);
                        }
                        name.setText(productName);
                        num.setText("产品编码:" + data.getCustom_num());
                        price.setText(data.getCustom_price());
                        intro.setText(data.getCustom_introduction());
                        // is_collect "2" selects fav and any other value clears it. onClick later
                        // reads this selected state to decide whether a favll tap adds or removes
                        // the current user.
                        if (data.getIs_collect().equals("2"))
                            fav.setSelected(true);
                        else
                            fav.setSelected(false);
                        // Opens the first tab's page now that data is set. showWebView does
                        // nothing while data is null.
                        showWebView(1);
                        avatarnum = calculateAvatarNum();
                        // The row is cleared first, so a repeated load replaces the avatars
                        // instead of adding a second set.
                        partnerll.removeAllViews();
                        for (int i = 0; i < data.getCustom_member_list().size(); i++) {
                            // Breaking only when i exceeds avatarnum keeps indexes 0 through
                            // avatarnum. With avatarnum 5, at most 6 members are shown.
                            if (i > avatarnum)
                                break;
                            // pdata is final so the click listener below captures this one member
                            // rather than the loop variable.
                            final CustomDetailBean.DataBean.CustomMemberListBean pdata = data.getCustom_member_list().get(i);
                            View partnerview = LayoutInflater.from(CustomDetailActivity.this).inflate(R.layout.round_avatar, null);
                            ImageView partnerAvatar = (ImageView) partnerview.findViewById(R.id.avatar);
                            partnerAvatar.setTag(pdata);
                            partnerAvatar.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    Intent intent = new Intent(CustomDetailActivity.this, PresonalHomeActivity.class);
                                    intent.putExtra("id", pdata.getMember_user_id());
                                    // Concatenating with an empty string puts is_fried into the
                                    // intent as a String, whatever its declared type.
                                    intent.putExtra("isfriend", "" + pdata.getIs_fried());
                                    startActivity(intent);
                                    overridePendingTransition(R.anim.out_from_left, R.anim.in_from_right);
                                }
                            });
                            // An empty or null avatar URL skips Picasso, so the view keeps
                            // whatever image the round_avatar layout gives it.
                            if (!TextUtils.isEmpty(pdata.getMember_user_avatar()))
                                Picasso.with(CustomDetailActivity.this).load(pdata.getMember_user_avatar()).into(partnerAvatar);
                            partnerll.addView(partnerview);
                        }
                        // Builds the second avatar row. It must come after avatarnum is set,
                        // because that method reads avatarnum for its limit.
                        initFousAvatar();
                    } else
                        showToast(response.body().getMsg());
                }
            }

            @Override
            public void onFailure(Call<CustomDetailBean> call, Throwable t) {
                dismissLoading();
                // Network or conversion failures land here. RetroUtil turns the exception message
                // into the text shown to the user.
                showToast(RetroUtil.getErrorMsg(t.getMessage()));
            }
        });
    }

    private void initAds(ArrayList<String> urls) {
        // A new helper is created on each load that has images, replacing any earlier one. It gets
        // the pager, the dot container and the current URL list.
        viewPagerUtil = new CustomDetailViewPagerUtil(this, viewpager, lyDots, 6, 4, urls);
        viewPagerUtil.initVps();
    }

    /**
     * Rebuilds the like-list avatar row from data with the same avatarnum limit and click handling
     * as the member row. It is also called after each favll edit, so the row reflects local
     * changes at once.
     */
    private void initFousAvatar() {
        foucsll.removeAllViews();
        for (int i = 0; i < data.getCustom_like_list().size(); i++) {
            if (i > avatarnum)
                break;
            final CustomDetailBean.DataBean.CustomLikeListBean fdata = data.getCustom_like_list().get(i);
            View foucsview = LayoutInflater.from(this).inflate(R.layout.round_avatar, null);
            ImageView partnerAvatar = (ImageView) foucsview.findViewById(R.id.avatar);
            partnerAvatar.setTag(fdata);
            partnerAvatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(CustomDetailActivity.this, PresonalHomeActivity.class);
                    intent.putExtra("id", fdata.getLike_user_id());
                    intent.putExtra("isfriend", "" + fdata.getIs_fried());
                    startActivity(intent);
                    overridePendingTransition(R.anim.out_from_left, R.anim.in_from_right);
                }
            });
            if (!TextUtils.isEmpty(fdata.getLike_user_avatar()))
                Picasso.with(this).load(fdata.getLike_user_avatar()).into(partnerAvatar);
            foucsll.addView(foucsview);
        }
    }

    /**
     * Loads the page for tab index 1 to 4, marks that tab's label selected and shows its
     * underline, and hides the other three underlines. Any other index changes nothing.
     */
    private void showWebView(int index) {
        if (data == null) {
            return;
        }
        switch (index) {
            case 1:
                webview.loadUrl(data.getTravel_programme());
                // Returning true after view.loadUrl keeps links followed inside the page in this
                // WebView instead of handing them to another app. Each case installs the same
                // client.
                webview.setWebViewClient(new WebViewClient(){
                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, String url) {
                        view.loadUrl(url);
                        return true;
                    }
                });
                tab1text.setSelected(true);
                tab1line.setVisibility(View.VISIBLE);
                tab2text.setSelected(false);
                tab2line.setVisibility(View.INVISIBLE);
                tab3text.setSelected(false);
                tab3line.setVisibility(View.INVISIBLE);
                tab4text.setSelected(false);
                tab4line.setVisibility(View.INVISIBLE);
                break;
            case 2:
                webview.loadUrl(data.getProduct_character());
                webview.setWebViewClient(new WebViewClient(){
                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, String url) {
                        view.loadUrl(url);
                        return true;
                    }
                });
                tab1text.setSelected(false);
                tab1line.setVisibility(View.INVISIBLE);
                tab2text.setSelected(true);
                tab2line.setVisibility(View.VISIBLE);
                tab3text.setSelected(false);
                tab3line.setVisibility(View.INVISIBLE);
                tab4text.setSelected(false);
                tab4line.setVisibility(View.INVISIBLE);
                break;
            case 3:
                webview.loadUrl(data.getCost_note());
                webview.setWebViewClient(new WebViewClient(){
                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, String url) {
                        view.loadUrl(url);
                        return true;
                    }
                });
                tab1text.setSelected(false);
                tab1line.setVisibility(View.INVISIBLE);
                tab2text.setSelected(false);
                tab2line.setVisibility(View.INVISIBLE);
                tab3text.setSelected(true);
                tab3line.setVisibility(View.VISIBLE);
                tab4text.setSelected(false);
                tab4line.setVisibility(View.INVISIBLE);
                break;
            case 4:
                webview.loadUrl(data.getBook_notice());
                webview.setWebViewClient(new WebViewClient(){
                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, String url) {
                        view.loadUrl(url);
                        return true;
                    }
                });
                tab1text.setSelected(false);
                tab1line.setVisibility(View.INVISIBLE);
                tab2text.setSelected(false);
                tab2line.setVisibility(View.INVISIBLE);
                tab3text.setSelected(false);
                tab3line.setVisibility(View.INVISIBLE);
                tab4text.setSelected(true);
                tab4line.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Every one of the 14 ids listed here is also wired by the binder. Cases that read data guard
     * against null first, because a click can arrive before the load finishes.
     */
    @OnClick({R.id.back, R.id.share, R.id.favll, R.id.tab1, R.id.tab2, R.id.tab3, R.id.tab4, R.id.join,
            R.id.phone, R.id.price_notice, R.id.partnermore, R.id.pfoucsmore, R.id.service, R.id.buy})

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            case R.id.share: {
                // The blur overlay is shown before the share screen opens. It stays visible until
                // onActivityResult sees result code 666.
                blurView.setVisibility(View.VISIBLE);
                Intent intent = new Intent(this, ShareActivity.class);
                intent.putExtra("title",productName);
                // Uses the first product image as the share picture, or no picture while none has
                // been loaded.
                intent.putExtra("picurl", urls.isEmpty() ? null : urls.get(0));
                intent.putExtra("type","1");
                intent.putExtra("pid", "" + productid);
                // The share screen is started for a result with request code 666.
                startActivityForResult(intent, 666);
                break;
            }
            case R.id.favll:
                if (this.data == null) {
                    break;
                }
                if (checkLogin()) {
                    // When fav is not selected, the current user is put at index 0 of the like
                    // list so they lead the row. Otherwise every entry carrying the current user's
                    // id is removed. Either way the row is rebuilt locally, without waiting for
                    // the server.
                    if (!fav.isSelected()) {
                        CustomDetailBean.DataBean.CustomLikeListBean user = new CustomDetailBean.DataBean.CustomLikeListBean();
                        user.setLike_user_avatar(Utils.getAvatar(this));
                        user.setLike_user_id(Utils.getUserId(this));
                        user.setLike_user_name(Utils.getUserName(this));
                        user.setLike_user_sex(Utils.getUserSex(this));
                        user.setIs_fried("1");
                        data.getCustom_like_list().add(0, user);
                        initFousAvatar();
                    } else {
                        String userid = Utils.getUserId(this);
                        for (int i = 0; i < data.getCustom_like_list().size(); i++) {
                            if (userid.equals(data.getCustom_like_list().get(i).getLike_user_id())) {
                                data.getCustom_like_list().remove(i);
                                initFousAvatar();
                            }
                        }
                    }
                    // postFav receives fav, the type "1" and productid. fav's selected state is
                    // not changed in this method itself.
                    API.postFav(this, fav, "1", productid);
                }
                break;
            case R.id.tab1:
                showWebView(1);
                break;
            case R.id.tab2:
                showWebView(2);
                break;
            case R.id.tab3:
                showWebView(3);
                break;
            case R.id.tab4:
                showWebView(4);
                break;
            case R.id.join:
                // Only for a logged-in user, this asks the server for the group id of this
                // product. Result "1" opens a group chat (chatType 2) named after the product plus
                // a fixed suffix, "3" shows a dialog, and other results show the server message.
                if (checkLogin()) {
                    showLoading();
                    Logger.d(Utils.getUserId(this) + " " + productid + " 1");
                    API.SERVICE.getGroupId(Utils.getUserId(this), Utils.getUserToken(this), productid, "1").enqueue(new Callback<GetGroupId>() {
                        @Override
                        public void onResponse(Call<GetGroupId> call, Response<GetGroupId> response) {
                            dismissLoading();
                            if (response.body() != null) {
                                if (response.body().getResult().equals("3")) {
                                    showDialog();
                                } else if (response.body().getResult().equals("1")) {
                                    Logger.d(response.body().getData().getGroup_id());
                                    Intent intent = new Intent(CustomDetailActivity.this, ChatActivity.class);
                                    intent.putExtra("userId", response.body().getData().getGroup_id());
                                    intent.putExtra("chatType", 2);
                                    intent.putExtra("nickname", productName + " 约伴组");
                                    startActivity(intent);
                                } else
                                    showToast(response.body().getMsg());
                            }
                        }

                        @Override
                        public void onFailure(Call<GetGroupId> call, Throwable t) {
                            dismissLoading();
                            showToast(RetroUtil.getErrorMsg(t.getMessage()));
                            Logger.d(t.getMessage());
                        }
                    });
                }
                break;
            case R.id.phone: {
                // ACTION_DIAL only opens the dialer with the number filled in and leaves placing
                // the call to the user.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                // This local Uri named data hides the field data inside this block. That is why
                // the other cases write this.data when they mean the loaded product.
                Uri data = Uri.parse("tel:5550100123");
                intent.setData(data);
                startActivity(intent);
                break;
            }
            case R.id.price_notice: {
                if (this.data == null) {
                    break;
                }
                Intent intent = new Intent(this, NoticeActivivty.class);
                // Passes the price explanation text from the loaded product to the notice screen
                // as a single extra.
                intent.putExtra("notice", this.data.getCustom_price_explain());
                startActivity(intent);
                overridePendingTransition(R.anim.notice_in, R.anim.notice_stay);
                break;
            }
            case R.id.partnermore:
                if (this.data == null) {
                    break;
                }
                if (checkLogin()) {
                    Intent intent = new Intent(this, MemberListActivity.class);
                    // Hands the full member list to MemberListActivity, not just the avatars the
                    // row had room for.
                    intent.putExtra("list", this.data.getCustom_member_list());
                    startActivity(intent);
                    overridePendingTransition(R.anim.out_from_left, R.anim.in_from_right);
                }
                break;
            case R.id.pfoucsmore:
                if (this.data == null) {
                    break;
                }
                if (checkLogin()) {
                    Intent intent = new Intent(CustomDetailActivity.this, LikeListActivity.class);
                    // Hands the full like list, including any local add or remove from favll, to
                    // LikeListActivity.
                    intent.putExtra("list", data.getCustom_like_list());
                    startActivity(intent);
                    overridePendingTransition(R.anim.out_from_left, R.anim.in_from_right);
                }
                break;
            case R.id.service:
                if (checkLogin()) {
                    // Opens a one-to-one chat (chatType 1) with a fixed user id. Unlike join, it
                    // needs no server call and no loaded data.
                    Intent intent = new Intent(CustomDetailActivity.this, ChatActivity.class);
                    intent.putExtra("userId", "yuebankefu");
                    intent.putExtra("chatType", 1);
                    startActivity(intent);
                    overridePendingTransition(R.anim.out_from_left, R.anim.in_from_right);
                }
                break;
            case R.id.buy:
                if (this.data == null) {
                    break;
                }
                // Packs the current image list, the intent's destination and name, and the loaded
                // introduction and product number into one ConfirmProductBean, which
                // ReserveActivity receives as a single extra.
                if (checkLogin()) {
                    ConfirmProductBean cdata = new ConfirmProductBean();
                    cdata.setPiclist(urls);
                    cdata.setDestination(destination);
                    cdata.setIntro(data.getCustom_introduction());
                    cdata.setProductnum(data.getCustom_num());
                    cdata.setProductid(productid);
                    cdata.setProductname(productName);

                    Intent intent = new Intent(this, ReserveActivity.class);
                    intent.putExtra("cdata", cdata);
                    startActivity(intent);
                    overridePendingTransition(R.anim.out_from_left, R.anim.in_from_right);
                }
                break;
        }
    }

    /**
     * Fits as many 45 dp slots as the screen width minus 30 dp allows, then subtracts 2. For
     * example, if dip2px gives 135 px and 90 px on a 1080 px wide screen, (1080 - 90) / 135 = 7
     * with integer division, so 5 is returned and each row shows up to 6 avatars.
     */
    private int calculateAvatarNum() {
        int avatarWidth = Utils.dip2px(this, 45);
        WindowManager wm = this.getWindowManager();
        int width = wm.getDefaultDisplay().getWidth();

        int margin = Utils.dip2px(this, 30);
        int num = (width - margin) / avatarWidth;
        return num - 2;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The overlay is hidden only when the returning screen reports result code 666. Any other
        // result, a cancel included, leaves it showing.
        if (resultCode == 666) {
            blurView.setVisibility(View.INVISIBLE);
        }
    }
}
