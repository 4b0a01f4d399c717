// Stand-in for the ShareSDK (share) library: a share target; no share service can be reached here, so every share reports onError.
package cn.sharesdk.framework;

import android.graphics.Bitmap;

/**
 * A place to share to (Wechat, QQ, ShortMessage, ...), known by its name. No share service or
 * client app can be reached here, so a share never happens: share() reports onError to the
 * listener (if one is set), with the reason as the Throwable's message.
 */
public class Platform {
    /** Share type: an image. */
    public static final int SHARE_IMAGE = 2;
    /** The action code passed to the listener for a share. */
    public static final int ACTION_SHARE = 9;

    private final String name;
    private PlatformActionListener listener;

    Platform(String name) {
        this.name = name;
    }

    /** Who is told how a share ended; may be null, then nobody is. */
    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    /** Reports onError: sharing to this platform is not available here. */
    public void share(ShareParams params) {
        if (listener != null) {
            listener.onError(this, ACTION_SHARE,
                    new UnsupportedOperationException("无法分享到" + name + "：分享服务不可用"));
        }
    }

    @Override
    public String toString() {
        return name;
    }

    /** What to share: its type, and the image (as a bitmap or a file path) and text. */
    public static class ShareParams {
        private int shareType;
        private String imagePath;
        private Bitmap imageData;
        private String text;

        public void setShareType(int shareType) {
            this.shareType = shareType;
        }

        public void setImagePath(String imagePath) {
            this.imagePath = imagePath;
        }

        public void setImageData(Bitmap imageData) {
            this.imageData = imageData;
        }

        public void setText(String text) {
            this.text = text;
        }
    }
}
