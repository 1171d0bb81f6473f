/*
 * Shows a travel order's summary and lets the user pay it through Alipay, WeChat or account
 * balance. onCreate reads the order bean, order id and order number from the intent, fills the
 * views and registers a broadcast receiver. The pay button then takes one of two paths: balance
 * goes through a phone-binding check and a password dialog before the order-pay call, while Alipay
 * and WeChat first call the order-pay endpoint. On its result "1" the Alipay path runs the SDK on
 * a worker thread, and the WeChat path fetches WeChat parameters and sends a request to the WeChat
 * app. Alipay results return through mHandler and WeChat results through the receiver, and every
 * success path posts PAYDONE on EventBus and leaves the screen.
 */
package com.jalmetor.togethertravel.activity.setoffdetail;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.viewpager.widget.ViewPager;
import androidx.appcompat.app.AlertDialog;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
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

import com.alipay.sdk.app.PayTask;
import com.orhanobut.logger.Logger;
import com.jalmetor.togethertravel.R;
import com.jalmetor.togethertravel.activity.BaseActivity;
import com.jalmetor.togethertravel.activity.mine.BindPhone;
import com.jalmetor.togethertravel.alipay.OrderInfoUtil2_0;
import com.jalmetor.togethertravel.alipay.PayResult;
import com.jalmetor.togethertravel.api.API;
import com.jalmetor.togethertravel.entity.BingBean;
import com.jalmetor.togethertravel.entity.ConfirmProductBean;
import com.jalmetor.togethertravel.entity.MessageEvent;
import com.jalmetor.togethertravel.entity.OrderPayBean;
import com.jalmetor.togethertravel.entity.WechatInfoBean;
import com.jalmetor.togethertravel.util.CustomDetailViewPagerUtil;
import com.jalmetor.togethertravel.util.RetroUtil;
import com.jalmetor.togethertravel.util.Utils;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 支付页面
 */
public class SetOffPayActivity extends BaseActivity {
    /**
     * Tag the Alipay worker thread puts on its Message so mHandler can recognise the payment
     * result.
     */
    private static final int SDK_PAY_FLAG = 1;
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
    @Bind(R.id.money)
    TextView money;
    @Bind(R.id.pay1)
    ImageView pay1;
    @Bind(R.id.pay2)
    ImageView pay2;
    @Bind(R.id.scrollview)
    ScrollView scrollview;
    @Bind(R.id.pay)
    TextView pay;
    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.text)
    TextView text;
    @Bind(R.id.title)
    CustomTitleBar title;
    @Bind(R.id.destinationrl)
    RelativeLayout destinationrl;
    @Bind(R.id.pay3)
    ImageView pay3;
    /**
     * Required: initData dereferences it right away, so the "cdata" extra must be present when the
     * activity starts.
     */
    private ConfirmProductBean data;
    private String orderid;
    private CustomDetailViewPagerUtil viewPagerUtil;
    /**
     * 1 is Alipay, 2 WeChat and 3 balance. The value is sent as a string to postOrderPay, and the
     * default of 1 matches pay1 being drawn as selected in onCreate.
     */
    private int paytype = 1;
    /**
     * orderid identifies the order to postOrderPay, while ordernum is the trade number handed to
     * Alipay and to the WeChat parameter request.
     */
    private String ordernum;

    AlertDialog passworddialog;
    WechatInfoBean.DataBean wechatdata;
    IWXAPI msgApi;
    /**
     * Created in wechatpay before the network call and filled in genPayReq, so genPayReq depends
     * on wechatpay having run first.
     */
    PayReq req;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pay_activity);
        ButterKnife.bind(this);
        data = (ConfirmProductBean) getIntent().getSerializableExtra("cdata");
        orderid = getIntent().getStringExtra("orderid");
        ordernum = getIntent().getStringExtra("ordernum");
        // The initial icons mirror the default paytype of 1, showing pay1 selected and the other
        // two not.
        destinationrl.setVisibility(View.GONE);
        pay1.setImageResource(R.drawable.pay_s);
        pay2.setImageResource(R.drawable.pay);
        pay3.setImageResource(R.drawable.pay);
        // Must come after ButterKnife.bind because it uses the bound views. The receiver
        // registered next stays active until onDestroy unregisters it.
        initData();
        registerBoradcastReceiver();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregister();
    }

    private void initData() {
        ViewUtils.init(this);
        title.setFocusable(true);
        title.setFocusableInTouchMode(true);
        title.requestFocus();
        title.setTransparentEnabled(true, 100, 300);
        // Puts the title bar in its top-of-page state before any scroll event arrives, matching
        // text starting fully transparent.
        title.onScroll(0);
        text.setAlpha(0);
        scrollview.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                title.onScroll(scrollview.getScrollY());
                // Fades text in across the first 300 pixels of scroll. For example, a scrollY of
                // 150 gives 150 / 300 = 0.5 alpha, anything up to 0 gives 0, and anything above
                // 300 gives 1.
                if (scrollview.getScrollY() <= 0) {
                    text.setAlpha(0);
                }
                if (scrollview.getScrollY() > 0 && scrollview.getScrollY() <= 300) {
                    double alpha = ((double) scrollview.getScrollY()) / 300;
                    text.setAlpha((float) alpha);
                }
                if (scrollview.getScrollY() > 300) {
                    text.setAlpha(1);
                }
            }
        });
        initAds(data.getPiclist());
        intro.setText(data.getIntro());
        productnum.setText(data.getProductnum());
        setoffdate.setText(data.getSetoffdate());
        // With 2 adults and 1 child this reads "2成人1儿童".
        peoplenum.setText(data.getAdults() + "成人" + data.getChilds() + "儿童");
        // Appending an empty string turns the price into text before it is set.
        money.setText(data.getTotalprice() + "");
    }

    private void initAds(List<String> piclists) {
        // The picture list from the order bean feeds the pager and its dot indicator in lyDots.
        viewPagerUtil = new CustomDetailViewPagerUtil(this, viewpager, lyDots, 6, 4, piclists);
        viewPagerUtil.initVps();
    }

    @OnClick({R.id.pay1, R.id.pay2, R.id.pay3, R.id.pay, R.id.back})
    public void onClick(View view) {
        // The same handler serves all five clickable views, so the branch is chosen by view id.
        switch (view.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            case R.id.pay1:
                //支付宝支付
                paytype = 1;
                pay1.setImageResource(R.drawable.pay_s);
                pay2.setImageResource(R.drawable.pay);
                pay3.setImageResource(R.drawable.pay);
                break;
            case R.id.pay2:
                //微信支付
                paytype = 2;
                pay1.setImageResource(R.drawable.pay);
                pay2.setImageResource(R.drawable.pay_s);
                pay3.setImageResource(R.drawable.pay);
                break;
            case R.id.pay3:
                //余额支付
                paytype = 3;
                pay1.setImageResource(R.drawable.pay);
                pay2.setImageResource(R.drawable.pay);
                pay3.setImageResource(R.drawable.pay_s);
                break;
            case R.id.pay:
                if (paytype == -1) {
                    showToast("请选择支付方式");
                    return;
                }

                // The balance path skips the loading indicator and this request; its
                // password-bearing order-pay call is made later from showMyDialog.
                if(paytype==3){
                    //余额支付
                    restMoneyPay();
                    return;
                }
                showLoading();
                // The empty last argument is the password slot, used only by balance payment. The
                // amount is the order's total price as a string.
                API.SERVICE.postOrderPay(Utils.getUserId(this), Utils.getUserToken(this), data.getTotalprice() + "", orderid, paytype + "", "").enqueue(new Callback<OrderPayBean>() {
                    @Override
                    public void onResponse(Call<OrderPayBean> call, Response<OrderPayBean> response) {
                        dismissLoading();
                        if (response.body() != null) {
                            // Result "3" goes to BaseActivity's showDialog before anything else.
                            // "1" means the order was accepted and hands off to the chosen SDK,
                            // and any other result shows the server message. A null body only
                            // dismisses the loading indicator.
                            if (response.body().getResult().equals("3")) {
                                showDialog();
                                return;
                            }
                            if (response.body().getResult().equals("1")) {
                                if (paytype == 1) {
                                    Logger.d("" + data.getProductname() + " " + data.getIntro() + " " + data.getTotalprice() + " " + ordernum);
                                    //支付宝支付
                                    alipay(data.getProductname(), data.getProductname(), data.getTotalprice() + "", ordernum);
                                }
                                if (paytype == 2) {
                                    wechatpay();
                                }
                            } else {
                                showToast(response.body().getMsg());
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<OrderPayBean> call, Throwable t) {
                        dismissLoading();
                        showToast(RetroUtil.getErrorMsg(t.getMessage()));
                        Logger.d(t.getMessage());
                    }
                });
                break;
        }
    }

    private void alipay(String productname, String intro, String price, String ordernum) {
        //支付宝支付
        Map<String,String> params = OrderInfoUtil2_0.buildOrderParamMap("YOUR_ALIPAY_APP_ID");
        params.put("subject", productname);//设置商品名称
        params.put("body", intro);//设置商品详情
        params.put("total_fee", price);//设置支付金额
        params.put("out_trade_no", ordernum);//设置订单流水号
        String orderParam = OrderInfoUtil2_0.buildOrderParam(params);//拼接参数
        String sign = OrderInfoUtil2_0.getSign(params,"YOUR_RSA_PRIVATE_KEY");//RSA签名

        final String orderInfo = orderParam + "&" + sign;
        // payV2 waits for the user to finish in the Alipay UI, so it runs on its own thread. The
        // result map goes back through mHandler, which updates the UI on the main thread.
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(SetOffPayActivity.this);
                Map<String, String> result = alipay.payV2(orderInfo, true);

                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    private void wechatpay() {
        //微信支付
        TelephonyManager tm = (TelephonyManager) this.getSystemService(TELEPHONY_SERVICE);
        String deviceID = tm.getDeviceId();
        req = new PayReq();
        String timeStamp = Utils.getTimeStamp();

        // The amount is sent in hundredths, truncated by the int cast; for example, a total price
        // of 12.5 becomes 1250.
        Logger.d(deviceID + " " + (int) (data.getTotalprice() * 100) + " " + data.getProductname() + " " + ordernum + " " + timeStamp);
        showLoading();
        API.SERVICE.getWechatInfo(deviceID, (int) (data.getTotalprice() * 100) + "", data.getProductname(), ordernum, timeStamp).enqueue(new Callback<WechatInfoBean>() {
            @Override
            public void onResponse(Call<WechatInfoBean> call, Response<WechatInfoBean> response) {
                dismissLoading();
                if (response.body() != null) {
                    if (response.body().getResult().equals("1")) {
                        // Stored in a field because genPayReq reads the server-provided parameters
                        // from it.
                        wechatdata = response.body().getData();
                        genPayReq();
                    } else {
                        showToast(response.body().getMsg());
                    }
                }
            }

            @Override
            public void onFailure(Call<WechatInfoBean> call, Throwable t) {
                dismissLoading();
                showToast(RetroUtil.getErrorMsg(t.getMessage()));
                Logger.d(t.getMessage());
            }
        });
    }

    private void genPayReq() {
        //注册到微信
        msgApi = WXAPIFactory.createWXAPI(this, wechatdata.getAppid(), true);
        msgApi.registerApp(wechatdata.getAppid());
        req.appId = wechatdata.getAppid();
        req.partnerId = wechatdata.getPartnerid();
        req.prepayId = wechatdata.getPrepayid();
        req.packageValue = wechatdata.getPackageX();
        req.nonceStr = wechatdata.getNoncestr();
        req.timeStamp = wechatdata.getTimestamp();
        List<NameValuePair> signParams = new LinkedList<NameValuePair>();
        signParams.add(new BasicNameValuePair("appid", req.appId));
        signParams.add(new BasicNameValuePair("noncestr", req.nonceStr));
        signParams.add(new BasicNameValuePair("package", req.packageValue));
        signParams.add(new BasicNameValuePair("prepayid", req.partnerId));
        signParams.add(new BasicNameValuePair("prepayid", req.prepayId));
        signParams.add(new BasicNameValuePair("timestamp", req.timeStamp));
        // The signature comes from the server response, not from anything computed on the device.
        req.sign = wechatdata.getSign();
        msgApi.registerApp(wechatdata.getAppid());
        // Hands the request to the WeChat app. The outcome arrives later as a
        // "TAG_BROADCAST_WEIXIN_PAY" broadcast read by mBroadcastReceiver.
        msgApi.sendReq(req);
    }

    /**
     * On the WeChat pay action it first re-broadcasts "TAG_BROADCAST" whatever the outcome. Only a
     * "code" extra equal to "0" counts as success; any other or missing code leaves the screen
     * open with no message.
     */
    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("TAG_BROADCAST_WEIXIN_PAY")) {
                Intent mIntent = new Intent("TAG_BROADCAST");
                sendBroadcast(mIntent);
                String code = intent.getStringExtra("code");
                if (code != null && code.equals("0")) {//支付成功
                    EventBus.getDefault().post(MessageEvent.PAYDONE);
                    onBackPressed();
                }
            }
        }
    };

    /**
     * Called once from onCreate and paired with unregister in onDestroy; registering the same
     * receiver without that pairing would keep it tied to a destroyed activity.
     */
    public void registerBoradcastReceiver() {
        //注册广播
        IntentFilter myIntentFilter = new IntentFilter();
        myIntentFilter.addAction("TAG_BROADCAST_WEIXIN_PAY");
        registerReceiver(mBroadcastReceiver, myIntentFilter);
    }

    public void unregister() {
        unregisterReceiver(mBroadcastReceiver);
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // msg.obj is the map returned by payV2, which the worker thread placed there
                    // under SDK_PAY_FLAG.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        Toast.makeText(SetOffPayActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                        // Success notifies other screens through EventBus and closes this one.
                        // Failure only shows a toast and stays open, so the user can try again.
                        EventBus.getDefault().post(MessageEvent.PAYDONE);
                        onBackPressed();
                    } else {
                        // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                        Toast.makeText(SetOffPayActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    //余额支付
    public void restMoneyPay() {
        // Balance payment always starts with the phone-binding check; the password prompt only
        // appears if that check passes.
        checkBind();
    }

    //检查手机号绑定
    public void checkBind() {
        API.SERVICE.postIsBing(Utils.getUserId(this), Utils.getUserToken(this)).enqueue(new Callback<BingBean>() {
            @Override
            public void onResponse(Call<BingBean> call, Response<BingBean> response) {
                if (response.body() != null) {
                    // Result "3" goes to showDialog. "1" means no phone is bound, so it opens
                    // BindPhone with a slide transition. Any other result moves on to the password
                    // prompt.
                    if (response.body().getResult().equals("3")) {
                        showDialog();
                        return;
                    }
                    if (response.body().getResult().equals("1")) {
                        showToast("手机号未绑定，请先绑定手机号");
                        Intent intent = new Intent(SetOffPayActivity.this, BindPhone.class);
                        startActivity(intent);
                        overridePendingTransition(R.anim.out_from_left, R.anim.in_from_right);
                    } else {
                        //已绑定，输入支付密码
                        showMyDialog();
                    }
                }
            }

            @Override
            public void onFailure(Call<BingBean> call, Throwable t) {

            }
        });
    }


    //弹出输入密码框
    public void showMyDialog() {
        // Builds a dialog around the EditText from edittext_layout; the order-pay request starts
        // only when the positive button is pressed.
        AlertDialog.Builder bulider = new AlertDialog.Builder(this);
        bulider.setTitle("请输入密码");
        bulider.setMessage("请输入登录密码");
        View view = LayoutInflater.from(this).inflate(R.layout.edittext_layout, null);
        final EditText passwordet = (EditText) view.findViewById(R.id.password);
        bulider.setView(view);
        bulider.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                String password = passwordet.getText().toString();
                // Only the hash from Utils.getMD5 goes into the request, replacing the typed text.
                password = Utils.getMD5(password);
                Logger.d(Utils.getUserId(SetOffPayActivity.this) + " " + "300");
                // This is the same endpoint as the Alipay and WeChat paths, called with paytype 3
                // and the hashed password as the last argument.
                API.SERVICE.postOrderPay(Utils.getUserId(SetOffPayActivity.this), Utils.getUserToken(SetOffPayActivity.this), data.getTotalprice() + "", orderid, paytype + "", password).enqueue(new Callback<OrderPayBean>() {
                    @Override
                    public void onResponse(Call<OrderPayBean> call, Response<OrderPayBean> response) {
                        dismissLoading();
                        if (response.body() != null) {
                            if (response.body().getResult().equals("3")) {
                                showDialog();
                                return;
                            }
                            // Result "1" here means the balance payment itself succeeded, so it
                            // posts PAYDONE and leaves, like the SDK paths.
                            if (response.body().getResult().equals("1")) {
                                //付款成功
                                showToast("支付成功");
                                EventBus.getDefault().post(MessageEvent.PAYDONE);
                                onBackPressed();
                            } else {
                                showToast(response.body().getMsg());
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<OrderPayBean> call, Throwable t) {
                        dismissLoading();
                        showToast(RetroUtil.getErrorMsg(t.getMessage()));
                        Logger.d(t.getMessage());
                    }
                });
            }
        });
        // Kept in a field and shown at once; each tap of the pay button in balance mode builds a
        // new dialog.
        passworddialog = bulider.create();
        passworddialog.show();
    }

}
