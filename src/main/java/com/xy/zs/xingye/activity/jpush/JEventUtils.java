/*
 * Reports count events to the analytics SDK. Callers pass one of the event-ID constants, and
 * onCountEvent tags the event with the current user's tell value under the key id before sending
 * it with the given context.
 */
package com.xy.zs.xingye.activity.jpush;

import android.content.Context;

import cn.jiguang.analytics.android.api.CountEvent;
import cn.jiguang.analytics.android.api.JAnalyticsInterface;

import com.xy.zs.xingye.manager.UserManager;

public class JEventUtils {

    public static String OPEN_DOOR = "open_door";
    public static String property = "property";
    public static String park = "park";
    public static String water = "water";
    public static String electric = "electric";
    public static String Visiter = "visiter";
    public static String Repair = "repair";

    public static void onCountEvent(Context context, String STRING_TXT) {
        // 数量统计事件，STRING_TXT 为该事件的事件ID
        CountEvent event = new CountEvent(STRING_TXT);
        event.addKeyValue("id", UserManager.getUser().realmGet$tell());
        JAnalyticsInterface.onEvent(context, event);

    }
}
