/*
 * Shows a trip order before the traveller enters their details: a picture carousel, the trip
 * intro, date, head count, a per-person price breakdown and a list of insurance options. The total
 * is recomputed each time an option is picked or unpicked. onCreate reads the order (cdata) and
 * the trip (setoffdata) from the intent, then initView sets up the fading title and initData fills
 * the views and builds one row per insurance option. Both extras must be present, because initData
 * dereferences them. The selection state lives in lastimg, insurance and inTotalPrice, which the
 * row listeners and onClick share. Next writes the choice into cdata and passes both objects on,
 * and a PAYDONE event closes this screen.
 */
package com.jalmetor.togethertravel.activity.setoffdetail;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import androidx.viewpager.widget.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.AnimationUtils;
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

import com.jalmetor.togethertravel.R;
import com.jalmetor.togethertravel.activity.BaseActivity;
import com.jalmetor.togethertravel.entity.ConfirmProductBean;
import com.jalmetor.togethertravel.entity.MessageEvent;
import com.jalmetor.togethertravel.entity.SetoffDetailBean;
import com.jalmetor.togethertravel.util.CustomDetailViewPagerUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SetOffConfirmActivity extends BaseActivity {

    @Bind(R.id.viewpager)
    ViewPager viewpager;
    @Bind(R.id.ly_dots)
    LinearLayout lyDots;
    @Bind(R.id.rl_adroot)
    RelativeLayout rlAdroot;
    @Bind(R.id.intro)
    TextView intro;
    @Bind(R.id.productnum)
    TextView productnum;
    @Bind(R.id.setoffdate)
    TextView setoffdate;
    @Bind(R.id.peoplenum)
    TextView peoplenum;
    @Bind(R.id.scrollview)
    ScrollView scrollview;
    @Bind(R.id.price)
    TextView price;
    @Bind(R.id.price_detail)
    TextView priceDetail;
    @Bind(R.id.pricell)
    LinearLayout pricell;
    @Bind(R.id.next)
    TextView next;
    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.text)
    TextView text;
    @Bind(R.id.title)
    CustomTitleBar title;
    @Bind(R.id.parent)
    RelativeLayout parent;
    @Bind(R.id.safell)
    LinearLayout safell;
    @Bind(R.id.adultnum)
    TextView adultnum;
    @Bind(R.id.adultx)
    TextView adultx;
    @Bind(R.id.adultprice)
    TextView adultprice;
    @Bind(R.id.childnum)
    TextView childnum;
    @Bind(R.id.childx)
    TextView childx;
    @Bind(R.id.childprice)
    TextView childprice;
    @Bind(R.id.childrl)
    RelativeLayout childrl;
    @Bind(R.id.detailpricetotal)
    TextView detailpricetotal;
    @Bind(R.id.ll)
    LinearLayout ll;
    @Bind(R.id.safenum)
    TextView safenum;
    @Bind(R.id.safex)
    TextView safex;
    @Bind(R.id.safeprice)
    TextView safeprice;
    @Bind(R.id.saferl)
    RelativeLayout saferl;
    private CustomDetailViewPagerUtil viewPagerUtil;
    private ConfirmProductBean cdata;
    private SetoffDetailBean.DataBean setoffdata;
    private SetoffDetailBean.DataBean.insuranceBean insurance;
    /**
     * True while the price breakdown overlay is shown. It stops price_detail from replaying the
     * slide-in animation when the overlay is already open.
     */
    private boolean isup = false;
    /**
     * Insurance cost for the current selection. It only has meaning while insurance is non-null.
     */
    private double inTotalPrice;
    /**
     * Base total taken once from cdata in initData. Selecting an option adds to this number and
     * clearing one reverts to it, never to an earlier adjusted total.
     */
    private double totalpirce;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.setoffconfirm_activity);
        // Binding must come after setContentView, because the binder looks views up in the
        // inflated layout. It must also come before initView and initData, which use the bound
        // fields.
        ButterKnife.bind(this);
        // Registration here is paired with unregister in onDestroy. While this screen is
        // registered, onEvent receives MessageEvent posts on the main thread.
        EventBus.getDefault().register(this);
        cdata = (ConfirmProductBean) getIntent().getSerializableExtra("cdata");
        setoffdata = (SetoffDetailBean.DataBean) getIntent().getSerializableExtra("data");
        initView();
        initData();
    }

    /**
     * Finishes this screen when payment completes further along the flow, so the screen is not
     * left behind on the back stack.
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
        EventBus.getDefault().unregister(this);
    }

    private void initView() {
        priceDetail.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        priceDetail.getPaint().setAntiAlias(true);

        ViewUtils.init(this);
        title.setFocusable(true);
        title.setFocusableInTouchMode(true);
        title.requestFocus();
        title.setTransparentEnabled(true, 100, 300);
        // Scroll position 0 and a transparent title text put the bar in its top-of-page state
        // before any scroll event arrives.
        title.onScroll(0);
        text.setAlpha(0);
        scrollview.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            //滚动时渐显标题文字
            @Override
            public void onScrollChanged() {
                title.onScroll(scrollview.getScrollY());
                if (scrollview.getScrollY() <= 0) {
                    text.setAlpha(0);
                }
                if (scrollview.getScrollY() > 0 && scrollview.getScrollY() <= 300) {
                    // The alpha rises linearly over the first 300 pixels of scroll. For example,
                    // scrollY 150 gives 150 / 300.0 = 0.5. The checks above and below pin it to 0
                    // and 1 outside that range.
                    double a = scrollview.getScrollY() / 300.0;
                    text.setAlpha((float) a);
                }
                if (scrollview.getScrollY() > 300) {
                    text.setAlpha(1);
                }
            }
        });
    }

    private void initData() {
        // The carousel is built first, then the texts. "" + a double prints one decimal at least,
        // so a total of 500 shows as "500.0".
        initAds(cdata.getPiclist());

        intro.setText(setoffdata.getActivity_introduction());
        productnum.setText(setoffdata.getActivity_num());
        setoffdate.setText(cdata.getSetoffdate());
        price.setText("" + cdata.getTotalprice());
        adultnum.setText("" + cdata.getAdults());
        adultprice.setText("￥" + cdata.getPrice());
        // With no children, the head count reads, for example, "2成人0儿童" and the child row is
        // hidden. INVISIBLE keeps its space in the layout. Otherwise the child count and child
        // price are filled in.
        if (cdata.getChilds() == 0) {
            peoplenum.setText(cdata.getAdults() + "成人0儿童");
            childrl.setVisibility(View.INVISIBLE);
        } else {
            peoplenum.setText(cdata.getAdults() + "成人" + cdata.getChilds() + "儿童");
            childnum.setText("" + cdata.getChilds());
            childprice.setText("￥" + cdata.getPricechild());
        }
        detailpricetotal.setText("￥" + cdata.getTotalprice());
        totalpirce = cdata.getTotalprice();
        // The insurance line of the breakdown stays hidden until an option is selected.
        saferl.setVisibility(View.INVISIBLE);
        //保险列表
        for (int i = 0; i < setoffdata.getInsurance_list().size(); i++) {
            // Each option gets its own inflated row. The tag stores the option's index so the
            // listener can fetch the matching bean from the list.
            View view = LayoutInflater.from(this).inflate(R.layout.safe_item, null);
            TextView sprice = (TextView) view.findViewById(R.id.price);
            TextView name = (TextView) view.findViewById(R.id.name);
            sprice.setText("保险:单价" + setoffdata.getInsurance_list().get(i).getInsurance_price() + "/人");
            name.setText(setoffdata.getInsurance_list().get(i).getInsurance_introduction());
            ImageView select = (ImageView) view.findViewById(R.id.select);
            select.setTag(i);
            // Works like a radio group that also allows no selection. Tapping the selected icon
            // clears it and reverts the totals. Tapping another icon moves the selection there,
            // resets the previous icon and shows the insurance line.
            select.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int index = (int) view.getTag();
                    SetoffDetailBean.DataBean.insuranceBean in = setoffdata.getInsurance_list().get(index);
                    ((ImageView) view).setImageResource(R.drawable.pay_s);
                    // A second tap on the same row is detected by reference comparison with the
                    // stored icon. In that case the selected image set just above is reverted.
                    if (lastimg == view) {
                        lastimg = null;
                        ((ImageView) view).setImageResource(R.drawable.pay);
                        insurance = null;
                        saferl.setVisibility(View.INVISIBLE);
                        price.setText("" + totalpirce);
                        detailpricetotal.setText("￥" + (totalpirce));
                    } else {
                        if (lastimg != null) {
                            lastimg.setImageResource(R.drawable.pay);
                        }
                        lastimg = (ImageView) view;
                        insurance = in;
                        saferl.setVisibility(View.VISIBLE);
                        int i = cdata.getChilds() + cdata.getAdults();
                        safenum.setText("" + cdata.getAdults());
                        // The cost is the unit price times the adult count. For example, "20" with
                        // 2 adults gives 40.0, and a base of 500 then shows 540.0. parseDouble
                        // throws NumberFormatException if the price string is not a number.
                        inTotalPrice = Double.parseDouble(insurance.getInsurance_price()) * cdata.getAdults();
                        safeprice.setText("￥" + insurance.getInsurance_price());
                        price.setText("" + (totalpirce + inTotalPrice));
                        detailpricetotal.setText("￥" + (totalpirce + inTotalPrice));
                    }
                }
            });
            // Rows are added in list order. An empty list adds no rows, so insurance stays null
            // and next passes the base total.
            safell.addView(view);
        }
    }

    /**
     * Icon of the currently selected insurance row, or null when no row is selected.
     */
    ImageView lastimg;

    /**
     * 广告展示
     *
     * @param list
     */
    private void initAds(List<String> list) {
        // Builds the carousel for the picture list in viewpager, with its dot indicators in
        // lyDots.
        viewPagerUtil = new CustomDetailViewPagerUtil(this, viewpager, lyDots, 6, 4, list);
        viewPagerUtil.initVps();//初始化广告
    }

    /*点击事件*/
    @OnClick({R.id.back, R.id.parent, R.id.price_detail, R.id.next})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back: {
                onBackPressed();
                break;
            }
            case R.id.parent: {
                // A tap on the overlay hides it and resets isup, so the next tap on price_detail
                // opens it and animates again.
                parent.setVisibility(View.INVISIBLE);
                isup = false;
                break;
            }
            case R.id.price_detail: {
                if (!isup) {
                    parent.setVisibility(View.VISIBLE);
                    // Only the breakdown panel ll slides in. The overlay itself just becomes
                    // visible.
                    ll.startAnimation(AnimationUtils.loadAnimation(this, R.anim.activity_translate_in));
                    isup = true;
                }
                break;
            }
            case R.id.next: {
                Intent intent = new Intent(SetOffConfirmActivity.this, SetOffAddInfoActivity.class);
                // Insurance fields are written to cdata when an option is selected. Without one,
                // they are cleared and the total goes back to the base total.
                if (insurance != null) {
                    cdata.setInsurance(insurance);
                    cdata.setInsuranceprice(inTotalPrice);
                    cdata.setTotalprice(totalpirce + inTotalPrice);
                } else {
                    cdata.setInsurance(null);
                    cdata.setInsuranceprice(0.0);
                    cdata.setTotalprice(totalpirce);
                }
                // cdata was updated in place above, so this extra already carries the insurance
                // choice. Both objects go out under the same keys this screen read them from.
                intent.putExtra("cdata", cdata);
                intent.putExtra("data", setoffdata);
                startActivity(intent);
                // Applies the slide transition for the new screen instead of the default one.
                overridePendingTransition(R.anim.out_from_left, R.anim.in_from_right);
                break;
            }
        }
    }
}
