/*
 * Lets the user pick a number of copies of a passport service product, enter personal details, and
 * submit an order, then hands the order to PassportPayActivity. onCreate reads the product from
 * the launching intent and sets the total to the unit price. initView then fills the header, the
 * fading title text and the image pager. onClick keeps currentnum and currentprice in step. Its
 * next branch checks name and phone before posting the order. The activity stays registered on
 * EventBus from onCreate to onDestroy, so a PAYDONE event closes it.
 */
package com.jalmetor.togethertravel.activity.passportdetail;

import android.content.Intent;
import android.os.Bundle;
import androidx.viewpager.widget.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.belvetec.interestingtitlebar.CustomTitleBar;
import cn.belvetec.interestingtitlebar.utils.ViewUtils;

import com.orhanobut.logger.Logger;
import com.jalmetor.togethertravel.R;
import com.jalmetor.togethertravel.activity.BaseActivity;
import com.jalmetor.togethertravel.api.API;
import com.jalmetor.togethertravel.entity.FreePayOrderBean;
import com.jalmetor.togethertravel.entity.MessageEvent;
import com.jalmetor.togethertravel.util.CustomDetailViewPagerUtil;
import com.jalmetor.togethertravel.util.RetroUtil;
import com.jalmetor.togethertravel.util.Utils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 护照服务订单填写
 */
public class PassportOrderActivity extends BaseActivity {
    @Bind(R.id.viewpager)
    ViewPager viewpager;
    @Bind(R.id.ly_dots)
    LinearLayout lyDots;
    @Bind(R.id.productnum)
    TextView productnum;
    @Bind(R.id.name)
    TextView name;
    @Bind(R.id.rl_adroot)
    RelativeLayout rlAdroot;
    @Bind(R.id.low)
    ImageView low;
    @Bind(R.id.num)
    TextView num;
    @Bind(R.id.up)
    ImageView up;
    @Bind(R.id.price)
    TextView price;
    @Bind(R.id.nameet)
    EditText nameet;
    @Bind(R.id.phoneet)
    EditText phoneet;
    @Bind(R.id.idet)
    EditText idet;
    @Bind(R.id.passportet)
    EditText passportet;
    @Bind(R.id.emailet)
    EditText emailet;
    @Bind(R.id.scrollview)
    ScrollView scrollview;
    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.title)
    CustomTitleBar title;
    @Bind(R.id.price_bottom)
    TextView priceBottom;
    @Bind(R.id.pricell)
    LinearLayout pricell;
    @Bind(R.id.next)
    TextView next;
    @Bind(R.id.text)
    TextView text;
    private CustomDetailViewPagerUtil viewPagerUtil;
    private int currentnum = 1;
    /**
     * Unit price read from the "price" extra. It stays 0.0 when that extra is missing or empty.
     */
    private double productprice;
    /**
     * Total for currentnum copies. Both price views show it, and the order and the pay screen
     * receive it.
     */
    private double currentprice;
    private String productid;
    private String destination;//目的地
    private String productname;
    private ArrayList<String> urls = new ArrayList<>();
    private String prodctunm;//产品编号

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.passportorder_activity);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        // A missing or empty extra skips parseDouble and leaves productprice at 0.0.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("price"))) {
            productprice = Double.parseDouble(getIntent().getStringExtra("price"));
        }
        productid = getIntent().getStringExtra("productid");
        destination = getIntent().getStringExtra("destination");
        productname = getIntent().getStringExtra("productname");
        prodctunm = getIntent().getStringExtra("prodctunm");
        urls = (ArrayList<String>) getIntent().getSerializableExtra("ad");
        // The count starts at 1, so the first total equals the unit price. This must be set before
        // initView, which displays it.
        currentprice = productprice;
        initView();

    }

    /**
     * ThreadMode.MAIN means finish runs on the UI thread whatever thread posted the event. Only
     * PAYDONE has an effect; every other MessageEvent is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent eventBean) {
        if (eventBean == MessageEvent.PAYDONE) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate. Without it EventBus would keep a reference to
        // the destroyed activity and go on delivering events to it.
        EventBus.getDefault().unregister(this);
    }

    private void initView() {
        ViewUtils.init(this);
        // Giving the title bar focus stops the first EditText from taking focus, and raising the
        // keyboard, when the screen opens.
        title.setFocusable(true);
        title.setFocusableInTouchMode(true);
        title.requestFocus();

        title.setTransparentEnabled(true, 100, 300);
        // Puts the title bar in its top-of-page state before any scroll event. This matches text
        // starting fully transparent.
        title.onScroll(0);
        text.setAlpha(0f);
        scrollview.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                title.onScroll(scrollview.getScrollY());
                if (scrollview.getScrollY() <= 0) {
                    text.setAlpha(0f);
                }
                if (scrollview.getScrollY() > 0 && scrollview.getScrollY() <= 300) {
                    // Alpha rises linearly over the first 300 px of scroll: scrollY 150 gives 150
                    // / 300.0 = 0.5, and 300 gives 1.0. Zero or negative scroll hides the text,
                    // and anything past 300 keeps it opaque. Dividing by 300.0 keeps the result
                    // fractional, since integer division would give 0 for every offset below 300.
                    double a = (scrollview.getScrollY() / 300.0);
                    text.setAlpha((float) a);
                }
                if (scrollview.getScrollY() > 300) {
                    text.setAlpha(1f);
                }
            }
        });
        // Concatenating a double uses Double.toString, so a whole-number total shows with a
        // trailing ".0", for example 199.0.
        num.setText(currentnum + "");
        price.setText(currentprice + "");
        priceBottom.setText(currentprice + "");
        name.setText(productname);
        productnum.setText("产品编号:" + prodctunm);
        initAds(urls);

    }


    private void initAds(List<String> urls) {
        viewPagerUtil = new CustomDetailViewPagerUtil(this, viewpager, lyDots, 6, 4,
                urls);
        viewPagerUtil.initVps();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    @OnClick({R.id.back, R.id.up, R.id.low, R.id.next})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            case R.id.up:
                currentnum++;
                num.setText(currentnum + "");
                // Multiplying in decimal keeps the total short, e.g. 0.1 * 3 shows as
                // 0.3; the same string is sent to the server as the price.
                currentprice = BigDecimal.valueOf(productprice).multiply(BigDecimal.valueOf(currentnum)).doubleValue();
                price.setText(currentprice + "");
                priceBottom.setText(currentprice + "");
                break;
            case R.id.low:
                // A tap at one copy does nothing, so the count never drops below 1.
                if (currentnum > 1) {
                    currentnum--;
                    num.setText(currentnum + "");
                    // The total is recomputed from the unit price, not adjusted by one step. Three
                    // copies at 199.5 always give 598.5, however the user reached 3.
                    currentprice = BigDecimal.valueOf(productprice).multiply(BigDecimal.valueOf(currentnum)).doubleValue();
                    price.setText(currentprice + "");
                    priceBottom.setText(currentprice + "");
                }
                break;
            case R.id.next:
                String name = nameet.getText().toString();
                String phone = phoneet.getText().toString();
                String id = idet.getText().toString();
                String passport = passportet.getText().toString();
                String email = emailet.getText().toString();
                // Checks run in order and stop at the first failure, so only one toast shows. A
                // phone entry must be non-empty, exactly 11 characters, and then pass
                // Utils.isPhone; a 10-character entry stops at the length check. Name and phone
                // are the only fields checked, so id, passport and email are sent as typed, even
                // empty.
                if (TextUtils.isEmpty(name)) {
                    Toast.makeText(this, "请填写姓名", Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(phone)) {
                    Toast.makeText(this, "请填写手机号", Toast.LENGTH_SHORT).show();
                } else if (phone.length() != 11) {
                    showToast("请输入11位手机号");
                } else if (!Utils.isPhone(phone)) {
                    showToast("请输入正确格式的手机号");
                } else {
                    showLoading();
                    // The count and total are sent as strings, for example "2" and "399.0" for two
                    // copies at 199.5.
                    API.SERVICE.postPassportOrder(Utils.getUserId(this), Utils.getUserToken(this),
                            productid,
                            name,
                            phone,
                            email, passport, id
                            , "" + currentnum, "" + currentprice
                    ).enqueue(new Callback<FreePayOrderBean>() {
                        @Override
                        public void onResponse(Call<FreePayOrderBean> call, Response<FreePayOrderBean> response) {
                            // Dismissed first so loading closes on every response. A null body
                            // then shows nothing more.
                            dismissLoading();
                            if (response.body() != null) {
                                // Result "3" calls showDialog and "1" means an order came back.
                                // Any other result shows the server's message.
                                if (response.body().getResult().equals("3")) {
                                    showDialog();
                                } else if (response.body().getResult().equals("1")) {
                                    // The pay screen gets the order id and number from the
                                    // response. It also gets the product data again under the same
                                    // keys this activity reads, with the count sent as "adults".
                                    // This activity stays open here; it closes on PAYDONE.
                                    Intent intent = new Intent(PassportOrderActivity.this, PassportPayActivity.class);
                                    intent.putExtra("ad", urls);
                                    intent.putExtra("orderid", "" + response.body().getData().getOrder_id());
                                    intent.putExtra("ordernum", response.body().getData().getOrder_num());
                                    intent.putExtra("destination", destination);
                                    intent.putExtra("adults", "" + currentnum);
                                    intent.putExtra("productid", productid);
                                    intent.putExtra("price", "" + currentprice);
                                    intent.putExtra("productname", productname);
                                    intent.putExtra("prodctunm", prodctunm);
                                    startActivity(intent);
                                    overridePendingTransition(R.anim.out_from_left, R.anim.in_from_right);
                                } else {
                                    showToast(response.body().getMsg());
                                }
                            }

                        }

                        @Override
                        public void onFailure(Call<FreePayOrderBean> call, Throwable t) {
                            // Loading must close on failure too. RetroUtil turns the throwable's
                            // message into the text shown, and the raw message is logged.
                            dismissLoading();
                            showToast(RetroUtil.getErrorMsg(t.getMessage()));
                            Logger.d(t.getMessage());
                        }
                    });
                }
                break;
        }
    }
}
