/*
 * Shows a help-center web page whose title and URL arrive as the "title" and "url" extras of the
 * launching intent. initView makes the back icon and title visible, opens a loading dialog,
 * enables JavaScript and starts the load. The chrome client and onDestroy share mDialog, and each
 * closes it. Tapping the back icon finishes the activity.
 */
package com.xy.zs.xingye.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.xy.zs.xingye.R;
import com.xy.zs.xingye.activity.base.BaseActivity2;
import com.xy.zs.xingye.utils.WeiboDialogUtils;
import com.xy.zs.xingye.widegt.AlwaysMarqueeTextView;

/**
 * The lint warning is silenced because initView turns JavaScript on for the page.
 */
@SuppressLint("SetJavaScriptEnabled")
public class HelpCenterDetails extends BaseActivity2 {

    @BindView(R.id.iv_back2)
    ImageView mIvBack2;
    @BindView(R.id.tv_center_title)
    AlwaysMarqueeTextView mTvCenterTitle;
    @BindView(R.id.wv_webview)
    WebView mWvWebview;
    private Dialog mDialog;


    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_help_center_details;
    }

    @Override
    public void setListener() {

    }
    @Override
    public void initView() {
        super.initView();
        mIvBack2.setVisibility(View.VISIBLE);
        mTvCenterTitle.setVisibility(View.VISIBLE);
        mTvCenterTitle.setText(getIntent().getStringExtra("title"));
        // The dialog is closed from onProgressChanged when progress reaches 100, or in onDestroy
        // if the activity goes away first.
        mDialog = WeiboDialogUtils.createLoadingDialog(HelpCenterDetails.this, "正在加载中");
        WebSettings webSettings = mWvWebview.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        mWvWebview.loadUrl(getIntent().getStringExtra("url"));
        mWvWebview.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        //设置进度条
        mWvWebview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Intermediate progress values are ignored; only a full 100 dismisses the loading
                // dialog.
                if (newProgress == 100) {
                    WeiboDialogUtils.closeDialog(mDialog);
                }
            }
        });

        //设置内嵌网页
        mWvWebview.setWebViewClient(new WebViewClient() {
            // Both overrides only call the default behaviour. Setting a WebViewClient at all keeps
            // link navigation inside this WebView rather than handing it to an external browser.
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }
        });
    }


    @Override
    protected void onDestroy() {
        // The null check covers the activity being destroyed before initView created the dialog.
        if (mDialog != null) {
            WeiboDialogUtils.closeDialog(mDialog);
        }
        super.onDestroy();
    }

    /**
     * Only the back icon is wired here; finishing ends the screen without setting a result.
     */
    @OnClick({R.id.iv_back2})
    public void onViewClicked() {
        finish();
    }
}
