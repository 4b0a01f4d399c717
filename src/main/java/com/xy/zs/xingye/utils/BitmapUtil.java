/*
 * Shrinks photos in two steps and turns bitmaps into Base64 text or PNG files. getimage first
 * reads only the image bounds and picks a sample factor against an 800 by 480 target. It then
 * decodes at that reduced size and hands the result to compressImage, which lowers the JPEG
 * quality until the bytes fit. imgToBase64 and saveBitmapFile both encode as PNG at quality 100.
 */
package com.xy.zs.xingye.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片压缩、转 Base64 与保存
 */
public class BitmapUtil {

    /**
     * 压缩目标：约 800 x 480（长边 800、短边 480）的尺寸，质量压缩到 100KB 以内
     */
    private static final float MAX_LONG_SIDE = 800f;
    private static final float MAX_SHORT_SIDE = 480f;
    private static final int MAX_KB = 100;

    /**
     * 按路径读取图片：先按尺寸采样缩小，再按质量压缩
     */
    public static Bitmap getimage(String srcPath) {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        // With inJustDecodeBounds set, only outWidth and outHeight are filled and no pixels are
        // allocated, so a large photo is measured without loading it.
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(srcPath, opts);
        int longSide = Math.max(opts.outWidth, opts.outHeight);
        int shortSide = Math.min(opts.outWidth, opts.outHeight);
        // The larger of the two ratios wins, e.g. 4000x3000 gives 4000/800 = 5 and 3000/480 =
        // 6.25, which casts to 6.
        int be = (int) Math.max(longSide / MAX_LONG_SIDE, shortSide / MAX_SHORT_SIDE);
        // Images already within the target give ratios below 1 that cast to 0, e.g. 600x400, so
        // they are decoded at full size.
        if (be <= 0) {
            be = 1;
        }
        opts.inJustDecodeBounds = false;
        opts.inSampleSize = be;
        Bitmap bitmap = BitmapFactory.decodeFile(srcPath, opts);
        return compressImage(bitmap);
    }

    /**
     * 质量压缩：逐步降低 JPEG 质量直到不超过 100KB
     */
    private static Bitmap compressImage(Bitmap image) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int quality = 100;
        image.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        // Integer division counts whole kilobytes, so the loop stops once the JPEG is under 101 KB
        // (103,424 bytes); quality steps 100, 90 and so on down to 10 at most, so there are at
        // most ten encodings.
        while (baos.toByteArray().length / 1024 > MAX_KB && quality > 10) {
            baos.reset();
            quality -= 10;
            image.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        }
        ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());
        // Decoding the JPEG bytes back gives a bitmap of the same pixel size; only the compression
        // artifacts and the loss of transparency carry over.
        return BitmapFactory.decodeStream(isBm, null, null);
    }

    /**
     * 图片转 Base64（PNG 编码，不换行）。imgPath 不为空时读取该文件，否则用传入的 bitmap
     */
    public static String imgToBase64(String imgPath, Bitmap bitmap) {
        if (!TextUtils.isEmpty(imgPath)) {
            // A non-empty path replaces the passed bitmap entirely.
            bitmap = BitmapFactory.decodeFile(imgPath);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        // NO_WRAP keeps the Base64 text on a single line.
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }

    /**
     * 把 bitmap 存成应用外部图片目录下的 PNG 文件，返回文件路径；外部存储不可用或写入失败时返回 null
     */
    public static String saveBitmapFile(Context context, Bitmap bitmap) {
        File dir = context.getExternalFilesDir(android.os.Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            // 外部存储不可用
            return null;
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // The millisecond timestamp gives each save its own name unless two saves land in the same
        // millisecond.
        File file = new File(dir, "share_" + System.currentTimeMillis() + ".png");
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.flush();
            // The finally block still closes the stream before this path reaches the caller.
            return file.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
