// Stand-in for the ShareSDK (share) library: listener of a share's outcome, written from this app's callers.
package cn.sharesdk.framework;

import java.util.HashMap;

/**
 * Told how a share on a {@link Platform} ended: done, failed, or cancelled.
 */
public interface PlatformActionListener {
    void onComplete(Platform platform, int action, HashMap<String, Object> result);

    void onError(Platform platform, int action, Throwable throwable);

    void onCancel(Platform platform, int action);
}
