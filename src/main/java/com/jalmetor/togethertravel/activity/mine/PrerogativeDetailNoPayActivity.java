/*
 * Shows the details of one privilege, chosen by the "pid" intent extra. onCreate inflates the
 * layout, binds the views and reads pid, then initView links the title bar and the text's opacity
 * to the scroll position. After that, initData fetches the detail and fills the image, text fields
 * and web view. A result of "3" opens a dialog, "1" fills the page, and any other result shows the
 * server's message. Returning from an activity started with request code 111 fetches the data
 * again.
 */
package com.jalmetor.togethertravel.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.webkit.WebView;
import android.webkit.WebViewClient;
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
import com.jalmetor.togethertravel.entity.GetPrivilegeDetailBean;
import com.jalmetor.togethertravel.util.RetroUtil;
import com.jalmetor.togethertravel.util.Utils;
import com.squareup.picasso.Picasso;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PrerogativeDetailNoPayActivity extends BaseActivity {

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
    private String pid;
    @Bind(R.id.text)
    TextView text;
    @Bind(R.id.title)
    CustomTitleBar title;
    private String price;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.prerogativedeatilnopay_activity);
        ButterKnife.bind(this);
        // pid must be read before initData, because the request sends it. A missing extra yields
        // null, which is sent as is.
        pid = getIntent().getStringExtra("pid");
        initView();
        initData();
    }

    private void initView() {
        ViewUtils.init(this);
        title.setFocusable(true);
        title.setFocusableInTouchMode(true);
        title.requestFocus();
        title.setTransparentEnabled(true, 100, 300);
        // Puts the title bar into its scroll-position-zero state before the user has scrolled,
        // matching the transparent text set next.
        title.onScroll(0);
        text.setAlpha(0f);
        scrollview.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {

            @Override
            public void onScrollChanged() {
                title.onScroll(scrollview.getScrollY());
                // Covers zero and negative offsets, so the text stays hidden at or above the top.
                if (scrollview.getScrollY() <= 0) {
                    text.setAlpha(0f);
                }
                // The text fades in linearly over the first 300 pixels: a scrollY of 150 gives 150
                // / 300 = 0.5 alpha, and 300 gives 1.
                if (scrollview.getScrollY() > 0 && scrollview.getScrollY() <= 300) {
                    double alpha = (double) scrollview.getScrollY() / 300;
                    text.setAlpha((float) alpha);
                }

                // Past 300 pixels the alpha is held at 1, so it never exceeds full opacity.
                if (scrollview.getScrollY() > 300) {
                    text.setAlpha(1f);
                }
            }
        });
    }

    private void initData() {
        // showLoading is paired with dismissLoading in both callbacks, so the indicator closes
        // whether the call succeeds or fails.
        showLoading();
        API.SERVICE.getPrivilegeDetail(Utils.getUserId(this), Utils.getUserToken(this), pid).enqueue(new Callback<GetPrivilegeDetailBean>() {
            @Override
            public void onResponse(Call<GetPrivilegeDetailBean> call, Response<GetPrivilegeDetailBean> response) {
                dismissLoading();
                // Retrofit gives a null body for error responses. In that case the loading
                // indicator closes and nothing else happens.
                if (response.body() != null) {
                    if (response.body().getResult().equals("3")) {
                        showDialog();
                    } else if (response.body().getResult().equals("1")) {
                        GetPrivilegeDetailBean.DataBean data = response.body().getData();
                        // The image is requested only when a URL is present, because Picasso
                        // rejects an empty path.
                        if (!TextUtils.isEmpty(data.getService_image())) {
                            Picasso.with(PrerogativeDetailNoPayActivity.this).load(data.getService_image()).into(image);
                        }
                        intro.setText(data.getService_introduction());
                        area.setText(data.getService_range());
                        date.setText(data.getService_validity_time());
                        // The service process field is treated as a URL and opened in the embedded
                        // web view.
                        webview.loadUrl(data.getService_process());
                        // Returning true after loadUrl keeps followed links inside this web view
                        // instead of handing them to another app.
                        webview.setWebViewClient(new WebViewClient() {
                            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                                view.loadUrl(url);
                                return true;
                            }
                        });
                    } else {
                        showToast(response.body().getMsg());
                    }
                }
            }

            @Override
            public void onFailure(Call<GetPrivilegeDetailBean> call, Throwable t) {
                dismissLoading();
                // RetroUtil.getErrorMsg turns the exception message into the toast text. The raw
                // message is also logged.
                showToast(RetroUtil.getErrorMsg(t.getMessage()));
                Logger.d(t.getMessage());
            }
        });
    }


    @OnClick({R.id.back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                onBackPressed();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the request code is checked. Any result code triggers a new fetch with the same
        // pid.
        if (requestCode == 111) {
            initData();
        }
    }
}
