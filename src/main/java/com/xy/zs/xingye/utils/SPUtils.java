/*
 * Reads and writes values in a private preferences file, choosing the typed getter or setter from
 * the runtime type of the value or of the default. write and read are package-private so that
 * SPU2tils can apply the same rules to its own file. The selected passage area is stored
 * separately as one JSON string through saveUser and getUser.
 */
package com.xy.zs.xingye.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.xy.zs.xingye.XingYeApplication;
import com.xy.zs.xingye.bean.NewThroughArea;

/**
 * SharedPreferences 读写：值的类型由传入的值（put）或默认值（get）决定。
 * 不带 Context 的重载使用 XingYeApplication.getContext()。
 */
public class SPUtils {

    /**
     * 保存在手机里面的文件名（BillActivity 也直接从这个文件读 last_bill_id）
     */
    public static final String FILE_NAME = "sp_data";

    /**
     * 当前选中通行区域（整条记录）的 key
     */
    private static final String KEY_USER = "user";

    private static SharedPreferences getSp(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * 保存数据，按 object 的类型存入对应的类型；其它类型存其 toString()
     */
    public static void put(Context context, String key, Object object) {
        write(getSp(context), key, object);
    }

    /** Writes the value into the given file by the value's type (SPU2tils uses it for its own file). */
    static void write(SharedPreferences sp, String key, Object object) {
        SharedPreferences.Editor editor = sp.edit();
        // Each boxed type has its own branch; Double, Short and any other type reach the final
        // else and are stored as text, e.g. 1.5d becomes "1.5" and must be read back with a String
        // default.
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
            // A null value is stored as the text "null", not removed.
            editor.putString(key, String.valueOf(object));
        }
        // apply updates the in-memory values at once and writes to disk in the background, without
        // reporting failure.
        editor.apply();
    }

    public static void put(String key, Object object) {
        put(XingYeApplication.getContext(), key, object);
    }

    /**
     * 读取数据，按默认值的类型读取对应类型的值
     */
    public static Object get(Context context, String key, Object defaultObject) {
        return read(getSp(context), key, defaultObject);
    }

    /** Reads the value from the given file by the default value's type. */
    static Object read(SharedPreferences sp, String key, Object defaultObject) {
        // The stored type must match the default's type; an int read back with a String default
        // makes SharedPreferences throw ClassCastException.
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
        // A null default reads the value as a String and returns null when the key is absent.
        return sp.getString(key, defaultObject == null ? null : String.valueOf(defaultObject));
    }

    public static Object get(String key, Object defaultObject) {
        return get(XingYeApplication.getContext(), key, defaultObject);
    }

    /**
     * 移除某个 key 对应的值
     */
    public static void remove(Context context, String key) {
        getSp(context).edit().remove(key).apply();
    }

    /**
     * 保存当前选中的通行区域（以 JSON 保存整条记录）
     */
    public static void saveUser(Context context, NewThroughArea area) {
        // The JSON replaces any earlier record under the same key.
        getSp(context).edit().putString(KEY_USER, new Gson().toJson(area)).apply();
    }

    /**
     * 读取 saveUser 保存的通行区域，没有保存过时返回 null
     */
    public static NewThroughArea getUser(Context context) {
        String json = getSp(context).getString(KEY_USER, null);
        if (json == null) {
            return null;
        }
        // The stored JSON is parsed into a new object, so changes to it are not saved until
        // saveUser is called again.
        return new Gson().fromJson(json, NewThroughArea.class);
    }
}
