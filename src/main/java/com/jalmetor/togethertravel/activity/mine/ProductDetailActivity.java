/*
 * Loads one travel order from the server, fills a scrolling detail page with its images, dates,
 * people, prices and contacts, and hands the order to a pay screen when pay is tapped. The id and
 * type come from a tapped push notification's custom content or from the starting intent. onResume
 * sets them and calls initData on every resume. initData's callback stores the response in data,
 * which onClick later reads, so pay has something to send only after a successful load. initView
 * ties the title bar and title text to the scroll position once, from onCreate.
 */
package com.jalmetor.togethertravel.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import androidx.viewpager.widget.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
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

import com.alibaba.fastjson.JSON;
import com.orhanobut.logger.Logger;
import com.jalmetor.togethertravel.R;
import com.jalmetor.togethertravel.activity.BaseActivity;
import com.jalmetor.togethertravel.activity.freedetail.FreePayActivity;
import com.jalmetor.togethertravel.activity.passportdetail.PassportPayActivity;
import com.jalmetor.togethertravel.activity.setoffdetail.SetOffPayActivity;
import com.jalmetor.togethertravel.api.API;
import com.jalmetor.togethertravel.entity.ConfirmProductBean;
import com.jalmetor.togethertravel.entity.OrderDetailBean;
import com.jalmetor.togethertravel.entity.PushInfoBean;
import com.jalmetor.togethertravel.entity.TouristBean;
import com.jalmetor.togethertravel.util.CustomDetailViewPagerUtil;
import com.jalmetor.togethertravel.util.RetroUtil;
import com.jalmetor.togethertravel.util.Utils;
import com.tencent.android.tpush.XGPushClickedResult;
import com.tencent.android.tpush.XGPushManager;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Shows one order's details and routes the pay button to the pay screen chosen by the order type:
 * 1 and 4 SetOffPayActivity, 2 FreePayActivity, 3 PassportPayActivity. The order id and
 * type are read in onResume, not onCreate, so they are set before every load.
 */
public class ProductDetailActivity extends BaseActivity {
    @Bind(R.id.num)
    TextView num;
    @Bind(R.id.ly_dots)
    LinearLayout lyDots;
    @Bind(R.id.productname)
    TextView productname;
    @Bind(R.id.rl_adroot)
    RelativeLayout rlAdroot;
    @Bind(R.id.orderid)
    TextView orderid;
    @Bind(R.id.setoffcity)
    TextView setoffcity;
    @Bind(R.id.setofftime)
    TextView setofftime;
    @Bind(R.id.backtime)
    TextView backtime;
    @Bind(R.id.backtimerl)
    RelativeLayout backtimerl;
    @Bind(R.id.peoplenum)
    TextView peoplenum;
    @Bind(R.id.orderstatus)
    TextView orderstatus;
    @Bind(R.id.price)
    TextView price;
    @Bind(R.id.pricerl)
    RelativeLayout pricerl;
    @Bind(R.id.safeprice)
    TextView safeprice;
    @Bind(R.id.safepricerl)
    RelativeLayout safepricerl;
    @Bind(R.id.totalprice)
    TextView totalprice;
    @Bind(R.id.totalpricerl)
    RelativeLayout totalpricerl;
    @Bind(R.id.unpayprice)
    TextView unpayprice;
    @Bind(R.id.unpaypricerl)
    RelativeLayout unpaypricerl;
    @Bind(R.id.name)
    TextView name;
    @Bind(R.id.phone)
    TextView phone;
    @Bind(R.id.phonerl)
    RelativeLayout phonerl;
    @Bind(R.id.email)
    TextView email;
    @Bind(R.id.emailrl)
    RelativeLayout emailrl;
    @Bind(R.id.idnum)
    TextView idnum;
    @Bind(R.id.idnumrl)
    RelativeLayout idnumrl;
    @Bind(R.id.passport)
    TextView passport;
    @Bind(R.id.passportrl)
    RelativeLayout passportrl;
    /**
     * Row that opens the tourist list. Its click listener is set only after a successful load, and
     * it is hidden together with touristtext for type 3.
     */
    @Bind(R.id.touristll)
    LinearLayout touristll;
    @Bind(R.id.scrollview)
    ScrollView scrollview;
    @Bind(R.id.back)
    ImageView back;
    /**
     * Title text whose alpha follows the scroll offset, from 0 at the top to 1 beyond 300 pixels.
     */
    @Bind(R.id.text)
    TextView text;
    @Bind(R.id.title)
    CustomTitleBar title;
    /**
     * Order id sent to the detail request. It is set in onResume from the push content or the
     * orderid extra, and onClick declares a local id that shadows it.
     */
    private String id;
    @Bind(R.id.pay)
    TextView pay;
    /**
     * Order kind parsed from a string. It selects the pay screen in onClick and hides the tourist
     * rows when it is 3.
     */
    private int type;
    /**
     * The last order loaded with result 1. It is null until then and replaced on each successful
     * reload.
     */
    private OrderDetailBean.DataBean data;
    @Bind(R.id.cityrl)
    RelativeLayout cityrl;
    /**
     * Image urls of the loaded product, reused by onClick for types 1, 3 and 4. It is replaced
     * only when the order has images, so an order without images keeps the earlier list.
     */
    private ArrayList<String> urls = new ArrayList<>();
    @Bind(R.id.viewpager)
    ViewPager viewpager;
    /**
     * Built anew by each initAds call.
     */
    private CustomDetailViewPagerUtil viewPagerUtil;
    @Bind(R.id.setoffdaterl)
    RelativeLayout setoffdaterl;
    @Bind(R.id.touristtext)
    TextView touristtext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.productdeatil_activity);
        // Must follow setContentView, because the binder requires every id to be found in the
        // layout. initView then uses the bound title, text and scrollview.
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A non-null result is handled as a notification click. Null falls through to the intent
        // extras.
        XGPushClickedResult click = XGPushManager.onActivityStarted(this);
        if (click!=null){
            String content = click.getCustomContent();
            // Empty or missing custom content leaves id and type unchanged and loads nothing.
            if (content == null || content.length()==0){
            } else {
                // The content is JSON mapped onto PushInfoBean, and its type string must hold an
                // integer for parseInt.
                PushInfoBean bean = JSON.parseObject(content,PushInfoBean.class);
                id = bean.getOrder_id();
                type =Integer.parseInt(bean.getType());
                initData();
                // After the load is started, a broadcast with the action HomeActivity.ReceiveInfo
                // is sent for any receiver registered for it.
                Intent intent = new Intent();
                intent.setAction("HomeActivity.ReceiveInfo");
                sendBroadcast(intent);
            }
        }else {
            // A normal start needs an orderid extra and a type extra holding an integer string.
            // For example, "2" gives type 2 and the FreePayActivity path.
            id = getIntent().getStringExtra("orderid");
            type = Integer.parseInt(getIntent().getStringExtra("type"));
            initData();
        }
    }

    /**
     * Prepares the title bar for its transparent-to-opaque change and starts the title text
     * hidden. The listener then recomputes both on every scroll change.
     */
    private void initView() {
        ViewUtils.init(this);
        title.setFocusable(true);
        title.setFocusableInTouchMode(true);
        title.requestFocus();
        title.setTransparentEnabled(true,100,300);
        // Puts the title bar in its top-of-page state before any scroll happens.
        title.onScroll(0);
        text.setAlpha(0);
        scrollview.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                title.onScroll(scrollview.getScrollY());
                // The three ranges cover every offset. At 0 or below the text is hidden, from 1 to
                // 300 it fades in linearly, and beyond 300 it is fully shown.
                if (scrollview.getScrollY()<=0){
                    text.setAlpha(0);
                }
                if (scrollview.getScrollY()>0&&scrollview.getScrollY()<=300){
                    // Dividing as double avoids integer truncation. For example, scrollY 150 gives
                    // 150/300 = 0.5, and scrollY 45 gives 0.15.
                    double a =(double)(scrollview.getScrollY())/(double)300;
                    text.setAlpha((float) a);
                }
                if (scrollview.getScrollY()>300){
                    text.setAlpha(1);
                }
            }
        });
    }

    /**
     * Requests the order detail for the current id with the user id and token. Result "1" fills
     * the views and result "3" calls showDialog. An empty body or any other result only dismisses
     * the loading indicator.
     */
    private void initData() {
        // Type 3 hides both tourist rows before the request. Nothing here makes them visible
        // again.
        if (type==3){
            touristll.setVisibility(View.GONE);
            touristtext.setVisibility(View.GONE);
        }
        showLoading();
        Logger.d(Utils.getUserId(this)+" "+id);
        API.SERVICE.getOrderDetail(Utils.getUserId(this),Utils.getUserToken(this),id).enqueue(new Callback<OrderDetailBean>() {
            @Override
            public void onResponse(Call<OrderDetailBean> call, Response<OrderDetailBean> response) {
                // Dismissed first in both callbacks, so every finished request clears the loading
                // indicator.
                dismissLoading();
                if (response.body()!=null){
                    if (response.body().getResult().equals("3")){
                        showDialog();
                    } else if (response .body().getResult().equals("1")){
                        data = response.body().getData();
                        // Images are optional. With none, the pager is not set up and urls keeps
                        // its earlier content.
                        if (data.getProduct_images()!=null&&data.getProduct_images().size()!=0){
                            urls = new ArrayList<>();
                            for (OrderDetailBean.DataBean.ProductImagesBean bean : data.getProduct_images()){
                                urls.add(bean.getImage());
                            }
                            initAds(urls);
                        }
                        productname.setText(data.getProduct_title());
                        orderid.setText(data.getOrder_information().getOrder_num());
                        // Each optional row is hidden when its source value is empty. The city row
                        // is decided by travel_city, but its text comes from city_name.
                        if (TextUtils.isEmpty(data.getOrder_information().getTravel_city())){
                            cityrl.setVisibility(View.GONE);
                        }else {
                            setoffcity.setText(data.getCity_name());
                        }
                        if (TextUtils.isEmpty(data.getOrder_information().getStart_date())){
                         setoffdaterl.setVisibility(View.GONE);
                        }else {
                            setofftime.setText(data.getOrder_information().getStart_date());
                        }

                        if (TextUtils.isEmpty(data.getOrder_information().getReturn_date())){
                            backtimerl.setVisibility(View.GONE);
                        }else {
                            backtime.setText(data.getOrder_information().getReturn_date());
                        }
                        // Shows the counts as, for example, "2成人1儿童" for 2 adults and 1 child.
                        peoplenum.setText(data.getOrder_information().getTravel_num()+"成人"+data.getOrder_information().getChild_num()+"儿童");
                        // Status "1" (未付款, unpaid) shows pay and status "2" (已付款, paid) hides it.
                        // Any other status leaves both as the layout set them.
                        if (data.getOrder_information().getOrder_status().equals("1")){
                            pay.setVisibility(View.VISIBLE);
                            orderstatus.setText("未付款");
                        }
                        if (data.getOrder_information().getOrder_status().equals("2")){
                            pay.setVisibility(View.GONE);
                            orderstatus.setText("已付款");
                        }
                        // Price rows get a ￥ prefix, so travel_expense "1200" shows ￥1200. An
                        // empty value hides the row.
                        if (TextUtils.isEmpty(data.getExpense_information().getTravel_expense())){
                            pricerl.setVisibility(View.GONE);
                        }else {
                            price.setText("￥"+data.getExpense_information().getTravel_expense());

                        }
                        if (TextUtils.isEmpty(data.getExpense_information().getInsurance())){
                            safepricerl.setVisibility(View.GONE);
                        }else {
                            safeprice.setText("￥"+data.getExpense_information().getInsurance());
                        }
                        if (TextUtils.isEmpty(data.getExpense_information().getOrder_price())){
                            totalpricerl.setVisibility(View.GONE);
                        }else {
                            totalprice.setText("￥"+data.getExpense_information().getOrder_price());
                        }
                        if (TextUtils.isEmpty(data.getExpense_information().getNo_pay_price())){
                            unpaypricerl.setVisibility(View.GONE);
                        }else {
                            unpayprice.setText("￥"+data.getExpense_information().getNo_pay_price());

                        }
                        // Contact fields are set without emptiness checks, so their rows stay
                        // visible even when a value is empty.
                        name.setText(data.getContacts_information().getContacts_name());
                        phone.setText(data.getContacts_information().getContacts_tel());
                        email.setText(data.getContacts_information().getContacts_email());
                        idnum.setText(data.getContacts_information().getContact_card());
                        passport.setText(data.getContacts_information().getContact_passport());
                        // Attached only after a successful load, so until then the tourist row has
                        // no listener. It passes the tourists list as the list extra.
                        touristll.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(ProductDetailActivity.this,TouristListActivity.class);
                                intent.putExtra("list",data.getTourists_information());
                                startActivity(intent);
                                overridePendingTransition(R.anim.out_from_left,R.anim.in_from_right);
                            }
                        });
                    }
                }
            }

            @Override
            public void onFailure(Call<OrderDetailBean> call, Throwable t) {
                // On failure the message mapped by RetroUtil.getErrorMsg is toasted, and data
                // keeps whatever it held before.
                dismissLoading();
                showToast(RetroUtil.getErrorMsg(t.getMessage()));
                Logger.d(t.getMessage());
            }
        });
    }

    /**
     * Builds a new pager util over the given urls. initVps must follow the constructor to set the
     * pager up.
     */
    private void initAds(List<String> data) {
        //轮播初始化方法
        viewPagerUtil = new CustomDetailViewPagerUtil(this,viewpager,lyDots,6,4,data);
        viewPagerUtil.initVps();
    }

    /**
     * Shared by back and pay through the binder. Pay builds the payload from data, so it relies on
     * a completed load, and a type outside 1 to 4 opens nothing.
     */
    @OnClick({R.id.back, R.id.pay})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            case R.id.pay:
                ConfirmProductBean cdata = new ConfirmProductBean();
                // Every pay screen receives the order id and number as orderid and ordernum. This
                // local id shadows the field of the same name.
                String id = data.getOrder_information().getOrder_id();
                String num = data.getOrder_information().getOrder_num();
                switch (type){
                    // Type 1 sends SetOffPayActivity a ConfirmProductBean with images, intro,
                    // product number, destination, date, counts and total. Counts and total are
                    // parsed from strings, so travel_num "2" becomes 2 and order_price "1200.50"
                    // becomes 1200.5.
                    case 1:
                        cdata.setPiclist(urls);
                        cdata.setIntro(data.getProduct_introduction());
                        cdata.setProductnum(data.getProduct_num());
                        cdata.setDestination(data.getOrder_information().getTravel_city());
                        cdata.setSetoffdate(data.getOrder_information().getStart_date());
                        cdata.setAdults(Integer.parseInt(data.getOrder_information().getTravel_num()));
                        cdata.setChilds(Integer.parseInt(data.getOrder_information().getChild_num()));
                        cdata.setTotalprice(Double.parseDouble(data.getOrder_information().getOrder_price()));
                        cdata.setProductname(data.getProduct_title());
                        Intent intent = new Intent(ProductDetailActivity.this, SetOffPayActivity.class);
                        intent.putExtra("cdata", cdata);
                        intent.putExtra("orderid",id);
                        intent.putExtra("ordernum",num);
                        startActivity(intent);
                        overridePendingTransition(R.anim.out_from_left, R.anim.in_from_right);

                        break;

                    // Type 2 sends FreePayActivity the cities, both dates, the total and the
                    // contact copied into a TouristBean.
                    case 2:
                        cdata.setSetoffcity(data.getCity_name());
                        cdata.setReachcity(data.getOrder_information().getTravel_city());
                        cdata.setSetoffdate(data.getOrder_information().getStart_date());
                        cdata.setBackdate(data.getOrder_information().getReturn_date());
                        cdata.setTotalprice(Double.parseDouble(data.getOrder_information().getOrder_price()));
                        TouristBean contact = new TouristBean();
                        contact.setTourist_name(data.getContacts_information().getContacts_name());
                        contact.setTourist_tel(data.getContacts_information().getContacts_tel());
                        contact.setTourist_card(data.getContacts_information().getContact_card());
                        contact.setTourist_passport(data.getContacts_information().getContact_passport());
                        contact.setTourist_email(data.getContacts_information().getContacts_email());

                        cdata.setContact(contact);
                        Logger.d(contact.toString());

                        cdata.setProductname(data.getProduct_title());
                        cdata.setIntro(data.getProduct_introduction());

                        Intent intent2 = new Intent(ProductDetailActivity.this, FreePayActivity.class);
                        intent2.putExtra("cdata", cdata);
                        intent2.putExtra("orderid",id);
                        intent2.putExtra("ordernum",num);
                        startActivity(intent2);
                        overridePendingTransition(R.anim.out_from_left, R.anim.in_from_right);

                        break;

                    case 3:
                        Intent intent3 = new Intent(ProductDetailActivity.this, PassportPayActivity.class);
                        // The passport pay screen takes plain extras instead of a
                        // ConfirmProductBean.
                        intent3.putExtra("ad",urls);
                        // Values go as the strings received, including price and adults, under
                        // these extra keys, which the receiving screen reads by the same names.
                        intent3.putExtra("productname",data.getProduct_title());
                        intent3.putExtra("price",data.getOrder_information().getOrder_price());
                        intent3.putExtra("prodctunm",data.getProduct_num());
                        intent3.putExtra("destination",data.getOrder_information().getTravel_city());
                        intent3.putExtra("adults",data.getOrder_information().getTravel_num());
                        intent3.putExtra("orderid",id);
                        intent3.putExtra("ordernum",num);
                        startActivity(intent3);
                        overridePendingTransition(R.anim.out_from_left,R.anim.in_from_right);
                        break;
                    // Type 4 fills the same bean as type 1 without a destination and opens the
                    // same pay screen.
                    case 4:
                        cdata.setPiclist(urls);
                        cdata.setIntro(data.getProduct_introduction());
                        cdata.setProductnum(data.getProduct_num());
                        cdata.setSetoffdate(data.getOrder_information().getStart_date());
                        cdata.setAdults(Integer.parseInt(data.getOrder_information().getTravel_num()));
                        cdata.setChilds(Integer.parseInt(data.getOrder_information().getChild_num()));
                        cdata.setTotalprice(Double.parseDouble(data.getOrder_information().getOrder_price()));
                        cdata.setProductname(data.getProduct_title());
                        Intent intent4 = new Intent(ProductDetailActivity.this,SetOffPayActivity.class);
                        intent4.putExtra("cdata", cdata);
                        intent4.putExtra("orderid",id);
                        intent4.putExtra("ordernum",num);
                        startActivity(intent4);
                        overridePendingTransition(R.anim.out_from_left, R.anim.in_from_right);

                        break;

                }

                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A result for request code 111 reloads the order whatever the resultCode. Other request
        // codes are ignored here.
        if (requestCode==111){
            initData();
        }
    }
}
