/*
 * Strips all whitespace from a string and treats null as an empty string.
 */
package com.xy.zs.xingye.utils;

import java.util.regex.Pattern;

/**
 * 字符串处理
 */
public class StringUtils {

    private static final Pattern BLANK = Pattern.compile("\\s*|\t|\r|\n");

    /**
     * 去掉字符串中的空格、制表符和换行（如 Base64 输出中的换行）
     */
    public static String replaceBlank(String str) {
        if (str == null) {
            return "";
        }
        // \s covers spaces, tabs and line breaks, e.g. "a b\nc" becomes "abc".
        return BLANK.matcher(str).replaceAll("");
    }
}
