// Stand-in for the ImagePicker library (com.lzy.imagepicker): a working replacement (a device stand-in) written from this app's callers.
package com.lzy.imagepicker.loader;

import android.app.Activity;
import android.widget.ImageView;

/**
 * Loads the picker's images into views; the app supplies one with ImagePicker.setImageLoader.
 */
public interface ImageLoader {
    /**
     * Shows the image file at path in imageView, decoded for about width x height pixels.
     */
    void displayImage(Activity activity, String path, ImageView imageView, int width, int height);

    /**
     * Drops the images kept in memory; called when the picker closes.
     */
    void clearMemoryCache();
}
