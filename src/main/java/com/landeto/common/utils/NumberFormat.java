/*
 * Formats numbers with DecimalFormat patterns, making a new format on each call because
 * DecimalFormat is not thread-safe.
 */
package com.landeto.common.utils;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * 金额格式化：保留两位小数，小数点总是 '.'，不分组，与系统语言无关，可用 Double.valueOf 读回。
 */
public class NumberFormat {

    private static DecimalFormat format() {
        return format("0.00");
    }

    private static DecimalFormat format(String pattern) {
        // US symbols keep '.' where the system language would use ','.
        DecimalFormat format = new DecimalFormat(pattern, DecimalFormatSymbols.getInstance(Locale.US));
        // HALF_UP rounds ties away from zero, e.g. 0.125 with "0.00" gives "0.13".
        format.setRoundingMode(RoundingMode.HALF_UP);
        return format;
    }

    /**
     * e.g. 12.5 gives "12.50".
     */
    public static String double2Str(double value) {
        return format().format(value);
    }

    /**
     * Formats with a DecimalFormat pattern, e.g. "##0.0" gives "4.5"; the decimal point is '.'.
     */
    public static String double2Str(double value, String pattern) {
        return format(pattern).format(value);
    }

    /**
     * e.g. 3 gives "3.00".
     */
    public static String doubleFormatNum(double value) {
        // Gives the same result as double2Str(value).
        return format().format(value);
    }
}
