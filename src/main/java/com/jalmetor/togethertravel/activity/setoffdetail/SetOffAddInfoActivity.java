/*
 * Collects traveller and contact details for a product order and submits it. A ConfirmProductBean
 * from the intent supplies the counts and prices that fill the summary and detail panel. It also
 * sets one tourist row per adult. Tapping a row opens AddTouristActivity, and its result is stored
 * in map and shown in that row's name view under the same index. The next button checks the
 * contact fields, every row and the agreement toggle, then posts the order. On result "1" it opens
 * SetOffPayActivity. A PAYDONE event on the bus closes the screen.
 */
package com.jalmetor.togethertravel.activity.setoffdetail;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import androidx.appcompat.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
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
import com.jalmetor.togethertravel.activity.customdetail.AddTouristActivity;
import com.jalmetor.togethertravel.api.API;
import com.jalmetor.togethertravel.entity.ActivityPostDataBean;
import com.jalmetor.togethertravel.entity.ConfirmProductBean;
import com.jalmetor.togethertravel.entity.MessageEvent;
import com.jalmetor.togethertravel.entity.SetoffDetailBean;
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

public class SetOffAddInfoActivity extends BaseAppCompatActivity {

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
    @Bind(R.id.agreell)
    LinearLayout agreell;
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
    @Bind(R.id.safenum)
    TextView safenum;
    @Bind(R.id.safex)
    TextView safex;
    @Bind(R.id.safeprice)
    TextView safeprice;
    @Bind(R.id.saferl)
    RelativeLayout saferl;
    @Bind(R.id.detailpricetotal)
    TextView detailpricetotal;
    @Bind(R.id.ll)
    LinearLayout ll;
    @Bind(R.id.parent)
    RelativeLayout parent;

    /**
     * Flipped by each tap on agreell. Submission is refused while it is false.
     */
    private boolean isAgree=false;
    /**
     * True while the price-detail overlay is shown. It keeps repeated taps on price_detail from
     * replaying the slide-in animation.
     */
    private boolean isup=false;

    /**
     * Keyed by row index from 0 to adults minus 1 and filled only in onActivityResult. A row that
     * has never returned a result has no entry.
     */
    private Map<Integer,TouristBean>map=new HashMap<Integer,TouristBean>();

    /**
     * Rebuilt from map on each submit, so a second tap on next does not duplicate tourists.
     */
    private List<TouristBean>tlist=new ArrayList<TouristBean>();

    private SetoffDetailBean.DataBean setoffdata;

    /**
     * Must be present in the intent: initView and initData dereference it at once. On submit it
     * also carries the tourists and contact on to the pay screen.
     */
    private ConfirmProductBean cdata=null;
    /**
     * Index of the row whose editor was last launched, or -1 before any. onActivityResult writes
     * into this row, so it is saved in onSaveInstanceState.
     */
    private int currentindex=-1;
    /**
     * Holds one name view per tourist row, in row order. A non-empty name here is the test that a
     * row is filled in.
     */
    private List<TextView>nametvlist=new ArrayList<TextView>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.setoffaddinfo_activity);
        // Binding must follow setContentView so the views exist, and setSupportActionBar needs the
        // bound toolbar.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);

        // Registration lets onEvent receive bus events until onDestroy unregisters.
        EventBus.getDefault().register(this);

        setoffdata= (SetoffDetailBean.DataBean) getIntent().getSerializableExtra("data");
        cdata= (ConfirmProductBean) getIntent().getSerializableExtra("cdata");
        if(savedInstanceState!=null){
            currentindex=savedInstanceState.getInt("currentindex",-1);
        }

        // Both steps read cdata, so a missing "cdata" extra fails here.
        initView();
        initData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent message){
        // Only PAYDONE is acted on. It arrives on the main thread and finishes this activity.
        if(message==MessageEvent.PAYDONE){
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("currentindex",currentindex);
    }

    private void initView() {
        // Underlines the price-detail text so it reads as a tappable link.
        priceDetail.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        priceDetail.getPaint().setAntiAlias(true);

        // One row per adult. For example, adults = 3 builds rows labelled 1 to 3 with indexes 0 to
        // 2, and children get no rows.
        for (int i = 0; i <cdata.getAdults() ; i++) {
            View view=LayoutInflater.from(this).inflate(R.layout.tourist_item,null);
            TextView membertv= (TextView) view.findViewById(R.id.member);
            final TextView nametv= (TextView) view.findViewById(R.id.name);
            membertv.setText("游客"+(i+1));
            // The loop variable is copied into a final local so each click listener keeps its own
            // row index.
            final int finalI = i;
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // currentindex is set before launching so the result lands on this row. The
                    // bean already stored for the row, or null, is passed for editing.
                    currentindex= finalI;
                    TouristBean tdata=map.get(currentindex);
                    Intent intent=new Intent(SetOffAddInfoActivity.this,AddTouristActivity.class);
                    intent.putExtra("data",tdata);
                    // Request code 100 is sent, but onActivityResult checks only resultCode.
                    startActivityForResult(intent,100);
                    overridePendingTransition(R.anim.out_from_left,R.anim.in_from_right);
                }
            });
            nametvlist.add(nametv);
            touristll.addView(view);
        }
    }

    private void initData() {
        // Concatenation with "" passes a String. setText with a bare int would treat the number as
        // a resource id.
        adultnum.setText(""+cdata.getAdults());
        adultprice.setText("￥"+cdata.getPrice());
        if(cdata.getChilds()==0){
            // With no children the child row is hidden but keeps its space, because INVISIBLE is
            // used rather than GONE.
            childrl.setVisibility(View.INVISIBLE);
        }else{
            childnum.setText(""+cdata.getChilds());
            childprice.setText("￥"+cdata.getPricechild());
        }
        price.setText(""+cdata.getTotalprice());

        if(cdata.getInsurance()!=null){
            saferl.setVisibility(View.VISIBLE);
            // The insurance count shown is the adult count.
            safenum.setText(""+cdata.getAdults());
            safeprice.setText("￥"+cdata.getInsurance().getInsurance_price());
        }else{
            saferl.setVisibility(View.INVISIBLE);
        }

        detailpricetotal.setText("￥"+cdata.getTotalprice());
    }

    @OnClick({R.id.back, R.id.agreell, R.id.parent, R.id.price_detail, R.id.next})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            case R.id.agreell:
                if (!isAgree) {
                    isAgree=true;
                    agree.setImageResource(R.drawable.agree_s);
                } else {
                    isAgree=false;
                    agree.setImageResource(R.drawable.agree);
                }
                break;
            case R.id.parent:
                // Tapping the overlay hides it and resets isup, so the next price_detail tap shows
                // it again.
                parent.setVisibility(View.INVISIBLE);
                isup = false;
                break;
            case R.id.price_detail:
                if(!isup) {
                    parent.setVisibility(View.VISIBLE);
                    ll.startAnimation(AnimationUtils.loadAnimation(this, R.anim.activity_translate_in));
                    isup = true;
                }
                break;
            case R.id.next:
                // Only name and phone are validated. The ID, passport and email fields may be
                // empty.
                String name = nameet.getText().toString();
                String phone = phoneet.getText().toString();
                String id = idet.getText().toString();
                String passport = passportet.getText().toString();
                String email = emailet.getText().toString();
                // Checks run in order, and the first failure shows a toast and stops: empty name,
                // empty phone, phone length not 11, then Utils.isPhone.
                if (TextUtils.isEmpty(name)) {
                    Toast.makeText(this, "请填写姓名", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(phone)) {
                    Toast.makeText(this, "请填写手机号", Toast.LENGTH_SHORT).show();
                    return;
                }
                if(phone.length()!=11){
                    showToast("请填写11位手机号");
                    return;
                }
                if(!Utils.isPhone(phone)){
                    showToast("请输入正确格式的手机号");
                    return;
                }

                // Every row needs a name. If rows 0 and 2 are filled but row 1 is empty, the
                // message asks for tourist 2.
                for (int i = 0; i < nametvlist.size(); i++) {
                    TextView tv=nametvlist.get(i);
                    if(TextUtils.isEmpty(tv.getText().toString())){
                        Toast.makeText(this, "请为游客"+(i+1)+"填写信息", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }

                if(!isAgree){
                    Toast.makeText(this, "请确认全部出游人满足出游条件", Toast.LENGTH_SHORT).show();
                    return;
                }

                // Builds the tourist list in row order. The name check above means each index has
                // a map entry, because onActivityResult sets both together.
                tlist.clear();
                for (int i = 0; i < nametvlist.size(); i++) {
                    tlist.add(map.get(i));
                }

                final TouristBean contact=new TouristBean();
                contact.setTourist_name(name);
                contact.setTourist_tel(phone);
                contact.setTourist_card(id);
                contact.setTourist_passport(passport);
                contact.setTourist_email(email);

                // Stores the tourists and contact in cdata so the pay screen receives them along
                // with the prices.
                cdata.setTouristlist(tlist);
                cdata.setContact(contact);

                // The tourist list goes to the server as one JSON string through fastjson.
                String tstr= JSON.toJSONString(tlist);


                showLoading();

                // Without insurance, an empty id is sent.
                String insuranceid="";
                if(cdata.getInsurance()!=null){
                    insuranceid=cdata.getInsurance().getInsurance_id();
                }
                // Counts and prices are sent as strings built by concatenation. The call is
                // asynchronous, and the callbacks below run after the response or failure.
                API.SERVICE.postActivityData(Utils.getUserId(this),Utils.getUserToken(this),cdata.getProductid(),
                        cdata.getAdults()+"",cdata.getChilds()+"",cdata.getSetoffdate(),
                        cdata.getTotalprice()+"",contact.getTourist_name(),contact.getTourist_tel(),contact.getTourist_email(),
                        contact.getTourist_passport(),contact.getTourist_card(),tstr, insuranceid,cdata.getPrice()+"",cdata.getPricechild()+"").enqueue(new Callback<ActivityPostDataBean>() {
                    @Override
                    public void onResponse(Call<ActivityPostDataBean> call, Response<ActivityPostDataBean> response) {
                        // The loading indicator is dismissed first in both callbacks, whatever the
                        // outcome.
                        dismissLoading();
                        // A null body, as Retrofit gives for unsuccessful HTTP responses, only
                        // hides the loader with no message.
                        if(response.body()!=null) {
                            // The result code picks the branch: "3" shows a dialog, "1" goes to
                            // payment, and any other value shows the server's msg.
                            if (response.body().getResult().equals("3")) {
                                showDialog();
                            } else if (response.body().getResult().equals("1")) {
                                // The pay screen gets the updated cdata plus the order id and
                                // order number from the response.
                                Intent intent=new Intent(SetOffAddInfoActivity.this,SetOffPayActivity.class);
                                intent.putExtra("cdata", cdata);
                                intent.putExtra("orderid", response.body().getData().getOrder_id());
                                intent.putExtra("ordernum", response.body().getData().getOrder_num());
                                startActivity(intent);
                                overridePendingTransition(R.anim.out_from_left,R.anim.in_from_right);
                            } else {
                                showToast(response.body().getMsg());
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<ActivityPostDataBean> call, Throwable t) {
                        dismissLoading();
                        // RetroUtil turns the throwable's message into the toast text, and the raw
                        // message is also logged.
                        showToast(RetroUtil.getErrorMsg(t.getMessage()));
                        Logger.d(t.getMessage());
                    }
                });
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Only resultCode 200 is handled. Any other result leaves the row and map unchanged. If
        // this runs after the activity is recreated, currentindex is restored from the saved state.
        if(resultCode==200){
            // Setting the row's name and storing the bean at the same index keeps nametvlist and
            // map in step, which the submit checks depend on.
            TouristBean tdata= (TouristBean) intent.getSerializableExtra("data");
            nametvlist.get(currentindex).setText(tdata.getTourist_name());
            map.put(currentindex,tdata);
        }
    }
}
