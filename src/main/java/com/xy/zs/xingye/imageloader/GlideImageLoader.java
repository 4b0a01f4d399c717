/*
 * Loads device image files for the image picker through Glide. Each displayImage call turns the
 * path into a file Uri, shows the placeholder both while loading and on error, and caches on disk.
 */
package com.xy.zs.xingye.imageloader;

import android.app.Activity;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.lzy.imagepicker.loader.ImageLoader;
import com.xy.zs.xingye.R;
import com.xy.zs.xingye.XingYeApplication;

import java.io.File;

/**
 * The image picker's loader: shows the device's image files with Glide.
 */
public class GlideImageLoader implements ImageLoader {

    @Override
    public void displayImage(Activity activity, String path, ImageView imageView, int width, int height) {
        Glide.with(activity)
                .load(Uri.fromFile(new File(path)))
                .placeholder(R.mipmap.placeholder)
                .error(R.mipmap.placeholder)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imageView);
    }

    @Override
    public void clearMemoryCache() {
        // Glide.get returns the application-wide Glide instance, so this clears memory held for
        // every load, not only the picker's.
        Glide.get(XingYeApplication.getContext()).clearMemory();
    }
}
