/*
 * Maps the gap between now and a past date onto the first band it falls under, from minutes up to
 * years.
 */
package com.xy.zs.xingye.utils;

import java.util.Date;

/**
 * 相对时间：把一个过去的时间显示成"刚刚"、"5分钟前"、"3小时前"、"昨天"、"2天前"、"1月前"、"1年前"。
 */
public class RelativeDateFormat {

    private static final long ONE_MINUTE = 60000L;
    private static final long ONE_HOUR = 3600000L;
    private static final long ONE_DAY = 86400000L;
    /**
     * Months count as 30 days and years as 365, e.g. a 45-day gap gives 45/30 = 1月前.
     */
    private static final long ONE_MONTH = 30L * ONE_DAY;
    private static final long ONE_YEAR = 365L * ONE_DAY;

    public static String format(Date date) {
        long delta = new Date().getTime() - date.getTime();
        // A future date gives a negative gap and so also reads 刚刚.
        if (delta < ONE_MINUTE) {
            return "刚刚";
        }
        if (delta < ONE_HOUR) {
            return delta / ONE_MINUTE + "分钟前";
        }
        if (delta < ONE_DAY) {
            return delta / ONE_HOUR + "小时前";
        }
        // Gaps between 24 and 48 hours, e.g. 36 hours, read 昨天.
        if (delta < 2L * ONE_DAY) {
            return "昨天";
        }
        if (delta < ONE_MONTH) {
            return delta / ONE_DAY + "天前";
        }
        if (delta < ONE_YEAR) {
            return delta / ONE_MONTH + "月前";
        }
        return delta / ONE_YEAR + "年前";
    }
}
