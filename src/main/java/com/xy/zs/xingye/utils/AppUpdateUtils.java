/*
 * Helpers for the update dialog: converts dp to pixels with the screen density and turns any
 * Drawable into a Bitmap.
 */
package com.xy.zs.xingye.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

/**
 * 更新对话框用到的工具
 */
public class AppUpdateUtils {

    /**
     * dp 转 px（四舍五入）
     */
    public static int dip2px(float dpValue, Context context) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel, e.g. 3dp at density 1.5 is
        // 4.5 and becomes 5 instead of 4.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Drawable 转 Bitmap：BitmapDrawable 直接取其位图，其它按固有尺寸画到新位图上
     */
    public static Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable instanceof BitmapDrawable) {
            BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
            // A BitmapDrawable without a bitmap falls through to the drawing path below; an
            // existing bitmap is returned as is, not copied.
            if (bitmapDrawable.getBitmap() != null) {
                return bitmapDrawable.getBitmap();
            }
        }
        // Drawables without a size, such as a plain color, report -1, and clamping to 1 keeps
        // createBitmap from rejecting the size.
        int width = Math.max(drawable.getIntrinsicWidth(), 1);
        int height = Math.max(drawable.getIntrinsicHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }
}
