// Stand-in for the ShareSDK WeChat helper: the app-data payload of a WeChat message, written from this app's callers.
package cn.sharesdk.wechat.utils;

/**
 * App data carried by a WeChat message: extInfo is the text the sending app put in it.
 */
public class WXAppExtendObject implements WXMediaMessage.IMediaObject {
    public String extInfo;
}
