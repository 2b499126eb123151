package com.landeto.common.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日期格式化，使用默认时区。
 */
public class DateFormatUtils {
    private static final String DATE_FORMAT_PATTERN_YMD = "yyyy-MM-dd";
    private static final String DATE_FORMAT_PATTERN_YMD_HMS = "yyyy-MM-dd HH:mm:ss";

    /**
     * @param showTime true for "yyyy-MM-dd HH:mm:ss", false for "yyyy-MM-dd"
     */
    public static String long2Str(long timestamp, boolean showTime) {
        return long2Str(timestamp, showTime ? DATE_FORMAT_PATTERN_YMD_HMS : DATE_FORMAT_PATTERN_YMD);
    }

    public static String long2Str(long timestamp, String pattern) {
        return formatDate(pattern, new Date(timestamp));
    }

    public static String formatDate(String pattern, Date date) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    /**
     * @return the date, or null when the text is null or does not match the pattern
     */
    public static Date parseDate(String pattern, String date) {
        if (date == null) return null;
        try {
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(date);
        } catch (ParseException e) {
            return null;
        }
    }
}
