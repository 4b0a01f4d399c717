/*
 * Switches status bar text and icons between dark and light by setting or clearing the
 * light-status-bar flag on the decor view.
 */
package com.xy.zs.xingye.utils.statusbar;

import android.app.Activity;
import android.os.Build;
import android.view.View;

/**
 * 状态栏文字与图标的深浅
 */
public class StatusBarFontHelper {

    /**
     * @param isDark true 时状态栏文字/图标为深色（用于浅色状态栏），false 时为白色（用于深色状态栏）。
     *               Android 6.0 起支持。
     */
    public static void setStatusBarMode(Activity activity, boolean isDark) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = activity.getWindow().getDecorView();
            // The current flags are read first, so the other system UI bits stay as they are.
            int flags = decorView.getSystemUiVisibility();
            if (isDark) {
                flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
                flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
            decorView.setSystemUiVisibility(flags);
        }
    }
}
