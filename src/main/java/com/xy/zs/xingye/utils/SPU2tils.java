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

    private static SharedPreferences getSp(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void put(Context context, String key, Object object) {
        SharedPreferences.Editor editor = getSp(context).edit();
        if (object instanceof String) {
            editor.putString(key, (String) object);
        } else if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else if (object instanceof Float) {
            editor.putFloat(key, (Float) object);
        } else if (object instanceof Long) {
            editor.putLong(key, (Long) object);
        } else {
            editor.putString(key, String.valueOf(object));
        }
        editor.apply();
    }

    public static void put(String key, Object object) {
        put(XingYeApplication.getContext(), key, object);
    }

    public static Object get(Context context, String key, Object defaultObject) {
        SharedPreferences sp = getSp(context);
        if (defaultObject instanceof String) {
            return sp.getString(key, (String) defaultObject);
        } else if (defaultObject instanceof Integer) {
            return sp.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Float) {
            return sp.getFloat(key, (Float) defaultObject);
        } else if (defaultObject instanceof Long) {
            return sp.getLong(key, (Long) defaultObject);
        }
        return sp.getString(key, defaultObject == null ? null : String.valueOf(defaultObject));
    }

    public static Object get(String key, Object defaultObject) {
        return get(XingYeApplication.getContext(), key, defaultObject);
    }
}
