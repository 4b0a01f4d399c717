/*
 * Stores flags in a second preferences file by reusing SPUtils.write and SPUtils.read, so the same
 * type rules apply. The overloads without a Context use XingYeApplication.getContext().
 */
package com.xy.zs.xingye.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.xy.zs.xingye.XingYeApplication;

/**
 * 第二个 SharedPreferences 文件，存放与账号无关的应用级标记（如是否看过引导页、是否询问过通知）。
 * 用法与 SPUtils 相同：值的类型由传入的值（put）或默认值（get）决定。
 */
public class SPU2tils {

    public static final String FILE_NAME = "sp_data2";

    /**
     * The file is opened privately on each call; the platform caches preference files, so repeated
     * calls reuse one instance.
     */
    private static SharedPreferences getSp(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void put(Context context, String key, Object object) {
        SPUtils.write(getSp(context), key, object);
    }

    public static void put(String key, Object object) {
        put(XingYeApplication.getContext(), key, object);
    }

    public static Object get(Context context, String key, Object defaultObject) {
        return SPUtils.read(getSp(context), key, defaultObject);
    }

    public static Object get(String key, Object defaultObject) {
        return get(XingYeApplication.getContext(), key, defaultObject);
    }
}
