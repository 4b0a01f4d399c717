package com.xy.zs.xingye.share.tencent.qq;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;

/**
 * 分享给QQ好友. The outcome goes to the listener given here.
 */
public class QQShare {
    private static final String NAME = "QQ";

    private PlatformActionListener mListener;

    public QQShare(PlatformActionListener listener) {
        mListener = listener;
    }

    /**
     * 分享本地图片
     *
     * @param imagePath the image file's path on the device
     */
    public void shareImage(String imagePath) {
        Platform.ShareParams params = new Platform.ShareParams();
        params.setShareType(Platform.SHARE_IMAGE);
        params.setImagePath(imagePath);
        Platform platform = ShareSDK.getPlatform(NAME);
        platform.setPlatformActionListener(mListener);
        platform.share(params);
    }
}
