/*
 * Shows one product's details, fetched by id. onCreate reads the id from the launching intent,
 * links the title bar to the scroll position, then requests the details asynchronously. The
 * response callback stores them in data and fills the image pager, prices, texts, favourite state,
 * detail web page and two avatar rows capped by screen width. Every click goes through onClick,
 * which ignores most buttons until data is set and hands data, urls and the id on to follow-up
 * screens. A PAYDONE bus event closes the screen.
 */
package com.jalmetor.togethertravel.activity.setoffdetail;

import android.content.Intent;
import android.graphics.Paint;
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

import com.orhanobut.logger.Logger;
import com.jalmetor.togethertravel.R;
import com.jalmetor.togethertravel.activity.BaseActivity;
import com.jalmetor.togethertravel.activity.ease.ChatActivity;
import com.jalmetor.togethertravel.activity.home.ShareActivity;
import com.jalmetor.togethertravel.activity.travelcircle.PresonalHomeActivity;
import com.jalmetor.togethertravel.api.API;
import com.jalmetor.togethertravel.entity.ConfirmProductBean;
import com.jalmetor.togethertravel.entity.GetGroupId;
import com.jalmetor.togethertravel.entity.MessageEvent;
import com.jalmetor.togethertravel.entity.SetoffDetailBean;
import com.jalmetor.togethertravel.util.CustomDetailViewPagerUtil;
import com.jalmetor.togethertravel.util.RetroUtil;
import com.jalmetor.togethertravel.util.Utils;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 发团购详情
 */

public class SetOffDetailActivity extends BaseActivity {

    /**
     * Each field below is filled by the generated SetOffDetailActivity$$ViewBinder, so the fields
     * must stay package-private and keep the names and types that binder assigns.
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
    @Bind(R.id.oldprice)
    TextView oldprice;
    @Bind(R.id.price)
    TextView price;
    @Bind(R.id.rl_adroot)
    RelativeLayout rlAdroot;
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
    @Bind(R.id.date)
    TextView date;
    @Bind(R.id.pricetext)
    TextView pricetext;
    @Bind(R.id.blurView)
    com.github.mmin18.widget.RealtimeBlurView blurView;

    /**
     * urls starts empty, so the share branch can test isEmpty before any images arrive. It is
     * replaced, not appended to, when a response brings images.
     */
    private List<String> urls = new ArrayList<>();
    private String activityid;
    /**
     * data stays null until a successful detail response arrives, and onClick uses that null to
     * decide which buttons may act yet.
     */
    private SetoffDetailBean.DataBean data;
    private CustomDetailViewPagerUtil viewPagerUtil;
    private String productname;
    /**
     * avatarnum is recomputed from the screen width on each successful response and caps both the
     * members row and the likes row.
     */
    private int avatarnum;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.setoffdetail_activity);
        // Binding has to follow setContentView, because the binder looks up every view in the
        // inflated layout and throws if any is missing.
        ButterKnife.bind(this);
        // This registration is paired with unregister in onDestroy. Without that pairing, the bus
        // would keep referencing the destroyed activity and delivering events to it.
        EventBus.getDefault().register(this);
        // activityid is null if the launcher passed no "id" extra, and it is sent as is to the
        // detail, group, favourite and share calls.
        activityid = getIntent().getStringExtra("id");
        initView();
        initData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        // Only PAYDONE closes the screen, and other MessageEvent values are ignored.
        // ThreadMode.MAIN makes finish run on the main thread, whichever thread posted the event.
        if (event == MessageEvent.PAYDONE) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void initView() {

        oldprice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); // 中间横线
        oldprice.getPaint().setAntiAlias(true);// 抗锯齿


        ViewUtils.init(this);
        title.setFocusable(true);
        title.setFocusableInTouchMode(true);
        title.requestFocus();
        title.setTransparentEnabled(true, 100, 300);
        // onScroll(0) gives the title bar its starting state before any scroll event. The listener
        // below then passes it the ScrollView's current vertical offset on every scroll change.
        title.onScroll(0);
        scrollview.getViewTreeObserver().addOnScrollChangedListener(
                new ViewTreeObserver.OnScrollChangedListener() {

                    @Override
                    public void onScrollChanged() {
                        title.onScroll(scrollview.getScrollY());
                    }
                }
        );
    }

    private void initData() {
        // The loading indicator is dismissed in both onResponse and onFailure, so every completed
        // request clears it.
        showLoading();
        Logger.d(Utils.getUserId(this) + " " + activityid);
        API.SERVICE.getSetoffDetail(Utils.getUserId(this), Utils.getUserToken(this), activityid)
                .enqueue(new Callback<SetoffDetailBean>() {
                    @Override
                    public void onResponse(Call<SetoffDetailBean> call, Response<SetoffDetailBean> response) {
                        dismissLoading();
                        // Only a non-null body whose result is "1" fills the screen. Any other
                        // body leaves the views at their layout defaults and shows no message,
                        // while transport errors go to onFailure.
                        if (response.body() != null && response.body().getResult().equals("1")) {
                            data = response.body().getData();
                            productname = response.body().getData().getActivity_title();
                            // The pager is built only when at least one image exists. With no
                            // images, urls keeps its previous contents and the pager is not set
                            // up.
                            if (data.getActivity_images() != null && data.getActivity_images().size() > 0) {
                                urls = new ArrayList<String>();
                                for (SetoffDetailBean.DataBean.ActivityImagesBean image : data.getActivity_images()
                                        ) {
                                    urls.add(image.getImage_url());
                                }
                                initAds(urls);
                            }
                            // With no privilege price, the main price field shows the member price
                            // under the label set here. Otherwise the member price moves to the
                            // struck-through oldprice text and the privilege price takes the main
                            // price field.
                            if (TextUtils.isEmpty(data.getPrivilege_price())) {
                                pricetext.setText("会员价");
                                price.setText(data.getMember_price());
                            } else {
                                oldprice.setText("会员价" + data.getMember_price());
                                price.setText(data.getPrivilege_price());
                            }
                            date.setText(data.getActivity_date());
                            name.setText(data.getActivity_title());
                            num.setText("产品编码:" + data.getActivity_num());
                            intro.setText(data.getActivity_introduction());

                            // Only the value "2" marks the favourite as selected. The favll click
                            // later reads this selection state to decide whether to add or remove
                            // the current user.
                            if (data.getIs_collect().equals("2")) {
                                fav.setSelected(true);
                            } else {
                                fav.setSelected(false);
                            }

                            webview.loadUrl(data.getActivity_detail());
                            // After loading the url in the same view, the method returns true,
                            // which keeps links tapped on the detail page inside this WebView
                            // instead of handing them to another app.
                            webview.setWebViewClient(new WebViewClient() {
                                @Override
                                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                                    view.loadUrl(url);
                                    return true;
                                }
                            });

                            avatarnum = calculateAvatarNum();
                            partnerll.removeAllViews();
                            // Because the test is i <= avatarnum, up to avatarnum + 1 avatars are
                            // shown, or fewer if the list is shorter. For example, with avatarnum
                            // 5 and eight members, indexes 0 to 5 give six avatars.
                            for (int i = 0; i < data.getActivity_member_list().size() && i <= avatarnum; i++) {
                                final SetoffDetailBean.DataBean.ActivityMemberListBean pdata = data.getActivity_member_list().get(i);
                                // Each avatar gets its own inflated view and a listener that
                                // captures that member. A tap opens the member's personal page,
                                // passing their id and their friend flag as a string.
                                View partnerview = LayoutInflater.from(SetOffDetailActivity.this).inflate(R.layout.round_avatar, null);
                                ImageView partnerAvatar = (ImageView) partnerview.findViewById(R.id.avatar);
                                partnerAvatar.setTag(pdata);
                                partnerAvatar.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        Intent intent = new Intent(SetOffDetailActivity.this, PresonalHomeActivity.class);
                                        intent.putExtra("id", pdata.getMember_user_id());
                                        intent.putExtra("isfriend", "" + pdata.getIs_fried());
                                        startActivity(intent);
                                        overridePendingTransition(R.anim.out_from_left, R.anim.in_from_right);
                                    }
                                });
                                // An avatar whose address is empty keeps the layout's default
                                // image, because Picasso is not asked to load anything for it.
                                if (!TextUtils.isEmpty(pdata.getMember_user_avatar())) {
                                    Picasso.with(SetOffDetailActivity.this).load(pdata.getMember_user_avatar()).into(partnerAvatar);
                                }
                                partnerll.addView(partnerview);
                            }
                            // The likes row is built after the members row because it reads the
                            // avatarnum computed just above.
                            initFoucsAvatar();

                        }
                    }

                    @Override
                    public void onFailure(Call<SetoffDetailBean> call, Throwable t) {
                        dismissLoading();
                        // The toast text comes from RetroUtil.getErrorMsg applied to the
                        // throwable's message, and the raw message is logged.
                        showToast(RetroUtil.getErrorMsg(t.getMessage()));
                        Logger.d(t.getMessage());
                    }
                });
    }

    private void initAds(List<String> urls) {
        // Each response that has images creates a new helper from this activity, the pager, the
        // dots container and the url list, replacing any helper made earlier.
        viewPagerUtil = new CustomDetailViewPagerUtil(this, viewpager, lyDots, 6, 4, urls);
        viewPagerUtil.initVps();
    }

    /**
     * Rebuilds the likes row from data's likes list, clearing it first so that calls repeated
     * after a favourite toggle do not duplicate avatars. It needs data and avatarnum to have been
     * set by the detail response.
     */
    private void initFoucsAvatar() {
        foucsll.removeAllViews();
        // Uses the same cap as the members row, so at most avatarnum + 1 like avatars are shown.
        for (int i = 0; i < data.getActivity_likes_list().size() && i <= avatarnum; i++) {
            final SetoffDetailBean.DataBean.setoffLikeListBean fdata = data.getActivity_likes_list().get(i);
            View foucsview = LayoutInflater.from(SetOffDetailActivity.this).inflate(R.layout.round_avatar, null);
            ImageView partnerAvatar = (ImageView) foucsview.findViewById(R.id.avatar);
            partnerAvatar.setTag(fdata);
            partnerAvatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(SetOffDetailActivity.this, PresonalHomeActivity.class);
                    intent.putExtra("id", fdata.getLike_user_id());
                    intent.putExtra("isfriend", "" + fdata.getIs_fried());
                    startActivity(intent);
                    overridePendingTransition(R.anim.out_from_left, R.anim.in_from_right);
                }
            });
            if (!TextUtils.isEmpty(fdata.getLike_user_avatar())) {
                Picasso.with(SetOffDetailActivity.this).load(fdata.getLike_user_avatar()).into(partnerAvatar);
            }
            foucsll.addView(foucsview);
        }
    }

    @OnClick({R.id.back, R.id.join, R.id.partnermore, R.id.pfoucsmore, R.id.service, R.id.buy,R.id.share, R.id.phone,R.id.favll})
    public void onClick(View view) {
        // Before the detail response sets data, only back, join and phone get through, since every
        // other branch reads data. share, buy, favll and the list buttons do nothing until then.
        if (data == null && view.getId() != R.id.back && view.getId() != R.id.join && view.getId() != R.id.phone) {
            return;
        }
        switch (view.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            // join needs only activityid, not data, so it works before the details arrive. The
            // group lookup sends "4" along with the user id, token and product id.
            case R.id.join:
                if (checkLogin()) {
                    showLoading();
                    Logger.d(Utils.getUserId(this) + " " + activityid + " 4");
                    API.SERVICE.getGroupId(Utils.getUserId(this), Utils.getUserToken(this), activityid, "4")
                            .enqueue(new Callback<GetGroupId>() {
                                @Override
                                public void onResponse(Call<GetGroupId> call, Response<GetGroupId> response) {
                                    dismissLoading();
                                    if (response.body() != null) {
                                        // A result of "3" shows the dialog, "1" opens the group
                                        // chat with the returned group id, and any other result
                                        // shows the server's message. A null body does nothing
                                        // beyond hiding the loader.
                                        if (response.body().getResult().equals("3")) {
                                            showDialog();
                                        } else if (response.body().getResult().equals("1")) {
                                            Logger.d(response.body().getData().getGroup_id());
                                            Intent intent = new Intent(SetOffDetailActivity.this, ChatActivity.class);
                                            intent.putExtra("userId", response.body().getData().getGroup_id());
                                            // chatType is 2 for this group chat and 1 for the
                                            // service chat further down. In both cases
                                            // ChatActivity receives the id under the "userId" key.
                                            intent.putExtra("chatType", 2);
                                            intent.putExtra("nickname", productname + " 约伴组");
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
            // Inside this block, the local name data is the tel: Uri and hides the detail field.
            // ACTION_DIAL only opens the dialer with the number filled in; it does not place the
            // call.
            case R.id.phone: {
                Intent intent = new Intent(Intent.ACTION_DIAL);
                Uri data = Uri.parse("tel:" + "4000000000");
                intent.setData(data);
                startActivity(intent);
                break;
            }
            // The full member list is passed under "list", not just the avatars shown in the row.
            // The pfoucsmore branch does the same with the likes list.
            case R.id.partnermore:
                if (checkLogin()) {
                    Intent intent1 = new Intent(SetOffDetailActivity.this, SetOffMemberListActivity.class);
                    intent1.putExtra("list", data.getActivity_member_list());
                    startActivity(intent1);
                    overridePendingTransition(R.anim.out_from_left, R.anim.in_from_right);
                }
                break;
            case R.id.pfoucsmore:
                if (checkLogin()) {
                    Intent intent2 = new Intent(SetOffDetailActivity.this, SetOffLikeListActivity.class);
                    intent2.putExtra("list", data.getActivity_likes_list());
                    startActivity(intent2);
                    overridePendingTransition(R.anim.out_from_left, R.anim.in_from_right);
                }
                break;
            case R.id.service:
                if (checkLogin()) {
                    Intent intent3 = new Intent(SetOffDetailActivity.this, ChatActivity.class);
                    intent3.putExtra("userId", "yuebankefu");
                    intent3.putExtra("chatType", 1);
                    intent3.putExtra("nickname", data.getActivity_title() + " 约伴组");
                    startActivity(intent3);
                    overridePendingTransition(R.anim.out_from_left, R.anim.in_from_right);
                }
                break;
            case R.id.buy:
                if (checkLogin()) {
                    Intent intent4 = new Intent(SetOffDetailActivity.this, SetOffReserveActivity.class);
                    // The reserve screen receives the whole detail under "data", and a
                    // ConfirmProductBean built from the image urls, introduction, id and title
                    // under "cdata".
                    intent4.putExtra("data", data);
                    ConfirmProductBean cdata = new ConfirmProductBean();
                    cdata.setPiclist(urls);
                    cdata.setIntro(data.getActivity_introduction());
                    cdata.setProductid(activityid);
                    cdata.setProductname(productname);
                    intent4.putExtra("cdata", cdata);
                    startActivity(intent4);
                    overridePendingTransition(R.anim.out_from_left, R.anim.in_from_right);
                }
                break;
            case R.id.favll:
                if(checkLogin()){
                // If fav is not selected, the current user is added to the front of the local
                // likes list and the row is redrawn, so the user's avatar appears first before the
                // request below is sent.
                if(!fav.isSelected()){
                    SetoffDetailBean.DataBean.setoffLikeListBean user=new SetoffDetailBean.DataBean.setoffLikeListBean();
                    user.setLike_user_avatar(Utils.getAvatar(this));
                    user.setLike_user_id(Utils.getUserId(this));
                    user.setLike_user_name(Utils.getUserName(this));
                    user.setLike_user_sex(Utils.getUserSex(this));
                    user.setIs_fried("1");
                    data.getActivity_likes_list().add(0,user);
                    initFoucsAvatar();
                }else {
                    String userid = Utils.getUserId(this);
                    // Entries whose like user id matches the current user's id are removed from
                    // the local list, and the row is redrawn after each removal. If nothing
                    // matches, the list is left unchanged.
                    for (int i = 0; i < data.getActivity_likes_list().size(); i++) {
                        if (userid.equals(data.getActivity_likes_list().get(i).getLike_user_id())) {
                            data.getActivity_likes_list().remove(i);
                            initFoucsAvatar();
                        }
                    }
                }
                // The favourite request runs in both branches, after the local list has changed.
                // It receives the fav view, type "4" and the product id.
                API.postFav(this, fav, "4", activityid);}
                break;
            case R.id.share:
                // The blur overlay is shown before the share screen opens, and onActivityResult
                // hides it again when request code 666 comes back.
                blurView.setVisibility(View.VISIBLE);
                Intent intent5=new Intent(this, ShareActivity.class);
                intent5.putExtra("title",data.getActivity_title());
                // The share picture is the first product image, if there is one.
                intent5.putExtra("picurl",urls.isEmpty() ? null : urls.get(0));
                intent5.putExtra("type","4");
                intent5.putExtra("pid",""+activityid);
                // The share screen is started for a result so that onActivityResult can see
                // request code 666 return. Its result code and data are never read.
                startActivityForResult(intent5,666);
                break;

        }
    }

    /**
     * Estimates how many avatars fit in a row: screen width in pixels minus a 30dp margin, divided
     * by a 45dp avatar width, minus 2. For example, if dip2px gives 135 for 45 and 90 for 30 on a
     * 1080-pixel screen, then (1080 - 90) / 135 = 7 with integer division, and the result is 5.
     */
    private int calculateAvatarNum() {
        int avatarWidth = Utils.dip2px(this, 45);
        WindowManager wm = this.getWindowManager();
        int width = wm.getDefaultDisplay().getWidth();
        int margin = Utils.dip2px(this, 30);
        // On a narrow screen the result can be zero or negative. With 0, each row still shows one
        // avatar; with a negative value, the rows show none.
        int num = (width - margin) / avatarWidth - 2;
        return num;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any return with request code 666 hides the overlay whatever the result code, including
        // when the share screen is cancelled.
        if(requestCode==666){
            blurView.setVisibility(View.INVISIBLE);
        }
    }
}
