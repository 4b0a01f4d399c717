package com.xy.zs.xingye.share.text;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;

/**
 * 短信分享. The listener may be null, then the outcome is not reported.
 */
public class ShortMessageShare {
    private static final String NAME = "ShortMessage";

    private PlatformActionListener mListener;

    public ShortMessageShare(PlatformActionListener listener) {
        mListener = listener;
    }

    /**
     * 分享本地图片和一段文字
     *
     * @param imagePath the image file's path on the device
     * @param text      the message text
     */
    public void shareImage(String imagePath, String text) {
        Platform.ShareParams params = new Platform.ShareParams();
        params.setShareType(Platform.SHARE_IMAGE);
        params.setImagePath(imagePath);
        params.setText(text);
        Platform platform = ShareSDK.getPlatform(NAME);
        platform.setPlatformActionListener(mListener);
        platform.share(params);
    }
}
