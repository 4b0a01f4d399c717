/*
 * Static helper returning the current display width in pixels from the context's resources.
 */
package com.xy.zs.xingye.widegt.dialog.bottomdialog;

import android.content.Context;

public class Utils {
    /**
     * 获取屏幕宽度
     */
    public static int getScreenWidth(Context context){
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
