/*
 * Static helpers used across screens. They convert dp to pixels, hide the soft keyboard, and check
 * mobile, landline and ID numbers by pattern. They also mask phone numbers, read the notification
 * setting and version data, and finish activities with paired slide or fade transitions.
 */
package com.xy.zs.xingye.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.support.v4.app.NotificationManagerCompat;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.xy.zs.xingye.R;

/**
 * 通用工具：尺寸换算、软键盘、号码校验、版本信息和页面切换动画。
 */
public class Utils {

    /**
     * dp 转 px（四舍五入）
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 rounds to the nearest pixel, e.g. 3dp at density 1.5 is 4.5 and becomes 5.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 隐藏软键盘：收起当前窗口上弹出的输入法
     */
    public static void hiddenKeyBoard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) {
            return;
        }
        View view = activity.getCurrentFocus();
        if (view == null) {
            // When nothing has focus, the decor view's window token is used so the keyboard can
            // still be closed.
            view = activity.getWindow().getDecorView();
        }
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * 手机号：1 开头，第二位 3-9，共 11 位数字
     */
    public static boolean isMobileNO(String mobiles) {
        if (TextUtils.isEmpty(mobiles)) {
            return false;
        }
        // The second digit excludes 0 to 2, e.g. 12812345678 fails while 13812345678 passes.
        return mobiles.matches("^1[3-9]\\d{9}$");
    }

    /**
     * 固定电话：可带 3-4 位区号（0 开头，区号后可有 "-"），号码 7-8 位
     */
    public static boolean isFixedPhone(String phone) {
        if (TextUtils.isEmpty(phone)) {
            return false;
        }
        // 010-12345678 and 01012345678 both pass, and so does 1234567 with no area code; the local
        // number must not start with 0.
        return phone.matches("^(0\\d{2,3}-?)?[1-9]\\d{6,7}$");
    }

    /**
     * 身份证号：15 位数字，或 17 位数字加末位数字/X
     */
    public static boolean isIDCard(String idCard) {
        if (TextUtils.isEmpty(idCard)) {
            return false;
        }
        // Only the length and the character classes are matched, and a lowercase x is accepted as
        // the last character.
        return idCard.matches("(^\\d{15}$)|(^\\d{17}[\\dXx]$)");
    }

    /**
     * 隐藏手机号中间四位，如 13812345678 -> 138****5678
     */
    public static String hidePhoneNumber(String phone) {
        // Every run of 11 digits is masked, keeping its first three and last four digits.
        return phone.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
    }

    /**
     * 应用是否允许显示通知
     */
    public static boolean isNotificationEnabled(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    /**
     * 版本名（清单中的 versionName）
     */
    public static String getVersionName(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            // A failed lookup returns "" here and 0 in getVersionCode, so callers get a value
            // instead of an exception.
            return "";
        }
    }

    /**
     * 版本号（清单中的 versionCode）
     */
    public static int getVersionCode(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * 设备 IMEI（需要 READ_PHONE_STATE 权限）
     */
    public static String getIMEI(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return tm.getDeviceId();
    }

    /**
     * 打开新页面的动画：新页面从右侧滑入，当前页面向左滑出。
     *
     * @param isFinish 为 true 时同时关闭当前页面
     */
    public static void openNewActivityAnim(Activity activity, boolean isFinish) {
        if (isFinish) {
            activity.finish();
        }
        // overridePendingTransition applies to the transition just started or finished, so it
        // comes after finish, and callers start the new activity before calling this.
        activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

    /**
     * 返回上一页的动画：上一页从左侧滑入，当前页面向右滑出。
     *
     * @param isFinish 为 true 时关闭当前页面（调用处已自行 finish 时传 false）
     */
    public static void exitActivityAndBackAnim(Activity activity, boolean isFinish) {
        if (isFinish) {
            activity.finish();
        }
        activity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    /**
     * 第二种切换动画：新页面淡入，当前页面淡出（打开扫码页时使用）。
     *
     * @param isFinish 为 true 时同时关闭当前页面
     */
    public static void exitActivityAndBackAnim2(Activity activity, boolean isFinish) {
        if (isFinish) {
            activity.finish();
        }
        // This follows the same order as the slide helpers: finish first when asked, then set the
        // fade pair.
        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }
}
