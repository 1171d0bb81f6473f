/*
 * Runs the order-entry screen for a custom trip, driven by a ConfirmProductBean from the Intent
 * extra "data". onCreate builds one tappable tourist row per adult and fills the price summary.
 * Tapping a row stores its index in currentindex and opens AddTouristActivity for a result, and
 * onActivityResult files the returned TouristBean in map under that index and shows its name in
 * the row. On next, the contact fields, the row names and the agree toggle are checked, then map's
 * records in index order are posted with the contact through API.SERVICE. A PAYDONE event on the
 * EventBus closes the screen.
 */
package com.jalmetor.togethertravel.activity.customdetail;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import androidx.appcompat.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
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

import com.alibaba.fastjson.JSON;
import com.orhanobut.logger.Logger;
import com.jalmetor.togethertravel.R;
import com.jalmetor.togethertravel.activity.BaseAppCompatActivity;
import com.jalmetor.togethertravel.activity.setoffdetail.SetOffPayActivity;
import com.jalmetor.togethertravel.api.API;
import com.jalmetor.togethertravel.entity.ConfirmProductBean;
import com.jalmetor.togethertravel.entity.CustomPostDataBean;
import com.jalmetor.togethertravel.entity.MessageEvent;
import com.jalmetor.togethertravel.entity.TouristBean;
import com.jalmetor.togethertravel.util.RetroUtil;
import com.jalmetor.togethertravel.util.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Order form for a custom trip. It collects one contact and one tourist record per adult, then
 * posts the order and opens SetOffPayActivity when the server accepts it.
 */
public class AddInformationActivity extends BaseAppCompatActivity {

    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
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
    @Bind(R.id.touristll)
    LinearLayout touristll;
    @Bind(R.id.agree)
    ImageView agree;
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
    @Bind(R.id.agreell)
    LinearLayout agreell;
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
     * Set once in onCreate from the Intent; initView and initData read it without a null check. It
     * is changed on submit and then handed on to SetOffPayActivity.
     */
    private ConfirmProductBean data;
    /**
     * One name TextView per adult row, in row order; its index is the key used in map, and empty
     * text means that tourist is not filled yet.
     */
    private List<TextView> nametvlist = new ArrayList<>();
    /**
     * Toggled by the agree icon or its row; submit is refused while it is false.
     */
    private boolean isAgree = false;
    /**
     * True while the price-detail panel is shown; it stops repeated taps from replaying the
     * slide-in animation.
     */
    private boolean isup = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.addinformation_activity);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        // Registered here and unregistered in onDestroy, so PAYDONE reaches this screen even while
        // SetOffPayActivity is on top of it.
        EventBus.getDefault().register(this);
        data = (ConfirmProductBean) getIntent().getSerializableExtra("data");
        // Restoring currentindex after recreation lets a late result from AddTouristActivity still
        // land on the row that was tapped.
        if (savedInstanceState != null) {
            currentindex = savedInstanceState.getInt("currentindex", -1);
        }
        initView();
        initData();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("currentindex", currentindex);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        // Finishing here removes the form from the back stack once payment is reported done.
        if (event == MessageEvent.PAYDONE) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    private void initData() {
        // Appending "" turns the count into a string, because setText given a bare int would read
        // it as a resource id.
        adultnum.setText(data.getAdults() + "");
        adultprice.setText("￥" + data.getPrice());
        if (data.getChilds() == 0) {
            // INVISIBLE rather than GONE keeps the child row's space in the panel, and its count
            // and price views keep their layout text.
            childrl.setVisibility(View.INVISIBLE);
        } else {
            childnum.setText(data.getChilds() + "");
            childprice.setText("￥" + data.getPricechild());
        }
        // This replaces the sum initView wrote into price, so the total shown is the one carried
        // in the bean.
        price.setText(data.getTotalprice() + "");
        detailpricetotal.setText("￥" + data.getTotalprice());
    }

    private void initView() {
        priceDetail.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        priceDetail.getPaint().setAntiAlias(true);//抗锯齿
        // Rows are built for adults only. Example: getAdults() of 2 gives rows numbered 1 and 2, a
        // nametvlist of size 2, and map keys 0 and 1 once both are filled.
        for (int i = 0; i < data.getAdults(); i++) {
            // Inflated with a null parent, so the row's root layout params from XML are dropped
            // and addView applies default ones.
            View view = LayoutInflater.from(this).inflate(R.layout.tourist_item, null);
            TextView membertv = (TextView) view.findViewById(R.id.member);
            TextView nametv = (TextView) view.findViewById(R.id.name);
            membertv.setText("游客" + (i + 1));
            // The anonymous listener can only capture an effectively final local, so the loop
            // index is copied.
            final int finalI = i;
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    currentindex = finalI;
                    // For a row not filled yet, map has no entry and a null extra is sent;
                    // otherwise the earlier record goes back for editing.
                    TouristBean tdata = map.get(currentindex);
                    Intent intent = new Intent(AddInformationActivity.this, AddTouristActivity.class);
                    intent.putExtra("data", tdata);
                    startActivityForResult(intent, 100);
                    overridePendingTransition(R.anim.out_from_left, R.anim.in_from_right);
                }
            });
            nametvlist.add(nametv);
            touristll.addView(view);
        }
        // Example: 2 adults at 100 and 1 child at 50 gives 2*100 + 1*50 = 250.
        price.setText((data.getAdults() * data.getPrice() + (data.getChilds() * data.getPricechild())) + "");
    }

    /**
     * Row whose editor is open; -1 until a row is tapped.
     */
    private int currentindex = -1;
    /**
     * Tourist records by row index, written only in onActivityResult.
     */
    private Map<Integer, TouristBean> map = new HashMap<>();
    /**
     * Reused for every submit and cleared before each refill.
     */
    private List<TouristBean> tlist = new ArrayList<>();

    @OnClick({R.id.back, R.id.agree, R.id.agreell, R.id.price_detail, R.id.next,R.id.parent})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            case R.id.agree:
            // Both the icon and its row flip the same flag and swap the icon between its two
            // drawables.
            case R.id.agreell:
                if (!isAgree) {
                    isAgree = true;
                    agree.setImageResource(R.drawable.agree_s);
                } else {
                    isAgree = false;
                    agree.setImageResource(R.drawable.agree);
                }
                break;
            case R.id.parent:
                // Tapping the overlay closes the panel at once, with no exit animation.
                parent.setVisibility(View.INVISIBLE);
                isup = false;
                break;
            case R.id.price_detail:
                if (!isup) {
                    // The overlay is made visible first so ll is on screen when its slide-in
                    // starts.
                    parent.setVisibility(View.VISIBLE);
                    Animation up = AnimationUtils.loadAnimation(this, R.anim.activity_translate_in);
                    ll.startAnimation(up);
                    isup = true;
                }
                break;
            case R.id.next:
                String name = nameet.getText().toString();
                String phone = phoneet.getText().toString();
                String id = idet.getText().toString();
                String passport = passportet.getText().toString();
                String email = emailet.getText().toString();

                // Checks run in this order and stop at the first failure with a toast: name, phone
                // present, length 11, Utils.isPhone, each tourist row, then agreement. ID,
                // passport and email are not checked and may be empty.
                if (TextUtils.isEmpty(name)) {
                    Toast.makeText(this, "请填写姓名", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(phone)) {
                    Toast.makeText(this, "请填写手机号", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The length test runs before the format test, so a wrong length gets its own
                // message.
                if (phone.length() != 11) {
                    showToast("请输入11位手机号");
                    return;
                }
                if (!Utils.isPhone(phone)) {
                    showToast("请输入正确格式的手机号");
                    return;
                }

                // A row counts as filled when its name text is non-empty, and only
                // onActivityResult sets that text.
                for (int i = 0; i < nametvlist.size(); i++) {
                    TextView tv = nametvlist.get(i);
                    if (TextUtils.isEmpty(tv.getText().toString())) {
                        Toast.makeText(this, "请为游客" + (i + 1) + "填写信息", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }

                if (!isAgree) {
                    Toast.makeText(this, "请确认全部出游人满足出游条件", Toast.LENGTH_SHORT).show();
                    return;
                }

                // rebuild the tourist list so repeated submits don't duplicate entries
                tlist.clear();
                // Records are taken by index from 0 to n-1, so the list order matches the row
                // numbers on screen.
                for (int i = 0; i < nametvlist.size(); i++) {
                    tlist.add(map.get(i));
                }

                TouristBean contact = new TouristBean();
                contact.setTourist_name(name);
                contact.setTourist_tel(phone);
                contact.setTourist_card(id);
                contact.setTourist_passport(passport);
                contact.setTourist_email(email);

                data.setTouristlist(tlist);
                data.setContact(contact);

                // The loader is dismissed in both onResponse and onFailure.
                showLoading();
                // The tourist list travels as one JSON string, while the contact goes as separate
                // fields read back from the bean just set.
                String json = JSON.toJSONString(data.getTouristlist());
                Logger.d(data.getSetoffdate());
                API.SERVICE.postCustomData(Utils.getUserId(this), Utils.getUserToken(this), "1", data.getProductid(), data.getAdults() + "", data.getChilds() + "",
                        data.getSetoffdate(), data.getTotalprice() + "", data.getContact().getTourist_name(), data.getContact().getTourist_tel(), data.getContact().getTourist_email(),
                        data.getContact().getTourist_passport(), data.getContact().getTourist_card(), json,
                        data.getPrice() + "",data.getPricechild()+"")
                        .enqueue(new Callback<CustomPostDataBean>() {
                            @Override
                            public void onResponse(Call<CustomPostDataBean> call, Response<CustomPostDataBean> response) {
                                dismissLoading();
                                // A null body, which Retrofit gives for a non-2xx status, is
                                // ignored after the loader closes, so no message is shown.
                                if (response.body() != null) {
                                    // Result "3" calls showDialog, "1" opens payment, and any
                                    // other result shows the server's msg.
                                    if (response.body().getResult().equals("3")) {
                                        showDialog();
                                    } else if (response.body().getResult().equals("1")) {
                                        Intent intent = new Intent(AddInformationActivity.this, SetOffPayActivity.class);
                                        // The bean, now holding the contact and tourist list, goes
                                        // on as "cdata" along with the order id and number.
                                        intent.putExtra("cdata", data);
                                        intent.putExtra("orderid", response.body().getData().getOrder_id());
                                        intent.putExtra("ordernum", response.body().getData().getOrder_num());
                                        startActivity(intent);
                                        overridePendingTransition(R.anim.out_from_left, R.anim.in_from_right);
                                    } else {
                                        showToast(response.body().getMsg());
                                    }
                                }
                            }

                            @Override
                            public void onFailure(Call<CustomPostDataBean> call, Throwable t) {
                                dismissLoading();
                                // RetroUtil turns the throwable's message into the text shown to
                                // the user.
                                showToast(RetroUtil.getErrorMsg(t.getMessage()));
                                Logger.d(t.getMessage());
                            }
                        });
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Only result code 200 is handled, and the request code is not checked; any other result
        // leaves the row and map unchanged. The local data hides the field of the same name.
        if (resultCode == 200) {
            TouristBean data = (TouristBean) intent.getSerializableExtra("data");
            // currentindex still holds the row tapped when the editor opened, so the name goes to
            // that row and map.put replaces any earlier record for it.
            nametvlist.get(currentindex).setText(data.getTourist_name());
            map.put(currentindex, data);
        }
    }
}
