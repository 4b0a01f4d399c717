// Stand-in for the ImagePicker library (com.lzy.imagepicker): a working replacement (a device stand-in) written from this app's callers.
package com.lzy.imagepicker.bean;

import java.io.Serializable;

/**
 * One image on the device: the path of its file.
 */
public class ImageItem implements Serializable {
    public String path;
}
