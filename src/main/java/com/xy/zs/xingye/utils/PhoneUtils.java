/*
 * Opens the dialer with a number filled in through a tel: URI, leaving the call itself to the
 * user.
 */
package com.xy.zs.xingye.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * 拨打电话
 */
public class PhoneUtils {

    /**
     * 打开拨号界面并填好号码，由用户在拨号界面按下呼叫（ACTION_DIAL，不需要 CALL_PHONE 权限）
     */
    public static void callPhone(Context context, String phoneNum) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        // The number is appended as given, without checking or escaping.
        intent.setData(Uri.parse("tel:" + phoneNum));
        context.startActivity(intent);
    }
}
