/*
 * Chooses dark or light text for a background color by its weighted brightness.
 */
package com.xy.zs.xingye.utils;

import android.graphics.Color;

/**
 * 颜色判断
 */
public class ColorUtil {

    /**
     * 在 color 背景上是否应使用深色文字：背景亮度（0.299R + 0.587G + 0.114B）超过一半时返回 true
     */
    public static boolean isTextColorDark(int color) {
        // The weights sum to 1, so white gives 1.0 (dark text) and pure red gives 0.299 (light
        // text); alpha is ignored.
        double luminance = (0.299 * Color.red(color) + 0.587 * Color.green(color) + 0.114 * Color.blue(color)) / 255;
        return luminance > 0.5;
    }
}
