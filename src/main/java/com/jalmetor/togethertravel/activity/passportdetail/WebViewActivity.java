/*
 * Minimal in-app page viewer. It sets the title bar from the optional "title" extra, wires the
 * back button and loads the "url" extra into a WebView.
 */
package com.jalmetor.togethertravel.activity.passportdetail;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.jalmetor.togethertravel.R;
import com.jalmetor.togethertravel.activity.BaseAppCompatActivity;

/**
 * 网页：打开 "url"，标题栏显示 "title"（可无）
 */
public class WebViewActivity extends BaseAppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.webview_activity);
        // A missing title is shown as an empty bar.
        String title = getIntent().getStringExtra("title");
        ((TextView) findViewById(R.id.title)).setText(title == null ? "" : title);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The back button leaves the screen rather than stepping back through the page's
                // history.
                onBackPressed();
            }
        });
        WebView webview = (WebView) findViewById(R.id.webview);
        // Links open inside this screen instead of handing off to a browser.
        webview.setWebViewClient(new WebViewClient());
        // The url is passed straight to loadUrl.
        webview.loadUrl(getIntent().getStringExtra("url"));
    }
}
