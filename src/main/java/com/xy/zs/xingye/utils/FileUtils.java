/*
 * Returns the folder for compressed images under the app cache directory, taken from
 * XingYeApplication.getContext(), and creates the folder on first use.
 */
package com.xy.zs.xingye.utils;

import com.xy.zs.xingye.XingYeApplication;

import java.io.File;

/**
 * 文件路径
 */
public class FileUtils {

    /**
     * 压缩后图片的存放目录（应用缓存目录下的 compress，不存在时创建）
     */
    public static String getPath() {
        File dir = new File(XingYeApplication.getContext().getCacheDir(), "compress");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }
}
