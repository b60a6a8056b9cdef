/*
 * Turns timestamps into display strings using fixed patterns in the default locale. Each format
 * method scales its input to milliseconds (by 1000, except in formatShortDateRaw), writes it into
 * one static Date, then formats that Date. The smart and relative formatters first ask isSameYear
 * or isSameDay, which reuse one static Calendar and compare it against the current clock. Because
 * the Date and the Calendar are shared, each call overwrites the state the previous call left
 * behind.
 */
package com.zalrelin.messenger.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * NOTE: The format methods take input in seconds, except formatShortDateRaw which takes milliseconds.
 */
public class DateFormatter2 {

    /**
     * The patterns use LLL, the stand-alone month form. They are built once at class load with the
     * locale current at that moment, so later locale changes are not picked up.
     */
    private static final SimpleDateFormat dateTimeFormat = new SimpleDateFormat("LLL d, yyyy 'at' h:mm a", Locale.getDefault());
    private static final SimpleDateFormat dateFormat = new SimpleDateFormat("LLL d, yyyy", Locale.getDefault());
    private static final SimpleDateFormat dayDateFormat = new SimpleDateFormat("EEE, d LLL", Locale.getDefault());
    private static final SimpleDateFormat dayYearFormat = new SimpleDateFormat("EEE, d LLL, yyyy", Locale.getDefault());

    /**
     * Reused by every format method in place of a new Date; its value holds only until the next
     * call.
     */
    private static final Date sharedDate = new Date();
    private static final Calendar calendar = Calendar.getInstance();
    private static final SimpleDateFormat timeFormat = new SimpleDateFormat("h:mm a", Locale.getDefault());
    private static final SimpleDateFormat shortDateFormat = new SimpleDateFormat("M/d/yy", Locale.getDefault());


    public static CharSequence formatDateTime(long timeStamp) {
        // Seconds to milliseconds: 1,700,000,000 becomes 1,700,000,000,000 before formatting.
        sharedDate.setTime(timeStamp * 1000L);
        return dateTimeFormat.format(sharedDate);
    }

    /** The date alone, "Mar 5, 2024"; input in seconds. */
    public static String formatDate(long timeStamp) {
        sharedDate.setTime(timeStamp * 1000L);
        return dateFormat.format(sharedDate);
    }

    public static CharSequence formatShortDate(long millis) {
        // Produces the numeric month/day/two-digit-year form from the scaled value.
        sharedDate.setTime(millis * 1000L);
        return shortDateFormat.format(sharedDate);
    }

    public static CharSequence formatSmartDate(long millis) {
        millis = millis * 1000L;
        sharedDate.setTime(millis);
        // isSameYear receives the already scaled milliseconds. Within the current year the EEE, d
        // LLL form is used; otherwise the year is appended.
        if (isSameYear(millis)) {
            return dayDateFormat.format(sharedDate);
        } else {
            return dayYearFormat.format(sharedDate);
        }
    }

    public static CharSequence formatShortDateRaw(long millis) {
        sharedDate.setTime(millis);
        return shortDateFormat.format(sharedDate);
    }

    public static CharSequence formatRelativeTime(long seconds) {
        long millis = seconds * 1000L;
        sharedDate.setTime(millis);
        long now = System.currentTimeMillis();
        long diff = now - millis;
        // Show only the time for today or the last 18 hours.
        if (isSameDay(millis) || diff < 64800000L) {
            return timeFormat.format(sharedDate);
        }
        return shortDateFormat.format(sharedDate);
    }

    public static boolean isSameYear(long millis) {
        // Uses the Calendar's time zone, the default zone at class load, so year and day
        // boundaries follow that zone.
        calendar.setTimeInMillis(millis);
        int year1 = calendar.get(Calendar.YEAR);
        calendar.setTimeInMillis(System.currentTimeMillis());
        int year2 = calendar.get(Calendar.YEAR);
        return year1 == year2;
    }

    public static boolean isSameDay(long millis) {
        calendar.setTimeInMillis(millis);
        int year1 = calendar.get(Calendar.YEAR);
        int month1 = calendar.get(Calendar.MONTH);
        int day1 = calendar.get(Calendar.DAY_OF_MONTH);
        calendar.setTimeInMillis(System.currentTimeMillis());
        int year2 = calendar.get(Calendar.YEAR);
        int month2 = calendar.get(Calendar.MONTH);
        int day2 = calendar.get(Calendar.DAY_OF_MONTH);

        // Year, month and day must all match; the same day of the month in another month or year
        // does not count.
        return year1 == year2 && month1 == month2 && day1 == day2;
    }

}
