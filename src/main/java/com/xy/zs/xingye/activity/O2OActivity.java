/*
 * Sets up one WebView in initView and loads the intent's url in initData, leaving the title bar
 * text to the page: onReceivedTitle copies each page's title there. The back arrow and the system
 * back key share onBackPressed, which walks the WebView's history first, so the closing animation
 * plays only when there is no earlier page.
 */
package com.xy.zs.xingye.activity;

import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.xy.zs.xingye.R;
import com.xy.zs.xingye.activity.base.BaseActivity2;
import com.xy.zs.xingye.utils.Utils;

/**
 * The web page screen: shows the page of the "url" extra (services, notices, activities...),
 * with the page's title in the title bar. Links open in the same view, and back goes back through
 * the visited pages before it closes the screen.
 */
public class O2OActivity extends BaseActivity2 {
    private WebView mWebView;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_o2o;
    }

    @Override
    public void initTitle() {
        iv_back.setImageResource(R.mipmap.up);
        iv_back.setVisibility(View.VISIBLE);
        tv_center_title.setVisibility(View.VISIBLE);
    }

    @Override
    public void initView() {
        super.initView();
        mWebView = (WebView) findViewById(R.id.webview);
        WebSettings settings = mWebView.getSettings();
        // A wide viewport with overview mode scales the page to the screen width; scripts and DOM
        // storage are on for the pages shown.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // A plain WebViewClient keeps navigation inside this view instead of handing links to
        // another app.
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                tv_center_title.setText(title);
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        String url = getIntent().getStringExtra("url");
        // An empty or missing url shows a toast and leaves the page blank; the screen stays open.
        if (TextUtils.isEmpty(url)) {
            showToast("页面地址为空");
            return;
        }
        mWebView.loadUrl(url);
    }

    @Override
    public void setListener() {
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    public void onBackPressed() {
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            Utils.exitActivityAndBackAnim(this, true);
        }
    }

    @Override
    protected void onDestroy() {
        // The WebView is destroyed with the screen so it is released.
        mWebView.destroy();
        super.onDestroy();
    }
}
