/*
 * Shows a QR code built from the "code" extra and lets the user share that image. initData sets
 * the hint text and share-button visibility from the "type" extra, then encodes the code on a
 * background thread. The resulting bitmap is both displayed and kept in mShareBitmap. Tapping
 * share opens a bottom dialog whose chosen position is stored in clickPosition before the storage
 * permission check runs. If permission is already held, the image is saved and sent at once;
 * otherwise onPermissionsGranted repeats the same save and dispatch using the stored position.
 */
package com.xy.zs.xingye.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import cn.bingoogolapple.qrcode.core.BGAQRCodeUtil;
import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.orhanobut.logger.Logger;
import com.xy.zs.xingye.R;
import com.xy.zs.xingye.activity.base.BaseActivity2;
import com.xy.zs.xingye.share.tencent.qq.QQShare;
import com.xy.zs.xingye.share.text.ShortMessageShare;
import com.xy.zs.xingye.share.wechat.friends.WechatShare;
import com.xy.zs.xingye.utils.BitmapUtil;
import com.xy.zs.xingye.utils.Utils;
import com.xy.zs.xingye.widegt.dialog.bottomdialog.ShareImgDialog;

import java.util.HashMap;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

public class VisitCodeActivity extends BaseActivity2 implements EasyPermissions.PermissionCallbacks{
    @BindView(R.id.iv_code)
    public ImageView mEnglishLogoIv;
    @BindView(R.id.tv2)
    public TextView tv2;
    @BindView(R.id.iv_back)
    public ImageView iv_back;
    @BindView(R.id.rl_code)
    public ImageView rl_code;
    @BindView(R.id.iv_share)
    public ImageView iv_share;
    private int clickPosition; //0微信分享 1qq分享 2短信分享
    private Bitmap mShareBitmap; //即将分享的图片
    /**
     * Starts empty and is reassigned from saveBitmapFile on every share attempt. The QQ and SMS
     * branches refuse to share when it is null or empty.
     */
    private String mSharePath = ""; //即将分享图片的本地路径

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_test_generate;
    }

    @Override
    public void initData() {
        super.initData();
        String code = getIntent().getStringExtra("code");
        // type defaults to -1 when absent. Only 1 and 2 change the screen; any other value leaves
        // the share button and hint text as the layout sets them, but the code is still drawn.
        int type = getIntent().getIntExtra("type",-1);
        switch (type){
            // Type 1 is the owner's code with unlimited use, so the share button is hidden.
            case 1:
                iv_share.setVisibility(View.GONE);
                tv2.setText("您是业主，无限使用");
                break;
            // Type 2 shows the share button and prints the end_time extra after a line break.
            case 2:
                iv_share.setVisibility(View.VISIBLE);
                String time = getIntent().getStringExtra("end_time");
                tv2.setText("有效期截止时间：\n" + time);
                break;
        }
        // Encoding is asynchronous, so mShareBitmap is set only after onPostExecute has run.
        createQRCode(code);
    }

    @Override
    public void initTitle() {
        super.initTitle();
    }

    @Override
    public void setListener() {
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.exitActivityAndBackAnim(VisitCodeActivity.this , true );
            }
        });
        iv_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A new dialog is created on each tap, and it is shown before its listener is
                // attached.
                ShareImgDialog dialog = new ShareImgDialog(VisitCodeActivity.this , R.style.BottomDialog);
                dialog.show();
                dialog.setmListener(new ShareImgDialog.ShareListener() {
                    @Override
                    public void onShare(int position) {
                        // The position is kept in a field because, when permission must first be
                        // requested, the share continues later in onPermissionsGranted, which
                        // reads it back.
                        clickPosition = position;
                        checkWritePermission();
                    }
                });

            }
        });

    }

    /**
     * Sharing starts at once only if the storage permission is held. Otherwise it is requested with
     * request code 1, and the share continues in onPermissionsGranted.
     */
    private void checkWritePermission(){
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (EasyPermissions.hasPermissions(this, perms)){
            // The bitmap is saved for every position. Position 0 still does this, although
            // WechatShare takes the bitmap itself rather than the path.
            mSharePath = BitmapUtil.saveBitmapFile(this, mShareBitmap);
            switch (clickPosition) {//0微信分享 1qq分享 2短信分享
                case 0:
                    WechatShare wechatShare = new WechatShare(shareListener);
                    wechatShare.shareImage(mShareBitmap);
                    break;
                case 1:
                    QQShare qqShare = new QQShare(shareListener);
                    if (mSharePath == null || mSharePath.equals("")) {
                        showToast("咩有图片");
                    } else {
                        qqShare.shareImage(mSharePath);
                    }
                    break;
                case 2:
                    // Passes null where the other branches pass shareListener, so this branch does
                    // not use the toasts in shareListener.
                    ShortMessageShare msg = new ShortMessageShare(null);
                    if (mSharePath == null || mSharePath.equals("")) {
                        showToast("咩有图片");
                    } else {
                        msg.shareImage(mSharePath, "");
                    }
                    break;
            }
        }else {
            // Asks with request code 1. The result arrives in onRequestPermissionsResult, not
            // here.
            EasyPermissions.requestPermissions(this, "需要打开读取权限", 1, perms);
        }
    }

    /**
     * 分享回调监听
     */
    private PlatformActionListener shareListener = new PlatformActionListener() {
        @Override
        public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
            Logger.d(platform.toString() + "  i" + i + "  map" + hashMap.toString());
            showToast("分享成功");
        }

        @Override
        public void onError(Platform platform, int i, Throwable throwable) {
            Logger.d(platform.toString() + "  i" + i);
            showToast(throwable.getMessage());
        }

        @Override
        public void onCancel(Platform platform, int i) {
            Logger.d(platform.toString() + "  i" + i);
            showToast("分享取消");
        }
    };


    /**
     * 生成二维码
     *
     * @param content
     */
    private void createQRCode(String content) {
        // 生成带Logo的英文二维码
        createEnglishQRCodeWithLogo(content);
    }

    /**
     * 生成带Logo的英文二维码
     *
     * @param content
     */
    private void createEnglishQRCodeWithLogo(final String content) {
        new AsyncTask<Void, Void, Bitmap>() {
            @Override
            protected Bitmap doInBackground(Void... params) {
                // The logo is decoded on the background thread along with the encoding, keeping
                // both off the UI thread.
                Bitmap logoBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.launch_logo);
                // The size is 150 dp converted to pixels for this device, for example 450 px at a
                // density of 3. The code is black on white, and the logo bitmap is passed in to be
                // embedded.
                return QRCodeEncoder.syncEncodeQRCode(content, BGAQRCodeUtil.dp2px(VisitCodeActivity.this, 150), Color.BLACK, Color.WHITE, logoBitmap);
            }

            @Override
            protected void onPostExecute(Bitmap bitmap) {
                // A null result means encoding failed; mShareBitmap is then left as it was and
                // only a toast is shown.
                if (bitmap != null) {
                    mShareBitmap = bitmap;
                    mEnglishLogoIv.setImageBitmap(bitmap);
                } else {
                    Toast.makeText(VisitCodeActivity.this, "生成二维码失败", Toast.LENGTH_SHORT).show();
                }
            }
        }.execute();
    }

    /**
     * 发送短消息
     *
     * @param imgfile
     */
    private void sendSMS(String imgfile) {
        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        sendIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        sendIntent.putExtra(Intent.EXTRA_STREAM, Uri.parse(imgfile));
        sendIntent.putExtra("subject", "it's subject");
        sendIntent.putExtra("sms_body", "it's content");
        sendIntent.putExtra(Intent.EXTRA_TEXT, "it's EXTRA_TEXT");
        sendIntent.setType("image/*");
        sendIntent.setClassName("com.android.mms", "com.android.mms.ui.ComposeMessageActivity");
        startActivityForResult(sendIntent, 1002);
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Both the base class and EasyPermissions receive the result. EasyPermissions then calls
        // onPermissionsGranted or onPermissionsDenied on this activity.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forward results to EasyPermissions
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }


    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Repeats the granted branch of checkWritePermission step for step, so the two must be
        // changed together. requestCode is not examined, so any granted request leads into this
        // share.
        mSharePath = BitmapUtil.saveBitmapFile(this, mShareBitmap);
        switch (clickPosition) {//0微信分享 1qq分享 2短信分享
            case 0:
                WechatShare wechatShare = new WechatShare(shareListener);
                wechatShare.shareImage(mShareBitmap);
                break;
            case 1:
                QQShare qqShare = new QQShare(shareListener);
                if (mSharePath == null || mSharePath.equals("")) {
                    showToast("咩有图片");
                } else {
                    qqShare.shareImage(mSharePath);
                }
                break;
            case 2:
                ShortMessageShare msg = new ShortMessageShare(null);
                if (mSharePath == null || mSharePath.equals("")) {
                    showToast("咩有图片");
                } else {
                    msg.shareImage(mSharePath, "");
                }
                break;
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {

    }
}
