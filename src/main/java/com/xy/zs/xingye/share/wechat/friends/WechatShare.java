/*
 * Shares a Bitmap held in memory to a WeChat friend through ShareSDK. shareImage builds image-type
 * share params, looks up the platform by NAME and attaches the listener given to the constructor,
 * which then receives the outcome.
 */
package com.xy.zs.xingye.share.wechat.friends;

import android.graphics.Bitmap;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;

/**
 * 分享给微信好友. The outcome goes to the listener given here.
 */
public class WechatShare {
    private static final String NAME = "Wechat";

    private PlatformActionListener mListener;

    public WechatShare(PlatformActionListener listener) {
        mListener = listener;
    }

    /**
     * 分享图片
     */
    public void shareImage(Bitmap bitmap) {
        Platform.ShareParams params = new Platform.ShareParams();
        params.setShareType(Platform.SHARE_IMAGE);
        params.setImageData(bitmap);
        Platform platform = ShareSDK.getPlatform(NAME);
        platform.setPlatformActionListener(mListener);
        platform.share(params);
    }
}
