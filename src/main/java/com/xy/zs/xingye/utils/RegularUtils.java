/*
 * Two input checks: whether text has visible content, and whether it contains any Chinese
 * character.
 */
package com.xy.zs.xingye.utils;

import java.util.regex.Pattern;

/**
 * 输入校验
 */
public class RegularUtils {

    /**
     * 中文字符（基本汉字区）
     */
    private static final Pattern CHINESE = Pattern.compile("[\u4e00-\u9fa5]");

    /**
     * 内容是否不为空：不为 null 且去掉首尾空白后不是空串时返回 true
     */
    public static boolean getUnNullBody(String body) {
        // Whitespace-only text, e.g. "   ", counts as empty.
        return body != null && body.trim().length() > 0;
    }

    /**
     * 输入中是否含有中文，含有时返回 true
     */
    public static boolean whatIsInput(String input) {
        // find needs just one matching character, e.g. "abc中" gives true.
        return input != null && CHINESE.matcher(input).find();
    }
}
