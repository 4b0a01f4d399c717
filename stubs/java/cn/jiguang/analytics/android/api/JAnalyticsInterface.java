// Stand-in for the JAnalytics SDK: no analytics service here, so events are only kept in memory (and logged in debug mode).
package cn.jiguang.analytics.android.api;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Analytics entry points the app calls. Nothing is sent anywhere: events are kept in memory for
 * the life of the process, and logged when debug mode is on.
 */
public class JAnalyticsInterface {
    private static final String TAG = "JAnalyticsInterface";
    private static final List<CountEvent> EVENTS = Collections.synchronizedList(new ArrayList<CountEvent>());
    private static boolean debugMode;

    public static void setDebugMode(boolean debugMode) {
        JAnalyticsInterface.debugMode = debugMode;
    }

    public static void init(Context context) {
        if (debugMode) {
            Log.d(TAG, "init for " + context.getPackageName() + " (events kept in memory)");
        }
    }

    public static void onEvent(Context context, CountEvent event) {
        EVENTS.add(event);
        if (debugMode) {
            Log.d(TAG, "event " + event);
        }
    }
}
