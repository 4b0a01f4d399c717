/*
 * Date helpers for the parking screens: pattern formatting in the China locale, a yyyyMMdd day
 * string, timestamps pulled out of surrounding text, and a parked-duration text built from a start
 * time and a current timestamp.
 */
package com.xy.zs.xingye.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 日期与时间的格式化
 */
public class DateUtil {

    public static final String FORMAT_FULL = "yyyy-MM-dd HH:mm:ss";

    /**
     * 按 pattern 格式化日期，如 convert2String(date, "yyyy-MM-dd")
     */
    public static String convert2String(Date date, String pattern) {
        // A new SimpleDateFormat per call avoids sharing a formatter, which is not thread-safe,
        // across callers.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    /**
     * 当天的日期数字串 yyyyMMdd，如 20180523（调用处用 Integer.valueOf 转成 int）
     */
    public static String getDay(Date date) {
        return convert2String(date, "yyyyMMdd");
    }

    /**
     * 当前时间戳（毫秒）
     */
    public static long getTimestamp() {
        return System.currentTimeMillis();
    }

    /**
     * 停车场返回的时间（毫秒时间戳，可包在 "/Date(...)/" 之类的文字里）转成 yyyy-MM-dd HH:mm:ss
     */
    public static String formatTime(String time) {
        // Only the first run of digits is used, and text without digits is returned unchanged; a
        // minus sign is not part of the match.
        Matcher matcher = Pattern.compile("\\d+").matcher(time);
        if (!matcher.find()) {
            return time;
        }
        long millis = Long.parseLong(matcher.group());
        return convert2String(new Date(millis), FORMAT_FULL);
    }

    /**
     * 停车时长：从 begin（yyyy-MM-dd HH:mm:ss）到 now（毫秒时间戳），如 "1天2小时5分钟"
     */
    public static String getParkTime(String begin, long now) {
        long start;
        try {
            // An unparsable begin text returns an empty string instead of a duration.
            start = new SimpleDateFormat(FORMAT_FULL, Locale.CHINA).parse(begin).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }
        // Negative spans clamp to 0 and leftover seconds are dropped, e.g. 1565 minutes gives 1
        // day, 2 hours and 5 minutes.
        long minutes = Math.max(0, now - start) / (60 * 1000);
        long days = minutes / (24 * 60);
        long hours = minutes % (24 * 60) / 60;
        long mins = minutes % 60;
        StringBuilder sb = new StringBuilder();
        if (days > 0) {
            sb.append(days).append("天");
        }
        // Hours are shown whenever days are, so exactly one day prints 1天0小时0分钟; under an hour
        // only minutes appear, e.g. 45分钟.
        if (days > 0 || hours > 0) {
            sb.append(hours).append("小时");
        }
        sb.append(mins).append("分钟");
        return sb.toString();
    }
}
