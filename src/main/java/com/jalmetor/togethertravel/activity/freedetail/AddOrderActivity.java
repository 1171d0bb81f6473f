/*
 * Lets the user build an order for a product: it shows the trip summary, keeps a list of tourist
 * rows and sends the order to the server. onCreate reads the product data and id from the intent
 * and calls initView, which fills the summary, prepares a delete popup and adds one empty tourist
 * row. Each row is keyed by a running counter. Tapping a row opens AddTouristActivity, whose
 * result fills the row's name label and the tourist map; a long press offers deletion through the
 * popup. The next button checks the contact fields and checks that every row has a name, then
 * posts the order and on success opens FreePayActivity. A PAYDONE event closes the screen.
 */
package com.jalmetor.togethertravel.activity.freedetail;

import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import androidx.appcompat.widget.Toolbar;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.orhanobut.logger.Logger;
import com.jalmetor.togethertravel.R;
import com.jalmetor.togethertravel.activity.BaseAppCompatActivity;
import com.jalmetor.togethertravel.activity.customdetail.AddTouristActivity;
import com.jalmetor.togethertravel.api.API;
import com.jalmetor.togethertravel.entity.ConfirmProductBean;
import com.jalmetor.togethertravel.entity.FreePayOrderBean;
import com.jalmetor.togethertravel.entity.MessageEvent;
import com.jalmetor.togethertravel.entity.TouristBean;
import com.jalmetor.togethertravel.util.RetroUtil;
import com.jalmetor.togethertravel.util.Utils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * All price text is recomputed as unit price times adults each time a tourist is added or removed.
 * No running total is stored.
 */
public class AddOrderActivity extends BaseAppCompatActivity {

    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.setoffcity)
    TextView setoffcity;
    @Bind(R.id.reachcity)
    TextView reachcity;
    @Bind(R.id.setoffdate)
    TextView setoffdate;
    @Bind(R.id.backdate)
    TextView backdate;
    @Bind(R.id.add)
    ImageView add;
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
    @Bind(R.id.price)
    TextView price;
    @Bind(R.id.price_detail)
    TextView priceDetail;
    @Bind(R.id.pricell)
    LinearLayout pricell;
    @Bind(R.id.next)
    TextView next;
    @Bind(R.id.touristll)
    LinearLayout touristll;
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
    @Bind(R.id.parent)
    RelativeLayout parent;
    /**
     * Product summary passed in by the caller. It is also updated with adult count, contact,
     * tourists and total, then forwarded to the payment screen.
     */
    private ConfirmProductBean cdata;
    /**
     * Row key to that row's name label. A key exists for every row still on screen, so it is the
     * list of live rows.
     */
    private Map<Integer, TextView> nametvmap = new HashMap<>();
    /**
     * Only ever grows: deleting a row does not lower it. So row keys and "游客N" labels stay unique
     * but may have gaps, e.g. 0, 2, 3.
     */
    private int count = 0;                                  //记录动态创建的View的数量
    /**
     * Holds an entry only for rows already filled in AddTouristActivity. A fresh row has no entry,
     * so map.get gives null for it.
     */
    private Map<Integer, TouristBean> map = new HashMap<>();//用来保存游客信息
    private List<TouristBean> tlist = new ArrayList<>();
    /**
     * True while the price-detail panel is shown. It stops a second tap from replaying the
     * slide-in animation.
     */
    private boolean isup = false;
    private String productid;                           //ProductID
    /**
     * Equals the number of rows on screen. initView adds one row and delete refuses to go below
     * one, so it is at least 1 after initView.
     */
    private int adults = 0;
    private double productprice;
    private View parentView;
    private PopupWindow pop = null;
    private LinearLayout ll_popup;
    private View popview = null;
    /**
     * Set by a row's long press and read by the popup's delete button, so delete always acts on
     * the last row long-pressed.
     */
    private int currentindex = 0;
    private View currentview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.addorder_activity);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        // Registered here and unregistered in onDestroy, so PAYDONE posted by the payment flow can
        // close this screen while it is in the back stack.
        EventBus.getDefault().register(this);
        // initView uses cdata at once, so the caller must supply the "cdata" extra.
        cdata = (ConfirmProductBean) getIntent().getSerializableExtra("cdata");
        productid = getIntent().getStringExtra("productid");
        initView();
    }

    /**
     * MAIN thread mode means finish() is called on the UI thread, whichever thread posted the
     * event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        if (event == MessageEvent.PAYDONE){
            this.finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void initView() {
        priceDetail.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        priceDetail.getPaint().setAntiAlias(true);
        setoffcity.setText(cdata.getSetoffcity());
        reachcity.setText(cdata.getReachcity());
        setoffdate.setText(cdata.getSetoffdate());
        backdate.setText(cdata.getBackdate());
        price.setText("" + cdata.getPrice());
        productprice = cdata.getPrice();
        adultnum.setText("" + adults);
        adultprice.setText("￥" + productprice);
        childrl.setVisibility(View.INVISIBLE);//将小孩隐藏
        // BigDecimal.valueOf works from the double's shortest decimal text, so 0.1 × 3 shows 0.3
        // rather than 0.30000000000000004. Before addTourist runs, adults is 0, so this first
        // shows ￥0.0 and is overwritten a few lines later.
        detailpricetotal.setText("￥" + BigDecimal.valueOf(productprice).multiply(BigDecimal.valueOf(adults)).doubleValue());
        //获得父布局(长按游客item时PopupWindow在其上显示)
        parentView = (View) touristll.getParent();
        pop = new PopupWindow(AddOrderActivity.this);//初始化PopupWindow
        popview = getLayoutInflater().inflate(R.layout.travelcircledetail_popupwindow, null);
        ll_popup = (LinearLayout) popview.findViewById(R.id.ll);
        //设置popupWindow显示的大小
        pop.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        pop.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // A non-null background is what lets the outside-touch setting below dismiss the popup on
        // a tap outside it.
        pop.setBackgroundDrawable(new BitmapDrawable());//设置背景
        pop.setFocusable(true);//设置是否有焦点
        pop.setOutsideTouchable(true);//设置是否可触摸外面
        pop.setContentView(popview);//将view放进popupWindow中
        RelativeLayout parent = (RelativeLayout) popview.findViewById(R.id.parent);
        TextView review = (TextView) popview.findViewById(R.id.review);
        TextView delete = (TextView) popview.findViewById(R.id.delete);
        TextView cancel = (TextView) popview.findViewById(R.id.cancel);
        // Only delete and cancel are used here, so the review option of the shared popup layout is
        // hidden.
        review.setVisibility(View.GONE);
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Keeps at least one tourist in the order. With one row left, the popup stays open
                // and only a toast is shown.
                if (adults == 1) {
                    showToast("无法删除，订单中至少需要1名游客");
                } else {
                    // Removes the row from both maps and from the layout. count is left as is, so
                    // the other rows keep their keys and labels.
                    map.remove(currentindex);
                    nametvmap.remove(currentindex);
                    touristll.removeView(currentview);
                    adults--;
                    cdata.setAdults(adults);
                    adultnum.setText("" + adults);
                    detailpricetotal.setText("￥" + BigDecimal.valueOf(productprice).multiply(BigDecimal.valueOf(adults)).doubleValue());
                    price.setText("" + BigDecimal.valueOf(productprice).multiply(BigDecimal.valueOf(adults)).doubleValue());
                    pop.dismiss();
                    ll_popup.clearAnimation();
                }

            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop.dismiss();
                ll_popup.clearAnimation();
            }
        });
        // This parent is the popup's own backdrop, a local that hides the bound field of the same
        // name. Tapping it dismisses the popup just like cancel.
        parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop.dismiss();
                ll_popup.clearAnimation();
            }
        });
        // Runs after the popup is ready, because the row's long-press listener uses pop and
        // ll_popup.
        addTourist();//默认先添加一个空的游客
    }

    /**
     * One handler for all five bound clickable views, told apart by id.
     */
    @OnClick({R.id.add, R.id.back, R.id.parent, R.id.price_detail, R.id.next})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.add:
                this.addTourist();
                break;
            case R.id.back:
                onBackPressed();
                break;
            // Hides the price-detail panel and resets isup, so the next price_detail tap animates
            // it in again.
            case R.id.parent:
                parent.setVisibility(View.INVISIBLE);
                isup = false;
                break;
            case R.id.price_detail:
                if (!isup) {
                    parent.setVisibility(View.VISIBLE);
                    ll.startAnimation(AnimationUtils.loadAnimation(this, R.anim.activity_translate_in));
                    isup = true;
                }
                break;
            case R.id.next:
                String name = nameet.getText().toString();
                String phone = phoneet.getText().toString();

                String id = idet.getText().toString();
                String passport = passportet.getText().toString();
                String email = emailet.getText().toString();
                if (TextUtils.isEmpty(name)) {
                    Toast.makeText(this, "请填写姓名", Toast.LENGTH_SHORT).show();
                    return;
                }

                if (TextUtils.isEmpty(phone)) {
                    Toast.makeText(this, "请填写手机号", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Accepts only 11-character numbers before the format check in Utils.isPhone. For
                // example, a 10-digit entry stops here with its own message.
                if (phone.length() != 11) {
                    showToast("请填写11位手机号");
                    return;
                } else {
                    if (!Utils.isPhone(phone)) {
                        showToast("请输入正确格式的手机号");
                        return;
                    }
                }

                // Each live row must have a name label that is not empty. A row gets a name only
                // from an AddTouristActivity result, so an untouched row blocks the order.
                Set<Map.Entry<Integer, TextView>> set = nametvmap.entrySet();

                for (Map.Entry<Integer, TextView> entry : set) {
                    TextView tv = entry.getValue();
                    if (TextUtils.isEmpty(tv.getText().toString())) {
                        Logger.d(tv.getText().toString());
                        Logger.d(TextUtils.isEmpty(tv.getText().toString()));
                        // The number shown is the row key + 1, which matches that row's "游客N"
                        // label even after earlier rows were deleted.
                        showToast("请为游客" + (entry.getKey() + 1) + "填写信息");
                        return;
                    }
                }


                // Cleared first so a second tap on next does not append the same tourists again.
                // By this point every live row has a name, so each has a map entry and no null
                // lookup occurs.
                tlist.clear();
                for (Map.Entry<Integer, TextView> entry : set) {
                    if (!TextUtils.isEmpty(map.get(entry.getKey()).getTourist_name()))
                        tlist.add(map.get(entry.getKey()));
                }

                // The contact is built from the form fields and kept apart from the tourist list.
                final TouristBean tourist = new TouristBean();
                tourist.setTourist_email(email);
                tourist.setTourist_passport(passport);
                tourist.setTourist_card(id);
                tourist.setTourist_tel(phone);
                tourist.setTourist_name(name);

                cdata.setContact(tourist);
                cdata.setTouristlist(tlist);
                // Stored on cdata so the payment screen gets the same total that is sent in the
                // request below.
                cdata.setTotalprice(BigDecimal.valueOf(productprice).multiply(BigDecimal.valueOf(adults)).doubleValue());
                // The tourists are sent as one JSON string built with fastjson from the beans'
                // fields.
                String json = JSON.toJSONString(tlist);

                showLoading();

                // The user id and token come from Utils. The total is sent as text, using the same
                // value just stored on cdata.
                API.SERVICE.postFreeOrder(Utils.getUserId(AddOrderActivity.this), Utils.getUserToken(AddOrderActivity.this),
                        "2", productid, name, phone, email, passport, id, json, "" + cdata.getTotalprice())
                        .enqueue(new Callback<FreePayOrderBean>() {
                            @Override
                            public void onResponse(Call<FreePayOrderBean> call, Response<FreePayOrderBean> response) {
                                dismissLoading();
                                // With a null body the loading view is dismissed and nothing else
                                // happens, so the user stays on the form.
                                if (response.body() != null) {

                                    // The result code chooses the branch: "3" shows a dialog, "1"
                                    // opens payment with the new order's id and number, and any
                                    // other code shows the server's message.
                                    if (response.body().getResult().equals("3")) {
                                        showDialog();
                                    } else if (response.body().getResult().equals("1")) {       //下单成功
                                        String orderid = "" + response.body().getData().getOrder_id();
                                        String ordernum = response.body().getData().getOrder_num();

                                        Intent intent = new Intent(AddOrderActivity.this, FreePayActivity.class);//进入支付界面
                                        intent.putExtra("orderid", orderid);
                                        intent.putExtra("ordernum", ordernum);
                                        intent.putExtra("cdata", cdata);
                                        startActivity(intent);
                                        overridePendingTransition(R.anim.out_from_left, R.anim.in_from_right);
                                    } else {
                                        showToast(response.body().getMsg());
                                    }
                                }
                            }

                            @Override
                            public void onFailure(Call<FreePayOrderBean> call, Throwable t) {
                                dismissLoading();
                                showToast(RetroUtil.getErrorMsg(t.getMessage()));
                                Logger.d(t.getMessage());
                            }
                        });
                break;
        }

    }

    //添加游客
    private void addTourist() {
        // Adds one tourist row and updates the adult count and both price labels. The new row's
        // key is the current count, which is stored as the view's tag so the listeners can read it
        // later.
        adults = adults + 1;
        cdata.setAdults(adults);
        adultnum.setText("" + adults);
        detailpricetotal.setText("￥" + BigDecimal.valueOf(productprice).multiply(BigDecimal.valueOf(adults)).doubleValue());
        price.setText("" + BigDecimal.valueOf(productprice).multiply(BigDecimal.valueOf(adults)).doubleValue());
        View view = LayoutInflater.from(this).inflate(R.layout.tourist_item, null);
        TextView membertv = (TextView) view.findViewById(R.id.member);
        TextView nametv = (TextView) view.findViewById(R.id.name);
        // The label uses count + 1, so keys 0, 1, 2 show as 游客1, 游客2, 游客3.
        membertv.setText("游客" + (count + 1));
        view.setTag(count);
        //设置游客信息item单击点击事件
        view.setOnClickListener(new View.OnClickListener()

                                {
                                    @Override
                                    public void onClick(View v) {
                                        // The key is read from the tag when clicked rather than
                                        // captured now. tdata is null for a row not yet filled,
                                        // and AddTouristActivity receives that null.
                                        int index = (Integer) v.getTag();
                                        TouristBean tdata = map.get(index);
                                        Intent intent = new Intent(AddOrderActivity.this, AddTouristActivity.class);
                                        intent.putExtra("data", tdata);
                                        intent.putExtra("index", index);
                                        // The index goes out with the request and comes back in
                                        // the result, so onActivityResult knows which row to
                                        // update.
                                        startActivityForResult(intent, 100);
                                        overridePendingTransition(R.anim.out_from_left, R.anim.in_from_right);
                                    }
                                }

        );
        //设置游客信息item长按删除点击事件
        view.setOnLongClickListener(new View.OnLongClickListener()

                                    {
                                        @Override
                                        public boolean onLongClick(final View v) {
                                            //记录长按的游客并弹出PopupWindow
                                            currentindex = (int) v.getTag();
                                            // The row view is kept so that delete can remove it
                                            // from touristll.
                                            currentview = v;
                                            ll_popup.startAnimation(AnimationUtils.loadAnimation(AddOrderActivity.this, R.anim.activity_translate_in));
                                            pop.showAtLocation(parentView, Gravity.BOTTOM, 0, 0);
                                            return true;
                                        }
                                    }

        );
        // Registered before count is bumped, so the key matches the tag set above.
        nametvmap.put(count, nametv);
        touristll.

                addView(view);

        count = count + 1;      //每添加一个游客tag+1
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Only result code 200 is handled. The request code is not checked, so any activity
        // returning 200 with these extras updates a row.
        if (resultCode == 200) {
            TouristBean data = (TouristBean) intent.getSerializableExtra("data");
            // -1 is the fallback when no index comes back, and that case is skipped.
            int index = intent.getIntExtra("index", -1);
            if (index != -1) {
                nametvmap.get(index).setText(data.getTourist_name());
                map.put(index, data);
            }
        }
    }
}
