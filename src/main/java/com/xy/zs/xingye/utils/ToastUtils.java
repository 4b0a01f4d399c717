/*
 * Shows short toasts from anywhere through a static application context.
 */
package com.xy.zs.xingye.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * 全局 Toast：在 Application 中 init 一次，之后任何地方都可直接 showToast。
 */
public class ToastUtils {

    private static Context sContext;

    public static void init(Context context) {
        // Storing the application context means no Activity is held; init must run before
        // showToast, since sContext is null until then.
        sContext = context.getApplicationContext();
    }

    public static void showToast(String message) {
        Toast.makeText(sContext, message, Toast.LENGTH_SHORT).show();
    }
}
