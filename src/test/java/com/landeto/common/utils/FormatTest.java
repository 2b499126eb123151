/*
 * Sets default locales with different decimal marks or digits and checks two things. The price and
 * date helpers must still write dot-separated ASCII texts, and those texts must parse back to the
 * same values.
 */
package com.landeto.common.utils;

import org.junit.After;
import org.junit.Test;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import static org.junit.Assert.assertEquals;

/**
 * The texts the callers parse back: prices read with Double.valueOf and cut at the '.', dates
 * read with parseDate("yyyy-MM-dd"), whatever the device's language.
 */
public class FormatTest {
    /**
     * Read when the test instance is created, before any test changes the default, so tearDown can
     * restore it.
     */
    private final Locale locale = Locale.getDefault();

    @After
    public void tearDown() {
        Locale.setDefault(locale);
    }

    @Test
    public void pricesKeepTwoDecimalsAndADotInACommaLocale() {
        // German writes a comma as the decimal mark, so a format tied to the locale would give
        // "1234,50".
        Locale.setDefault(Locale.GERMANY);
        assertEquals("1234.50", NumberFormat.double2Str(1234.5));
        assertEquals("3.00", NumberFormat.doubleFormatNum(3));
        // 0.125 is held exactly as a double, so "0.13" requires halves to round upwards, not to
        // the even digit.
        assertEquals("0.13", NumberFormat.doubleFormatNum(0.125));
        assertEquals(19.99, Double.valueOf(NumberFormat.double2Str(19.99)), 0);
        assertEquals("4.5", NumberFormat.double2Str(4.5, "##0.0"));
    }

    @Test
    public void datesReadBackToTheSameDay() {
        // A locale with its own digit shapes checks that dates keep ASCII digits.
        Locale.setDefault(new Locale("ar", "EG"));
        Calendar calendar = Calendar.getInstance();
        // clear zeroes the milliseconds and every other field, so only the values set next go into
        // the texts.
        calendar.clear();
        calendar.set(2019, Calendar.MARCH, 7, 15, 4, 5);
        long millis = calendar.getTimeInMillis();

        String day = DateFormatUtils.long2Str(millis, false);
        assertEquals("2019-03-07", day);
        assertEquals("2019-03-07 15:04:05", DateFormatUtils.long2Str(millis, true));

        Date parsed = DateFormatUtils.parseDate("yyyy-MM-dd", day);
        assertEquals(day, DateFormatUtils.formatDate("yyyy-MM-dd", parsed));
        // Text that cannot be parsed gives null instead of throwing.
        assertEquals(null, DateFormatUtils.parseDate("yyyy-MM-dd", "not a date"));
    }
}
