/*
 * Passes debug and info messages to android.util.Log; String.valueOf turns a null message into the
 * text "null".
 */
package com.xy.zs.xingye.utils;

import android.util.Log;

/**
 * 日志输出，交给 android.util.Log。
 */
public class LogUtil {

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }
}
