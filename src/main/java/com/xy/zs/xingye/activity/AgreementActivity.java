/*
 * Shows the agreement as a web page inside a WebView. The back button closes the screen, and the
 * title bar text is taken from the loaded page's title.
 */
package com.xy.zs.xingye.activity;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import butterknife.BindView;

import com.xy.zs.xingye.R;
import com.xy.zs.xingye.activity.base.BaseActivity2;
import com.xy.zs.xingye.utils.Utils;

public class AgreementActivity extends BaseActivity2 {

    @BindView(R.id.tv_content)
    public WebView wv;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_agree;
    }

    @Override
    public void setListener() {

    }

    @Override
    public void initTitle() {
        iv_back.setImageResource(R.mipmap.up);
        iv_back.setVisibility(View.VISIBLE);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Utils.hiddenKeyBoard(AgreementActivity.this);
                Utils.exitActivityAndBackAnim(AgreementActivity.this, true);
            }
        });
        // The title is made visible with no text; onReceivedTitle fills it in once the page
        // reports its title.
        tv_center_title.setVisibility(View.VISIBLE);
    }

    @Override
    public void initData() {
        super.initData();
        // The page address is fixed here, so showing a different agreement means changing this
        // line.
        wv.loadUrl("http://203.0.113.10/index.php?r=mobile/default/proery-notice&id=57&cateid=2");
        wv.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // Called on the UI thread each time the page title changes, so the bar follows the
                // page.
                tv_center_title.setText(title);
            }

            @Override
            public void onReceivedTouchIconUrl(WebView view, String url, boolean precomposed) {
                super.onReceivedTouchIconUrl(view, url, precomposed);
            }
        });
    }
}
