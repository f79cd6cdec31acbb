/*
 * Shows a titled page inside a WebView, taking the address from the "link" extra and the title
 * from the "title" extra of the launching intent. onCreate sets the layout, then initView finds
 * the views and initWebView configures the WebView before the client is attached and the page is
 * loaded.
 */
package com.sytevo.parent.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.sytevo.parent.R;

@SuppressLint("ResourceAsColor")
public class CustomWebViewActivity extends BaseFragmentActivity {

    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edu_detail);
        initView();
        // initView must come first: it assigns webView, which initWebView and the next lines
        // dereference.
        initWebView();
        // 设置web视图客户端
        webView.setWebViewClient(new MyWebViewClient());
        // 加载传入的链接
        webView.loadUrl(getIntent().getStringExtra("link"));

    }

    private void initView() {
        // 设置返回按钮可见
        findViewById(R.id.id_btn_back).setVisibility(View.VISIBLE);

        // 标题
        ((TextView) findViewById(R.id.id_tv_title)).setText(getIntent()
                .getStringExtra("title"));
        // 设置右部按钮不可见
        findViewById(R.id.id_btn_title_rignt).setVisibility(View.GONE);

        webView = (WebView) findViewById(R.id.webView);

    }

    @SuppressWarnings("deprecation")
    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView() {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        // Together with overview mode, the page is laid out at its own wide viewport and scaled
        // out to fit the screen width.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(true);
        settings.setAppCacheEnabled(false);
        // Pinch zoom works while the on-screen zoom buttons stay hidden.
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        settings.setGeolocationEnabled(true);

        settings.setDomStorageEnabled(true);

        // 设置水平滚动条不可见
        webView.setHorizontalScrollBarEnabled(false);
        // 设置垂直滚动条不可见
        webView.setVerticalScrollBarEnabled(false);

    }

    private class MyWebViewClient extends WebViewClient {

        /**
         * Returning false lets the WebView load every link itself, so navigation stays on this
         * screen.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return false;
        }
    }

}
