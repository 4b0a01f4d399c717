/*
 * Lets the image loader show bitmaps as rounded or circular pictures by wrapping each loaded
 * bitmap in a RoundedBitmapDrawable before handing it to the target. The shape comes only from
 * cornerRadius.
 */
package com.xy.zs.xingye.utils;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.LoadedFrom;
import com.nostra13.universalimageloader.core.display.BitmapDisplayer;
import com.nostra13.universalimageloader.core.imageaware.ImageAware;

/**
 * ImageLoader 的显示器：把加载好的图片显示成圆角图，圆角半径为 0 时显示成圆形（取图片中心的正方形）。
 * XingYeApplication 中头像用 new RoundBitmapDisplayer(x, 0)（圆形），普通圆角图用
 * new RoundBitmapDisplayer(x, dip2px(6))。
 */
public class RoundBitmapDisplayer implements BitmapDisplayer {

    /**
     * 第一个构造参数：调用处各显示配置传入不同的值（头像 1447120，圆角图 347120），但调用处与注释都没有说明它的用途，
     * 绘制只由圆角半径决定，这里只保存下来。
     */
    protected final int key;
    /**
     * 圆角半径（px），0 表示圆形
     */
    protected final int cornerRadius;

    public RoundBitmapDisplayer(int key, int cornerRadius) {
        this.key = key;
        this.cornerRadius = cornerRadius;
    }

    @Override
    public void display(Bitmap bitmap, ImageAware imageAware, LoadedFrom loadedFrom) {
        View view = imageAware.getWrappedView();
        // Without a wrapped view, the drawable is created without the view's resources.
        Resources res = view != null ? view.getResources() : null;
        RoundedBitmapDrawable drawable = RoundedBitmapDrawableFactory.create(res, bitmap);
        // Anti-aliasing smooths the curved edges of the corners or the circle.
        drawable.setAntiAlias(true);
        if (cornerRadius == 0) {
            drawable.setCircular(true);
        } else {
            // Any nonzero value is applied directly as the corner radius in pixels.
            drawable.setCornerRadius(cornerRadius);
        }
        imageAware.setImageDrawable(drawable);
    }
}
