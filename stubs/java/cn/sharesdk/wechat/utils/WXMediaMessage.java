// Stand-in for the ShareSDK WeChat helper: a message WeChat hands to the app, written from this app's callers.
package cn.sharesdk.wechat.utils;

/**
 * A message from WeChat; mediaObject is its payload (for instance a {@link WXAppExtendObject}).
 */
public class WXMediaMessage {
    /** A payload of a message. */
    public interface IMediaObject {
    }

    public IMediaObject mediaObject;
}
