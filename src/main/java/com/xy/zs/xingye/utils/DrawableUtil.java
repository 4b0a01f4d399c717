/*
 * Makes a filled rectangle Drawable with rounded corners from a pixel radius and a color, for
 * backgrounds set from code.
 */
package com.xy.zs.xingye.utils;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

/**
 * 代码生成的背景
 */
public class DrawableUtil {

    /**
     * 纯色圆角矩形背景
     *
     * @param radius 圆角半径（px）
     * @param color  填充色
     */
    public static Drawable getDrawable(int radius, int color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        // The radius is in pixels, so dp values are converted first.
        drawable.setCornerRadius(radius);
        drawable.setColor(color);
        return drawable;
    }
}
