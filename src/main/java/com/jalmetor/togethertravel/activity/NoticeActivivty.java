/*
 * Shows an HTML notice passed in the "notice" extra in a web view and leaves with its own exit
 * animation on close or back.
 */
package com.jalmetor.togethertravel.activity;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalmetor.togethertravel.R;

public class NoticeActivivty extends BaseActivity {

    @Bind(R.id.webview)
    WebView webview;
    @Bind(R.id.close)
    ImageView close;
    private String content;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.notice_activity);
        ButterKnife.bind(this);
        content = getIntent().getStringExtra("notice");
        initView();

    }

    private void initView() {
        // The extra is loaded as an HTML string with no base URL, so relative links or images in
        // it cannot resolve.
        webview.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
    }

    @OnClick(R.id.close)
    public void onClick() {
        onBackPressed();
    }

    /**
     * Replaces the base back transition with notice_stay and notice_out, so close and back leave
     * the same way.
     */
    @Override
    public void onBackPressed() {
        finish();
        overridePendingTransition(R.anim.notice_stay, R.anim.notice_out);
    }
}
