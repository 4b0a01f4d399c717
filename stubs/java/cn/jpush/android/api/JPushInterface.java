// Stand-in for the JPush push SDK: the push service cannot be had here, so nothing is registered, sent or received; calls are only logged.
package cn.jpush.android.api;

import android.content.Context;
import android.util.Log;

/**
 * Push entry points the app calls. No push server is reachable, so no message will ever arrive:
 * init and setAlias only log what they were asked to do.
 */
public class JPushInterface {
    private static final String TAG = "JPushInterface";

    public static void init(Context context) {
        Log.d(TAG, "init for " + context.getPackageName() + ": no push service here");
    }

    /** The alias this device would be reached by; sequence numbers the request. */
    public static void setAlias(Context context, int sequence, String alias) {
        Log.d(TAG, "setAlias " + alias + " (request " + sequence + "): no push service here");
    }
}
