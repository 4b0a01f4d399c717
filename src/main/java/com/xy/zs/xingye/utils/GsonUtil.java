/*
 * Converts between JSON and objects through one shared Gson instance; jsonToList parses an array
 * and converts each element to the given class.
 */
package com.xy.zs.xingye.utils;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

/**
 * JSON 与对象互转
 */
public class GsonUtil {

    private static final Gson gson = new Gson();

    /**
     * JSON 字符串转成 cls 类型的对象
     */
    public static <T> T GsonToBean(String gsonString, Class<T> cls) {
        return gson.fromJson(gsonString, cls);
    }

    /**
     * JSON 数组字符串转成 cls 元素的 List
     */
    public static <T> List<T> jsonToList(String json, Class<T> cls) {
        List<T> list = new ArrayList<>();
        // Converting element by element with a Class avoids needing a generic type token; input
        // that is not a JSON array throws IllegalStateException from getAsJsonArray.
        JsonArray array = new JsonParser().parse(json).getAsJsonArray();
        for (JsonElement element : array) {
            list.add(gson.fromJson(element, cls));
        }
        return list;
    }
}
