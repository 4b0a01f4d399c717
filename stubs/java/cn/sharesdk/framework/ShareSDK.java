// Stand-in for the ShareSDK (share) library: hands out share targets by name; none of them can reach a share service here.
package cn.sharesdk.framework;

/**
 * Entry point for share targets.
 */
public class ShareSDK {

    /** The share target with this name (for instance "Wechat", "QQ" or "ShortMessage"). */
    public static Platform getPlatform(String name) {
        return new Platform(name);
    }
}
