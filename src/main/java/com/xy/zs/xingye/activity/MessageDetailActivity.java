/*
 * Shows a server web page in a WebView. getIntentData reads a relative path from the "url" extra,
 * and initData loads that path under a fixed base address. The chrome client then copies each page
 * title the WebView reports into the header. The back button hides the keyboard and closes the
 * screen with the exit animation.
 */
package com.xy.zs.xingye.activity;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import butterknife.BindView;

import com.xy.zs.xingye.R;
import com.xy.zs.xingye.activity.base.BaseActivity2;
import com.xy.zs.xingye.utils.Utils;

public class MessageDetailActivity extends BaseActivity2 {
    @BindView(R.id.wv)
    public WebView wv;
    /**
     * Relative page path from the launch intent, set in getIntentData and read in initData, so it
     * needs getIntentData to have run first.
     */
    private String url;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_message_detail;
    }

    @Override
    public void getIntentData() {
        super.getIntentData();
        url = getIntent().getStringExtra("url");
    }

    @Override
    public void initTitle() {
        super.initTitle();
        iv_back.setImageResource(R.mipmap.up);
        iv_back.setVisibility(View.VISIBLE);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Utils.hiddenKeyBoard(MessageDetailActivity.this);
                Utils.exitActivityAndBackAnim(MessageDetailActivity.this, true);
            }
        });

        // The header is made visible but left empty here; onReceivedTitle fills it once the page
        // reports a title.
        tv_center_title.setVisibility(View.VISIBLE);
    }

    @Override
    public void setListener() {

    }

    @Override
    public void initData() {
        super.initData();
        // The extra is appended as-is after the trailing slash, so it must be a relative path; a
        // missing extra turns into the literal text "null" through string concatenation.
        wv.loadUrl("http://203.0.113.10/" + url);
        //设置webChromeclient
        wv.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                tv_center_title.setText(title);

            }

             @Override
            public void onReceivedTouchIconUrl(WebView view, String url, boolean precomposed) {
                super.onReceivedTouchIconUrl(view, url, precomposed);

            }
        });




    }
}
