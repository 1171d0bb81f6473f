/*
 * Shows the detail page of one free-travel product, identified by the productid intent extra, and
 * fills it from a single getFreeDetail request. onCreate reads the extras, binds the views,
 * registers with EventBus, sets up the fading title bar and then starts the request. The success
 * callback stores the response in data and fills the image gallery, flight rows, hotel block,
 * partner and follower avatar rows and the first web tab. All clicks go through onClick, and the
 * handlers that read data do nothing until that response has arrived. A PAYDONE event closes the
 * page, and the share screen's result hides the blur overlay shown while it was open.
 */
package com.jalmetor.togethertravel.activity.freedetail;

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
import com.jalmetor.togethertravel.entity.FreeDetailBean;
import com.jalmetor.togethertravel.entity.GetGroupId;
import com.jalmetor.togethertravel.entity.MessageEvent;
import com.jalmetor.togethertravel.util.CustomDetailViewPagerUtil;
import com.jalmetor.togethertravel.util.RetroUtil;
import com.jalmetor.togethertravel.util.Utils;
import com.squareup.picasso.Picasso;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Holds the bound views, the downloaded product data and the intent values. Both the UI callbacks
 * and the network callbacks read and write this state on the main thread.
 */
public class FreeDetailActivity extends BaseActivity {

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
    @Bind(R.id.date)
    TextView date;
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
    @Bind(R.id.diffrent)
    TextView diffrent;
    @Bind(R.id.hotelimg)
    ImageView hotelimg;
    @Bind(R.id.hotelname)
    TextView hotelname;
    @Bind(R.id.inhoteldate)
    TextView inhoteldate;
    @Bind(R.id.outhoteldate)
    TextView outhoteldate;
    @Bind(R.id.hoteladdress)
    TextView hoteladdress;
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
    @Bind(R.id.scrollview)
    ScrollView scrollview;
    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.share)
    ImageView share;
    @Bind(R.id.title)
    CustomTitleBar title;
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
    @Bind(R.id.hotelll)
    LinearLayout hotelll;
    /**
     * Stays null until getFreeDetail returns result "1". Every handler that reads it, and
     * showWebView, checks for null first.
     */
    FreeDetailBean.DataBean data;
    @Bind(R.id.blurView)
    RealtimeBlurView blurView;
    @Bind(R.id.airline_container)
    LinearLayout airlineContainer;

    /**
     * Kept so the gallery helper built in initAds stays referenced for as long as the activity.
     */
    private CustomDetailViewPagerUtil viewPagerUtil;
    //一行可显示的头像数
    private int avatarnum;
    /**
     * productid is sent with every request here and passed on to the order and share screens.
     */
    private String productid;
    /**
     * productName is shown in the name view and reused as the share title, the group chat nickname
     * and the order's product name.
     */
    private String productName;
    private String destination;
    /**
     * Starts empty so the share handler can test isEmpty() before any response. The detail
     * response replaces it.
     */
    private List<String> urls = new ArrayList<>();

    /**
     * Extras are read before initView, because initView puts productName into the name view.
     * initData comes last so that the views are bound before its callback writes to them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.freedetail_activity);
        // Must follow setContentView, since the binder looks the views up in the layout just set.
        ButterKnife.bind(this);
        //注册EventBus
        EventBus.getDefault().register(this);
        productName = getIntent().getStringExtra("name");
        destination = getIntent().getStringExtra("destination");
        productid = getIntent().getStringExtra("productid");

        initView();
        initData();
    }

    /**
     * ThreadMode.MAIN delivers the event on the main thread, where calling finish is allowed.
     * Events other than PAYDONE are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent messageEvent) {
        if (messageEvent == MessageEvent.PAYDONE) {
            this.finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //解除注册
        EventBus.getDefault().unregister(this);
    }

    /**
     * Sets up the title bar and keeps the title text's alpha in step with the scroll position.
     * focus is requested on title when the page opens.
     */
    private void initView() {
        ViewUtils.init(this);
        title.setFocusable(true);
        title.setFocusableInTouchMode(true);
        title.requestFocus();
        title.setTransparentEnabled(true, 100, 300);
        // Applies the state for scroll offset 0 before any scrolling happens.
        title.onScroll(0);
        // The observer fires on each scroll change of the tree. It passes the offset to the title
        // bar and fades text in across the first 300 pixels.
        scrollview.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                title.onScroll(scrollview.getScrollY());
                if (scrollview.getScrollY() <= 0) {
                    text.setAlpha(0);
                }
                if ((scrollview.getScrollY() > 0) && (scrollview.getScrollY() <= 300)) {
                    // Linear ramp over 0 to 300. For example, a scrollY of 150 gives 150 / 300.0 =
                    // 0.5, so text is half opaque. At 300 it reaches 1, and the next branch keeps
                    // it at 1 beyond that.
                    double a = scrollview.getScrollY() / 300.0;
                    float alpha0ToOne = (float) a;
                    text.setAlpha(alpha0ToOne);
                }
                if ((scrollview.getScrollY() > 300)) {
                    text.setAlpha(1);
                }
            }
        });
        name.setText(productName);
    }

    /**
     * Fetches the product detail for the current user and token. The loading indicator is
     * dismissed on both success and failure before anything else runs.
     */
    private void initData() {
        showLoading();
        Logger.d(Utils.getUserId(this) + " " + productid);
        API.SERVICE.getFreeDetail(Utils.getUserId(this), Utils.getUserToken(this), productid).enqueue(new Callback<FreeDetailBean>() {
            @Override
            public void onResponse(Call<FreeDetailBean> call, Response<FreeDetailBean> response) {
                dismissLoading();
                // A null body or a result other than "1" leaves the page as initView set it, with
                // data still null.
                if (response.body() != null) {
                    if (response.body().getResult().equals("1")) {
                        data = response.body().getData();
                        // A new list replaces the old one, so the share handler only sees images
                        // from this response.
                        urls = new ArrayList<>();
                        // The gallery is only built when the response has an image list. Without
                        // one, viewpager and lyDots stay empty.
                        if (data.getFreedom_images() != null) {
                            for (FreeDetailBean.DataBean.FreeImagesBean i : data.getFreedom_images()) {
                                urls.add(i.getImage());
                            }
                            initAds(urls);
                        }
                        //初始化收藏
                        if (data.getIs_collect().equals("2")) {//收藏
                            fav.setSelected(true);
                        } else {
                            fav.setSelected(false);
                        }

                        num.setText("产品编码:" + data.getFreedom_num());
                        price.setText(data.getFreedom_price());
                        date.setText(data.getFreedom_date());
                        intro.setText(data.getFreedom_introduction());
                        diffrent.setText(data.getFreedom_contrast());

                        //机票详情
                        for (FreeDetailBean.DataBean.PlaneTicketBean i : data.getPlane_ticket()) {
                            View view = LayoutInflater.from(FreeDetailActivity.this).inflate(R.layout.airline_item, null);
                            ImageView icon = (ImageView) view.findViewById(R.id.icon);
                            TextView airline = (TextView) view.findViewById(R.id.airline);
                            TextView setoffdate = (TextView) view.findViewById(R.id.setoffdate);
                            TextView setoffcity = (TextView) view.findViewById(R.id.setoffcity);
                            TextView reachdate = (TextView) view.findViewById(R.id.reachdate);
                            TextView reachcity = (TextView) view.findViewById(R.id.reachcity);
                            // The plane type chooses the row icon: "1" for go, "2" for back and
                            // "3" for zhuan. Any other value keeps the icon the layout declares.
                            if (i.getPlane_type().equals("1")) {
                                icon.setImageResource(R.drawable.go);
                            }
                            if (i.getPlane_type().equals("2")) {
                                icon.setImageResource(R.drawable.back_yellow);
                            }
                            if (i.getPlane_type().equals("3")) {
                                icon.setImageResource(R.drawable.zhuan);
                            }
                            airline.setText(i.getPlane_number());
                            setoffdate.setText(i.getPlane_departure_time());
                            setoffcity.setText(i.getPlane_departure_city());
                            reachdate.setText(i.getPlane_arrive_time());
                            reachcity.setText(i.getPlane_arrive_city());
                            airlineContainer.addView(view);
                        }

                        //酒店详情
                        //没有酒店则隐藏
                        if (data.getHotel() != null && data.getHotel().size() > 0) {
                            if (TextUtils.isEmpty(data.getHotel().get(0).getHotel_name())) {
                                hotelll.setVisibility(View.GONE);
                            }
                            hoteladdress.setText(data.getHotel().get(0).getHotel_address());

                            // The image load is skipped for an empty URL, leaving hotelimg with
                            // its layout image.
                            if (!TextUtils.isEmpty(data.getHotel().get(0).getHotel_image()))
                                Picasso.with(FreeDetailActivity.this).load(data.getHotel().get(0).getHotel_image()).into(hotelimg);
                            hotelname.setText(data.getHotel().get(0).getHotel_name());
                            inhoteldate.setText(data.getHotel().get(0).getHotel_time());
                            outhoteldate.setText(data.getHotel().get(0).getHotel_leave_time());
                        } else {//没有酒店
                            hotelll.setVisibility(View.GONE);
                        }
                        //加入伙伴
                        avatarnum = calculateAvatarNum();//每行头像数
                        // Cleared first so the row holds only the avatars from this response.
                        partnerll.removeAllViews();
                        // The bound i <= avatarnum admits indices 0 through avatarnum. With an
                        // avatarnum of 5 and ten members, six avatars are drawn.
                        for (int i = 0; i < data.getFreedom_member_list().size() && i <= avatarnum; i++) {
                            final FreeDetailBean.DataBean.FreeMemberListBean pdata = data.getFreedom_member_list().get(i);
                            View partnerview = LayoutInflater.from(FreeDetailActivity.this).inflate(R.layout.round_avatar, null);
                            ImageView partnerAvatar = (ImageView) partnerview.findViewById(R.id.avatar);
                            // The tag holds the member bean. The click listener reads the captured
                            // pdata instead.
                            partnerAvatar.setTag(pdata);
                            partnerAvatar.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent = new Intent(FreeDetailActivity.this, PresonalHomeActivity.class);
                                    intent.putExtra("id", pdata.getMember_user_id());
                                    // The friend flag is sent as a String by concatenating it with
                                    // an empty string, whatever type the bean returns.
                                    intent.putExtra("isfriend", "" + pdata.getIs_fried());
                                    startActivity(intent);
                                    FreeDetailActivity.this.overridePendingTransition(R.anim.out_from_left, R.anim.in_from_right);
                                }
                            });

                            if (!TextUtils.isEmpty(pdata.getMember_user_avatar()))
                                Picasso.with(FreeDetailActivity.this).load(pdata.getMember_user_avatar()).into(partnerAvatar);
                            partnerll.addView(partnerview);

                        }

                        //初始化关注列表
                        initFoucsAvatar();

                        // Opens the first tab by default once data is set. showWebView returns
                        // early while data is null.
                        showWebView(1);
                    }
                }
            }

            @Override
            public void onFailure(Call<FreeDetailBean> call, Throwable t) {
                dismissLoading();
                // RetroUtil turns the throwable's message into the toast text. data stays null, so
                // the data-dependent buttons remain inert.
                showToast(RetroUtil.getErrorMsg(t.getMessage()));
            }
        });
    }

    /**
     * The helper receives the gallery, the dot container and the image URLs. The two integer
     * arguments are passed through unchanged.
     */
    private void initAds(List<String> urls) {
        viewPagerUtil = new CustomDetailViewPagerUtil(this, viewpager, lyDots, 6, 4, urls);
        viewPagerUtil.initVps();
    }

    //初始化关注列表
    private void initFoucsAvatar() {
        foucsll.removeAllViews();
        for (int i = 0; i < data.getFreedom_like_list().size() && i <= avatarnum; i++) {
            final FreeDetailBean.DataBean.FreeLikeListBean fdata = data.getFreedom_like_list().get(i);
            View foucsview = LayoutInflater.from(this).inflate(R.layout.round_avatar, null);
            ImageView partnerAvatar = (ImageView) foucsview.findViewById(R.id.avatar);
            partnerAvatar.setTag(fdata);
            partnerAvatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(FreeDetailActivity.this, PresonalHomeActivity.class);
                    intent.putExtra("id", fdata.getLike_user_id());
                    intent.putExtra("isfriend", "" + fdata.getIs_fried());
                    startActivity(intent);
                    FreeDetailActivity.this.overridePendingTransition(R.anim.out_from_left, R.anim.in_from_right);
                }
            });

            if (!TextUtils.isEmpty(fdata.getLike_user_avatar()))
                Picasso.with(this).load(fdata.getLike_user_avatar()).into(partnerAvatar);
            foucsll.addView(foucsview);
        }
    }

    /**
     * Single handler for the fourteen views bound with listeners, chosen by view id. Ids outside
     * the switch do nothing.
     */
    @OnClick({R.id.back, R.id.share, R.id.favll, R.id.tab1, R.id.tab2, R.id.join, R.id.phone, R.id.tab3, R.id.tab4, R.id.price_notice, R.id.partnermore, R.id.pfoucsmore, R.id.service, R.id.buy})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            case R.id.share:

                // The blur overlay stays visible while ShareActivity is open. onActivityResult
                // hides it again.
                blurView.setVisibility(View.VISIBLE);
                Intent intent = new Intent(this, ShareActivity.class);
                intent.putExtra("title", productName);
                // The first gallery image is used as the share picture, or no picture while none
                // has been loaded.
                intent.putExtra("picurl", urls.isEmpty() ? null : urls.get(0));
                intent.putExtra("type", "2");
                intent.putExtra("pid", "" + productid);
                // Started for a result so that onActivityResult can remove the blur when the share
                // screen returns.
                startActivityForResult(intent, 666);

                break;
            // Updates the follower row locally to match the toggle before the request is sent.
            // fav's selected state, read here as the state before the tap, is not changed in this
            // method; fav is handed to API.postFav.
            case R.id.favll:
                if (this.data == null) {
                    break;
                }
                if (checkLogin()) {
                    if (!fav.isSelected()) {
                        // When not yet collected, an entry for the current user built from the
                        // stored profile is put at the front of the like list, so it appears first
                        // in the redrawn row.
                        FreeDetailBean.DataBean.FreeLikeListBean user = new FreeDetailBean.DataBean.FreeLikeListBean();
                        user.setLike_user_avatar(Utils.getAvatar(this));
                        user.setLike_user_id(Utils.getUserId(this));
                        user.setLike_user_name(Utils.getUserName(this));
                        user.setLike_user_sex(Utils.getUserSex(this));
                        user.setIs_fried("1");
                        data.getFreedom_like_list().add(0, user);
                        initFoucsAvatar();
                    } else {
                        String userid = Utils.getUserId(this);
                        // When already collected, every entry whose id equals the current user's
                        // id is removed, and the row is redrawn after each removal.
                        for (int i = 0; i < data.getFreedom_like_list().size(); i++) {
                            if (userid.equals(data.getFreedom_like_list().get(i).getLike_user_id())) {
                                data.getFreedom_like_list().remove(i);
                                initFoucsAvatar();
                            }
                        }
                    }
                    API.postFav(this, fav, "2", productid);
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
            // Asks the server for the product's chat group. Result "3" opens showDialog, result
            // "1" opens a group chat (chatType 2) using the returned group id, and any other
            // result shows the server message.
            case R.id.join:
                if (checkLogin()) {
                    showLoading();
                    Logger.d(Utils.getUserId(this) + " " + productid + " 2");
                    API.SERVICE.getGroupId(Utils.getUserId(this), Utils.getUserToken(this), productid, "2").enqueue(new Callback<GetGroupId>() {
                        @Override
                        public void onResponse(Call<GetGroupId> call, Response<GetGroupId> response) {
                            dismissLoading();
                            if (response.body() != null) {
                                if (response.body().getResult().equals("3")) {
                                    showDialog();
                                } else if (response.body().getResult().equals("1")) {
                                    Logger.d(response.body().getData().getGroup_id());
                                    //启动聊天界面
                                    Intent intent = new Intent(FreeDetailActivity.this, ChatActivity.class);
                                    intent.putExtra("userId", response.body().getData().getGroup_id());
                                    intent.putExtra("chatType", 2);
                                    // The chat title is the product name followed by a fixed
                                    // label.
                                    intent.putExtra("nickname",productName+" "+"约伴组");
                                    startActivity(intent);
                                } else {
                                    showToast(response.body().getMsg());
                                }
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
            // ACTION_DIAL only opens the dialer with the number filled in. The user still places
            // the call.
            case R.id.phone:
                Intent callintent = new Intent(Intent.ACTION_DIAL);
                // This local data hides the field within the switch, which is why the other cases
                // write this.data.
                Uri data = Uri.parse("tel:" + "4000000000");
                callintent.setData(data);
                startActivity(callintent);
                break;
            case R.id.price_notice:
                //价格政策
                // These handlers do nothing while this.data is null, that is, until the detail
                // response has succeeded.
                if (this.data == null) {
                    break;
                }
                Intent priceintent = new Intent(this, NoticeActivivty.class);
                priceintent.putExtra("notice", this.data.getFreedom_price_explain());
                startActivity(priceintent);
                overridePendingTransition(R.anim.notice_in, R.anim.notice_stay);
                break;
            // Hands the whole member list to FreeMemberListActivity, cast to Serializable for the
            // intent.
            case R.id.partnermore:
                //更多成员
                if (this.data == null) {
                    break;
                }
                if (checkLogin()) {
                    Intent pintent = new Intent(this, FreeMemberListActivity.class);
                    pintent.putExtra("list", (Serializable) this.data.getFreedom_member_list());
                    startActivity(pintent);
                    overridePendingTransition(R.anim.out_from_left, R.anim.in_from_right);
                }
                break;
            // Same as the partner case, but for the like list and FreeLikeListActivity.
            case R.id.pfoucsmore:
                //更多关注
                if (this.data == null) {
                    break;
                }
                if (checkLogin()) {
                    Intent foucsintent = new Intent(this, FreeLikeListActivity.class);
                    foucsintent.putExtra("list", (Serializable) this.data.getFreedom_like_list());
                    startActivity(foucsintent);
                    overridePendingTransition(R.anim.out_from_left, R.anim.in_from_right);
                }
                break;
            // Opens a one-to-one chat (chatType 1) with a fixed user id. It needs only a login,
            // not data.
            case R.id.service:
                if(checkLogin()){
                    Intent serviceIntent = new Intent(this, ChatActivity.class);
                    serviceIntent.putExtra("userId", "yuebankefu");
                    serviceIntent.putExtra("chatType", 1);
                    startActivity(serviceIntent);
                    overridePendingTransition(R.anim.out_from_left, R.anim.in_from_right);
                }
                break;
            // Builds the order summary from data and opens AddOrderActivity. It needs at least one
            // plane ticket, and a price string that Double.parseDouble can read; otherwise those
            // calls throw.
            case R.id.buy:
                //购买界面
                if (this.data == null) {
                    break;
                }
                if (checkLogin()) {
                ConfirmProductBean cdata = new ConfirmProductBean();
                // The outbound leg is assumed to be ticket 0 and the return leg ticket 1. The
                // reach city is taken from the return leg's departure city, and the back date from
                // its departure time. With a single ticket, the reach city is ticket 0's arrival
                // city and no back date is set.
                cdata.setSetoffcity(this.data.getPlane_ticket().get(0).getPlane_departure_city());
                cdata.setSetoffdate(this.data.getPlane_ticket().get(0).getPlane_departure_time());
                if (this.data.getPlane_ticket().size() > 1) {
                    cdata.setReachcity(this.data.getPlane_ticket().get(1).getPlane_departure_city());
                    cdata.setBackdate(this.data.getPlane_ticket().get(1).getPlane_departure_time());
                } else {
                    cdata.setReachcity(this.data.getPlane_ticket().get(0).getPlane_arrive_city());
                }
                cdata.setPrice(Double.parseDouble(this.data.getFreedom_price()));
                cdata.setProductname(productName);
                Intent confirmIntent = new Intent(this, AddOrderActivity.class);
                confirmIntent.putExtra("cdata", cdata);
                confirmIntent.putExtra("productid", productid);
                startActivity(confirmIntent);
                overridePendingTransition(R.anim.out_from_left, R.anim.in_from_right);
                }
                break;
        }
    }

    /**
     * Loads the URL for the chosen tab and marks only that tab's text as selected and its
     * underline as visible. An index outside 1 to 4, or a null data, changes nothing.
     */
    private void showWebView(int index) {
        if (data == null) {
            return;
        }
        switch (index) {
            case 1:
                webview.loadUrl(data.getTravel_programme());
                // Returning true after loading the link into the same view keeps navigation inside
                // this WebView rather than handing it to another app.
                webview.setWebViewClient(new WebViewClient() {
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
                // Tab 2 follows the same steps with the product-feature URL.
                webview.loadUrl(data.getProduct_character());
                webview.setWebViewClient(new WebViewClient() {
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
                // Tab 3 uses the cost-note URL.
                webview.loadUrl(data.getCost_note());
                webview.setWebViewClient(new WebViewClient() {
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
                // Tab 4 uses the booking-notice URL.
                webview.loadUrl(data.getBook_notice());
                webview.setWebViewClient(new WebViewClient() {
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

    //计算一行可显示的头像数
    private int calculateAvatarNum() {
        int avatarWidth = Utils.dip2px(this, 45);
        WindowManager wm = this.getWindowManager();
        int width = wm.getDefaultDisplay().getWidth();
        int margin = Utils.dip2px(this, 30);

        // Integer division drops the fraction, and on very narrow screens the result can be zero
        // or negative, so the avatar loops then draw one avatar or none.
        int num = (width - margin) / avatarWidth - 2;
        return num;
    }

    /**
     * Called when ShareActivity returns. The blur is hidden only for result code 666, and the
     * request code and the returned intent are not read.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == 666) {
            blurView.setVisibility(View.GONE);
        }
    }
}
