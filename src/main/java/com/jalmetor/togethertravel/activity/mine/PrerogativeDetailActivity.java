/*
 * Shows one privilege fetched by the pid extra and lets the user exchange it for points after
 * confirming. onCreate reads pid and price before initView and initData, because initView prints
 * the price and both requests send the pid. A scroll listener fades the title bar and a text view
 * in over the first 300 pixels of scrolling. The buy button opens a confirm dialog whose OK posts
 * the exchange; success shows a toast and leaves the screen, while other results show the server
 * message and stay.
 */
package com.jalmetor.togethertravel.activity.mine;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import androidx.appcompat.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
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
import com.jalmetor.togethertravel.api.API;
import com.jalmetor.togethertravel.entity.ExchangeServiceBean;
import com.jalmetor.togethertravel.entity.GetPrivilegeDetailBean;
import com.jalmetor.togethertravel.util.RetroUtil;
import com.jalmetor.togethertravel.util.Utils;
import com.squareup.picasso.Picasso;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PrerogativeDetailActivity extends BaseActivity {

    @Bind(R.id.image)
    ImageView image;
    @Bind(R.id.intro)
    TextView intro;
    @Bind(R.id.area)
    TextView area;
    @Bind(R.id.date)
    TextView date;
    @Bind(R.id.webview)
    WebView webview;
    @Bind(R.id.scrollview)
    ScrollView scrollview;
    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.title)
    CustomTitleBar title;
    @Bind(R.id.service)
    TextView service;
    @Bind(R.id.buy)
    Button buy;
    @Bind(R.id.text)
    TextView text;
    /**
     * Null if the launching intent has no "pid" String extra; it is then sent as is in both the
     * detail and the exchange requests.
     */
    private String pid;
    private String price;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.prerogativedeatil_activity);
        ButterKnife.bind(this);
        pid = getIntent().getStringExtra("pid");
        price = getIntent().getStringExtra("price");
        initView();
        initData();
    }

    private void initView() {
        // The label reads "points required" followed by the price; a missing price extra prints as
        // the text "null".
        service.setText("所需积分" + price);
        ViewUtils.init(this);
        title.setFocusable(true);
        title.setFocusableInTouchMode(true);
        title.requestFocus();
        // The 300 here matches the 300-pixel range used below to fade in text.
        title.setTransparentEnabled(true, 100, 300);
        // Sets the title bar to its unscrolled state before any scroll event arrives.
        title.onScroll(0);
        // text starts invisible, matching a scroll position of 0.
        text.setAlpha(0f);
        scrollview.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                title.onScroll(scrollview.getScrollY());
                // The three checks split scrollY into at or below 0, 1 to 300, and above 300, so
                // each scroll event sets the alpha exactly once.
                if (scrollview.getScrollY() <= 0) {
                    text.setAlpha(0f);
                }
                if (scrollview.getScrollY() > 0 && scrollview.getScrollY() <= 300) {
                    // Dividing as a double keeps fractions: scrollY 150 gives 0.5 and 300 gives
                    // 1.0, while int division would give 0 for everything below 300.
                    double ratio = (double) scrollview.getScrollY() / 300;
                    text.setAlpha((float) ratio);
                }
                // Past 300 pixels the alpha is held at fully opaque.
                if (scrollview.getScrollY() > 300) {
                    text.setAlpha(1f);
                }
            }
        });
    }

    private void initData() {
        // The loading indicator is dismissed in both callbacks, so it closes on success, on error
        // codes and on network failure.
        showLoading();
        API.SERVICE.getPrivilegeDetail(Utils.getUserId(PrerogativeDetailActivity.this), Utils.getUserToken(PrerogativeDetailActivity.this), pid).enqueue(new Callback<GetPrivilegeDetailBean>() {
            @Override
            public void onResponse(Call<GetPrivilegeDetailBean> call, Response<GetPrivilegeDetailBean> response) {
                dismissLoading();

                if (response.body() != null) {
                    if (response.body().getResult().equals("3")) {
                        showDialog();
                    } else if (response.body().getResult().equals("1")) {
                        GetPrivilegeDetailBean.DataBean bean = response.body().getData();
                        // With an empty or null image URL no load is started and the layout's own
                        // image stays.
                        if (!TextUtils.isEmpty(bean.getService_image())) {
                            Picasso.with(PrerogativeDetailActivity.this).load(bean.getService_image()).into(image);
                        }
                        intro.setText(bean.getService_introduction());
                        area.setText(bean.getService_range());
                        date.setText(bean.getService_validity_time());

                        // service_process is loaded as a URL; the client below is set afterwards
                        // and handles the links the user follows inside that page.
                        webview.loadUrl(bean.getService_process());
                        webview.setWebViewClient(new WebViewClient() {
                            @Override
                            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                                view.loadUrl(url);
                                return true;
                            }
                        });

                    } else {
                        // On other result codes the screen stays open so the user can still read
                        // the details.
                        showToast(response.body().getMsg());
                    }
                }
            }

            @Override
            public void onFailure(Call<GetPrivilegeDetailBean> call, Throwable t) {
                dismissLoading();
                showToast(RetroUtil.getErrorMsg(t.getMessage()));
                Logger.d(t.getMessage());
            }
        });
    }

    @OnClick({R.id.back, R.id.buy})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            case R.id.buy:
                // The dialog asks the user to confirm the exchange; only the positive button sends
                // the exchange request.
                AlertDialog.Builder builder = new AlertDialog.Builder(PrerogativeDetailActivity.this);
                builder.setTitle("提示");
                builder.setMessage("是否确认兑换？");
                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Cancel just closes the dialog and sends nothing.
                        dialog.dismiss();
                    }
                });
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        showLoading();
                        // The exchange uses the same pid as the detail request, so a null pid here
                        // means the detail request also had none.
                        API.SERVICE.postExchangeService(Utils.getUserId(PrerogativeDetailActivity.this), Utils.getUserToken(PrerogativeDetailActivity.this), pid).enqueue(new Callback<ExchangeServiceBean>() {
                            @Override
                            public void onResponse(Call<ExchangeServiceBean> call, Response<ExchangeServiceBean> response) {
                                dismissLoading();
                                if (response.body() != null) {
                                    if (response.body().getResult().equals("3")) {
                                        showDialog();
                                    } else if (response.body().getResult().equals("1")) {
                                        showToast("兑换成功");
                                        // After a successful exchange the screen closes by the
                                        // same path as the back button.
                                        onBackPressed();
                                    } else {
                                        showToast(response.body().getMsg());
                                    }
                                }
                            }

                            @Override
                            public void onFailure(Call<ExchangeServiceBean> call, Throwable t) {
                                dismissLoading();
                                showToast(RetroUtil.getErrorMsg(t.getMessage()));
                                Logger.d(t.getMessage());
                            }
                        });
                    }
                });
                AlertDialog dialog = builder.create();
                //显示dialog
                dialog.setCancelable(true);
                // Being cancelable, the dialog also closes with the back key, sending no request,
                // just like Cancel.
                dialog.show();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 111 reloads the details through initData, which shows the loading indicator
        // again.
        if (requestCode == 111) {
            initData();
        }
    }
}
