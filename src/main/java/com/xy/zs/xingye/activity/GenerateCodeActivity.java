/*
 * Builds a pass request from the intent and the stored current building, fills the detail texts,
 * and hands the request to GenerateCodePresenter. When the presenter calls back with the url, that
 * one url feeds both the web view and a background QR encoding. Only then does the switch button
 * appear, so neither page can be reached before an answer. Sharing waits on the encoded bitmap
 * kept in mShareBitmap, which the share dialog passes to one of three share classes whose results
 * all come back through one listener.
 */
package com.xy.zs.xingye.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.AsyncTask;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import cn.bingoogolapple.qrcode.core.BGAQRCodeUtil;
import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.xy.zs.xingye.R;
import com.xy.zs.xingye.activity.base.BaseActivity2;
import com.xy.zs.xingye.activity.presenter.GenerateCodePresenter;
import com.xy.zs.xingye.activity.view.IGenerateCodeView;
import com.xy.zs.xingye.bean.ThroughArea;
import com.xy.zs.xingye.bean.User;
import com.xy.zs.xingye.manager.BuildManager;
import com.xy.zs.xingye.manager.UserManager;
import com.xy.zs.xingye.share.tencent.qq.QQShare;
import com.xy.zs.xingye.share.text.ShortMessageShare;
import com.xy.zs.xingye.share.wechat.friends.WechatShare;
import com.xy.zs.xingye.utils.BitmapUtil;
import com.xy.zs.xingye.utils.SPUtils;
import com.xy.zs.xingye.utils.Utils;
import com.xy.zs.xingye.widegt.dialog.bottomdialog.ShareImgDialog;

import java.util.HashMap;

/**
 * 通行码: asks the server for a pass of the current building and shows it. The "type" extra is 1
 * for the owner's own pass (no end) and 2 for a visitor's, with the visitor's "name", "phone" and
 * "time" (the chosen duration's index: 0, 1, 2 for 4, 8, 12 hours, sent as the end time). The
 * server answers with the pass page's url, which is shown in the web view; tv_change switches to
 * the QR code of that url with the pass details, which a visitor's pass can share.
 */
public class GenerateCodeActivity extends BaseActivity2 implements IGenerateCodeView {
    /**
     * Indexed by the visitor's time extra, so that extra has to lie in 0..2; initData sends the
     * same index as the end time.
     */
    private static final String[] DURATIONS = {"4小时", "8小时", "12小时"};

    /**
     * Shows the encoded QR bitmap once createQRCode finishes.
     */
    @BindView(R.id.iv_code)
    ImageView mEnglishLogoIv;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.tv3)
    TextView tv3;
    @BindView(R.id.tv4)
    TextView tv4;
    /**
     * Visible only for a visitor pass; initData hides it for the owner's.
     */
    @BindView(R.id.iv_share)
    ImageView iv_share;
    /**
     * Hidden until the server returns the url, then toggles between the two pages; its text names
     * the page it will switch to.
     */
    @BindView(R.id.tv_change)
    TextView tv_change;
    @BindView(R.id.tv_title)
    TextView tv_title;
    /**
     * Holds the QR code and the detail texts; it is shown when ll_web is hidden, and hidden when
     * ll_web is shown.
     */
    @BindView(R.id.ll_gone)
    LinearLayout ll_gone;
    @BindView(R.id.ll_web)
    View ll_web;
    @BindView(R.id.web_view)
    WebView wv;
    @BindView(R.id.pb_progress)
    ProgressBar pb;

    private int mType;
    /**
     * Null until the background encoding succeeds; the share button checks it so nothing is shared
     * before then.
     */
    private Bitmap mShareBitmap; //即将分享的二维码

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_generate_code;
    }

    @Override
    public void initTitle() {
        iv_back.setImageResource(R.mipmap.up);
        iv_back.setVisibility(View.VISIBLE);
        tv_center_title.setVisibility(View.VISIBLE);
        tv_center_title.setText("通行码");
    }

    @Override
    public void initView() {
        super.initView();
        // Scripts and DOM storage are turned on for the pass page that onGetVisitOpenDoorUrl
        // loads.
        wv.getSettings().setJavaScriptEnabled(true);
        wv.getSettings().setDomStorageEnabled(true);
        // Links of the pass page open in this web view, not in a browser.
        wv.setWebViewClient(new WebViewClient());
        // The progress bar follows the page load and hides itself when progress reaches 100.
        wv.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                pb.setProgress(newProgress);
                pb.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        // Any type other than 2, including a missing extra (default 1), takes the owner branch.
        mType = getIntent().getIntExtra("type", 1);
        // The building id stored as current_buildid selects the area; its house and seat ids go to
        // the server and its names go into tv3.
        ThroughArea area = BuildManager.getArea((Integer) SPUtils.get("current_buildid", -1));
        String name;
        String phone;
        String endTime;
        if (mType == 2) {
            name = getIntent().getStringExtra("name");
            phone = getIntent().getStringExtra("phone");
            // For example, time 1 shows 8小时 from DURATIONS and sends "1" as endTime.
            int time = getIntent().getIntExtra("time", 0);
            endTime = String.valueOf(time);
            tv_title.setText("访客通行码");
            tv2.setText("有效时长：" + DURATIONS[time]);
            iv_share.setVisibility(View.VISIBLE);
        } else {
            // The owner's pass uses the logged-in user's real name and phone, with an empty end
            // time.
            User user = UserManager.getUser();
            name = user.realmGet$true_name();
            phone = user.realmGet$tell();
            endTime = "";
            tv_title.setText("业主通行码");
            tv2.setText("您是业主，无限使用");
            iv_share.setVisibility(View.GONE);
        }
        tv1.setText("姓名：" + name);
        tv3.setText("通行区域：" + area.realmGet$house_name() + area.realmGet$seat_name() + area.realmGet$address());
        tv4.setText("电话：" + phone);
        // Kept hidden until there is a url, because until then there is no page to switch between.
        tv_change.setVisibility(View.GONE);

        // The loading panel stays up until onGetVisitOpenDoorUrl hides it; the presenter gets the
        // ids as strings plus the name, phone and end time chosen above.
        showLoadingPanel(false);
        new GenerateCodePresenter(this).getVisitOpenDoorUrl(String.valueOf(area.realmGet$house_id()),
                String.valueOf(area.realmGet$seat_id()), name, phone, endTime);
    }

    @Override
    public void onGetVisitOpenDoorUrl(String url) {
        hideLoadingPanel();
        wv.loadUrl(url);
        // The QR encoding runs in the background, so the share bitmap may still be null for a
        // moment after the page appears.
        createQRCode(url);
        tv_change.setVisibility(View.VISIBLE);
        // Starts on the web page; tv_change then offers the QR code.
        showPage(true);
    }

    /**
     * Shows the pass page (web) or the QR code with the details.
     */
    private void showPage(boolean web) {
        // The two panels are always set opposite, so exactly one is visible, and tv_change's label
        // names the other page, e.g. 二维码 while the web page shows.
        ll_web.setVisibility(web ? View.VISIBLE : View.GONE);
        ll_gone.setVisibility(web ? View.GONE : View.VISIBLE);
        tv_change.setText(web ? "二维码" : "通行页");
    }

    @Override
    public void setListener() {
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.exitActivityAndBackAnim(GenerateCodeActivity.this, true);
            }
        });
        tv_change.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passing the opposite of the current state flips the page: with the web page
                // visible this calls showPage(false).
                showPage(ll_web.getVisibility() != View.VISIBLE);
            }
        });
        iv_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Covers the time between the url arriving and the background encoding finishing,
                // and also an encoding that failed.
                if (mShareBitmap == null) {
                    showToast("通行码尚未生成");
                    return;
                }
                ShareImgDialog dialog = new ShareImgDialog(GenerateCodeActivity.this, R.style.BottomDialog);
                dialog.show();
                // The listener is set after show(); the dialog reports the chosen row's position
                // to share.
                dialog.setmListener(new ShareImgDialog.ShareListener() {
                    @Override
                    public void onShare(int position) {
                        share(position);
                    }
                });
            }
        });
    }

    /**
     * 0 微信, 1 QQ, 2 短信: WeChat takes the bitmap, QQ and SMS its saved file.
     */
    private void share(int position) {
        switch (position) {
            case 0:
                new WechatShare(shareListener).shareImage(mShareBitmap);
                break;
            case 1:
                // BitmapUtil writes the bitmap to a file first, and the share class gets what
                // saveBitmapFile returns.
                new QQShare(shareListener).shareImage(BitmapUtil.saveBitmapFile(this, mShareBitmap));
                break;
            case 2:
                // The SMS share also gets tv2's text, the validity line set in initData.
                new ShortMessageShare(shareListener).shareImage(BitmapUtil.saveBitmapFile(this, mShareBitmap), tv2.getText().toString());
                break;
        }
    }

    /**
     * 分享回调监听. The share SDK may answer on another thread, so the toasts are posted to the
     * main thread.
     */
    private PlatformActionListener shareListener = new PlatformActionListener() {
        @Override
        public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
            toast("分享成功");
        }

        @Override
        public void onError(Platform platform, int i, Throwable throwable) {
            toast(throwable.getMessage());
        }

        @Override
        public void onCancel(Platform platform, int i) {
            toast("分享取消");
        }
    };

    /**
     * runOnUiThread runs the toast at once when already on the main thread, and queues it
     * otherwise.
     */
    private void toast(final String message) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showToast(message);
            }
        });
    }

    /**
     * Encodes the pass url as a QR code with the app logo, off the main thread.
     */
    private void createQRCode(final String content) {
        new AsyncTask<Void, Void, Bitmap>() {
            @Override
            protected Bitmap doInBackground(Void... params) {
                // The launch logo is decoded here, off the main thread, and handed to the encoder
                // to sit in the code.
                Bitmap logoBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.launch_logo);
                // The code is 200dp square, converted to pixels, black on white.
                return QRCodeEncoder.syncEncodeQRCode(content, BGAQRCodeUtil.dp2px(GenerateCodeActivity.this, 200),
                        Color.BLACK, Color.WHITE, logoBitmap);
            }

            @Override
            protected void onPostExecute(Bitmap bitmap) {
                // A null result means the encoding failed; mShareBitmap then stays null, so
                // sharing keeps answering with the not-yet-generated toast.
                if (bitmap != null) {
                    mShareBitmap = bitmap;
                    mEnglishLogoIv.setImageBitmap(bitmap);
                } else {
                    showToast("生成二维码失败");
                }
            }
        }.execute();
    }

    @Override
    protected void onDestroy() {
        // The web view is destroyed before the base teardown so it is released together with the
        // screen.
        wv.destroy();
        super.onDestroy();
    }
}
