/*
 * Shows a product summary before booking. The ConfirmProductBean from the "cdata" extra fills a
 * picture pager, the product fields and a price breakdown panel. The title bar fades in as the
 * page scrolls, the breakdown panel slides in over the page on demand, and next passes the same
 * bean on to AddInformationActivity. The activity is registered with EventBus from onCreate until
 * onDestroy and finishes itself when a PAYDONE event arrives.
 */
package com.jalmetor.togethertravel.activity.customdetail;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import androidx.viewpager.widget.ViewPager;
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
import com.jalmetor.togethertravel.util.CustomDetailViewPagerUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ConfirmProductActivity extends BaseActivity {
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
    @Bind(R.id.destination)
    TextView destination;
    @Bind(R.id.setoffdate)
    TextView setoffdate;
    @Bind(R.id.peoplenum)
    TextView peoplenum;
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
    @Bind(R.id.title)
    CustomTitleBar title;
    @Bind(R.id.scrollview)
    ScrollView scrollview;
    @Bind(R.id.text)
    TextView text;
    @Bind(R.id.bottomrl)
    RelativeLayout bottomrl;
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
    @Bind(R.id.ll)
    LinearLayout ll;
    @Bind(R.id.parent)
    RelativeLayout parent;
    @Bind(R.id.detailpricetotal)
    TextView detailpricetotal;

    private CustomDetailViewPagerUtil viewPagerUtil;
    private ConfirmProductBean data;
    /**
     * True while the breakdown overlay is showing; it keeps a second tap on price detail from
     * replaying the slide-in animation.
     */
    private boolean isup=false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.confirmproduct_activity);
        ButterKnife.bind(this);
        // Registration pairs with the unregister in onDestroy, so PAYDONE events are received for
        // this whole span.
        EventBus.getDefault().register(this);
        // initData calls methods on this bean directly, so the "cdata" extra must be present.
        data=(ConfirmProductBean) getIntent().getSerializableExtra("cdata");
        initView();
        initData();
    }

    /**
     * MAIN thread mode runs finish on the UI thread, whatever thread posted the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event){
        if (event==MessageEvent.PAYDONE){
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Without this, EventBus would keep a reference to the destroyed activity and keep calling
        // onEvent on it.
        EventBus.getDefault().unregister(this);
    }

    private void initData() {
        initAds(data.getPiclist());
        intro.setText(data.getIntro());
        productnum.setText(data.getProductnum());
        destination.setText(data.getDestination());
        setoffdate.setText(data.getSetoffdate());
        // Concatenating with "" passes a String, so setText shows the number as text rather than
        // taking an int as a resource id.
        price.setText(""+data.getTotalprice());
        adultnum.setText(""+data.getAdults());
        adultprice.setText("￥"+data.getPrice());
        // With zero children the child row is made INVISIBLE, which keeps its space in the layout,
        // unlike GONE. Its number and price are never set.
        if(data.getChilds()==0){
            peoplenum.setText(data.getAdults()+"成人"+"0儿童");
            childrl.setVisibility(View.INVISIBLE);
        }else{
            peoplenum.setText(data.getAdults()+"成人"+data.getChilds()+"儿童");
            childnum.setText(""+data.getChilds());
            childprice.setText("￥"+data.getPricechild());
        }
        detailpricetotal.setText("￥"+data.getTotalprice());
    }

    private void initAds(List<String> urls) {
        // The helper gets the pager, the dot container and the URL list; 6 and 4 are passed
        // through as they stand.
        viewPagerUtil=new CustomDetailViewPagerUtil(ConfirmProductActivity.this,viewpager,lyDots,6,4,urls);
        viewPagerUtil.initVps();
    }

    private void initView() {
        // Sets the underline flag on the paint so the price detail text looks like a link;
        // anti-aliasing keeps the glyphs smooth.
        priceDetail.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        priceDetail.getPaint().setAntiAlias(true);
        ViewUtils.init(this);
        title.setFocusable(true);
        title.setFocusableInTouchMode(true);
        title.requestFocus();
        title.setTransparentEnabled(true,100,300);
        // Applies the at-top state to the title before any scroll event arrives.
        title.onScroll(0);
        text.setAlpha(0f);
        // fade the title text in over the first 300px of scrolling
        scrollview.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                title.onScroll(scrollview.getScrollY());
                if (scrollview.getScrollY() <= 0) {
                    text.setAlpha(0f);
                }
                if (scrollview.getScrollY() > 0 && scrollview.getScrollY() <=300){
                    // The cast avoids integer division, which would give 0 for every offset under
                    // 300. For example, scrollY 150 gives 150/300 = 0.5.
                    double alpha=(double)scrollview.getScrollY()/300;
                    text.setAlpha((float) alpha);
                }
                if (scrollview.getScrollY() > 300) {
                    text.setAlpha(1f);
                }
            }
        });
    }
    @OnClick({R.id.parent,R.id.price_detail, R.id.next, R.id.back })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            // A tap on the overlay hides it and clears isup so the next price detail tap can open
            // it again.
            case R.id.parent:
                parent.setVisibility(View.INVISIBLE);
                isup=false;
                break;
            case R.id.price_detail:
                if (!isup){
                    parent.setVisibility(View.VISIBLE);
                    // Only the inner ll slides in; the overlay itself simply becomes visible.
                    ll.startAnimation(AnimationUtils.loadAnimation(this, R.anim.activity_translate_in));
                    isup=true;
                }
                break;
            case R.id.next:
                // The bean is passed on under "data", not "cdata". This activity stays on the back
                // stack until a PAYDONE event closes it.
                Intent intent=new Intent(this,AddInformationActivity.class);
                intent.putExtra("data",data);
                startActivity(intent);
                overridePendingTransition(R.anim.out_from_left,R.anim.in_from_right);
                break;
        }
    }
}
