/*
 * Turns timestamps, durations and separate date and time fields into display strings. Most public
 * methods take Unix seconds, multiply them by 1000 and pass the millis to one of the shared
 * SimpleDateFormat instances; isThisYear and isYesterday take millis instead. The relative
 * formatters choose their wording by checking today first, then yesterday or the current year, and
 * then append the time of day. isThisYear reuses one lazily created Calendar, so every call leaves
 * it set to the current time.
 */
package com.zalrelin.messenger.utils

import android.text.format.DateUtils
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

object DateFormatter {
    /**
     * All patterns are built once with the locale current at load time, and a later locale change
     * does not reach them. L is the numeric month without padding, while MM pads it to two digits.
     */
    private val timeFormat = SimpleDateFormat("h:mm aa", Locale.getDefault())
    private val dateFormat = SimpleDateFormat("L/d/yyyy", Locale.getDefault())
    private val shortDateFormat = SimpleDateFormat("L/d/yy", Locale.getDefault())
    private val monthDayFormat = SimpleDateFormat("MMM d", Locale.getDefault())
    private val numericDateFormat = SimpleDateFormat("MM/dd/yy", Locale.getDefault())
    private val longDateFormat = SimpleDateFormat("MMMM dd, yyyy", Locale.getDefault())
    /**
     * The quoted newline puts the time on a second line under the date.
     */
    private val dateTimeNewlineFormat = SimpleDateFormat("MMM d, yyyy '\n'h:mm a", Locale.getDefault())
    private val weekdayDateTimeFormat = SimpleDateFormat("EE, MMMM dd, yyyy, h:mm a", Locale.getDefault())

    // Shared calendar for year comparisons, created on first use
    private val todayCalendar by lazy { createCalendar() }

    private val today: Calendar get() = todayCalendar

    private fun createCalendar(): Calendar {
        return Calendar.getInstance()
    }

    private fun createDateTime(day: Int, month: Int, year: Int, hour: Int, minute: Int): Calendar {
        val calendar = Calendar.getInstance()
        // Calendar months are zero-based, so a month of 1 becomes 0; seconds and millis keep the
        // values of the current instant.
        calendar.set(year, month - 1, day, hour, minute)
        return calendar
    }

    private fun createTime(hour: Int, minute: Int): Calendar {
        val calendar = Calendar.getInstance()
        // Only hour and minute are replaced; the date stays today, which timeFormat does not print
        // anyway.
        calendar.set(Calendar.HOUR_OF_DAY, hour)
        calendar.set(Calendar.MINUTE, minute)
        return calendar
    }

    private fun formatRelativeDay(timestampSeconds: Long): CharSequence {
        val timestampMillis = timestampSeconds * 1000L
        return buildString {
            // Today is checked before yesterday, and any other day, including a future one, gets
            // the full date with an "on" prefix, as in "yesterday at 9:05 AM".
            when {
                DateUtils.isToday(timestampMillis) -> append("today")
                isYesterday(timestampMillis) -> append("yesterday")
                else -> {
                    append("on ")
                    append(dateFormat.format(timestampMillis))
                }
            }
            append(" at ")
            append(timeFormat.format(timestampMillis))
        }
    }

    private fun formatRelativeDate(timestampSeconds: Long, shouldCapitalize: Boolean = true): CharSequence {
        val timestampMillis = timestampSeconds * 1000L
        return buildString {
            when {
                // Only the today case uses shouldCapitalize; other dates show month and day within
                // the current year and a two-digit-year numeric date otherwise.
                DateUtils.isToday(timestampMillis) -> append(if (shouldCapitalize) "Today" else "today")
                isThisYear(timestampMillis) -> append(monthDayFormat.format(timestampMillis))
                else -> append(numericDateFormat.format(timestampMillis))
            }
            append(" at ")
            append(timeFormat.format(timestampMillis))
        }
    }

    private fun formatMonthDayYear(timestampSeconds: Long): CharSequence {
        return longDateFormat.format(timestampSeconds * 1000L)
    }

    private fun formatWeekdayDateTime(timestampSeconds: Long): CharSequence {
        return weekdayDateTimeFormat.format(timestampSeconds * 1000L)
    }

    private fun formatShortDateSlash(timestampSeconds: Long): CharSequence {
        return dateFormat.format(timestampSeconds * 1000L)
    }

    fun isThisYear(timestamp: Long): Boolean {
        // The shared calendar is moved to the timestamp to read its year and then reset to now
        // before the current year is read, so both reads depend on this order.
        today.timeInMillis = timestamp
        val year = today.get(Calendar.YEAR)
        today.timeInMillis = System.currentTimeMillis()
        return year == today.get(Calendar.YEAR)
    }

    /**
     * A timestamp at or before the epoch (0, or a negative value from a missing field) is no real
     * date.
     */
    fun isTimestampInvalid(timestampSeconds: Long): Boolean {
        return timestampSeconds <= 0L
    }

    fun isPast(timestampSeconds: Long): Boolean {
        return timestampSeconds * 1000L < System.currentTimeMillis()
    }

    fun isYesterday(timestamp: Long): Boolean {
        // A timestamp from yesterday falls on today once a day is added, so DateUtils.isToday
        // answers the question; it expects millis, not seconds.
        return DateUtils.isToday(timestamp + DateUtils.DAY_IN_MILLIS)
    }

    fun formatDuration(durationMillis: Long): String {
        // For example, 90061000 ms is 90061 s, which gives 1 day, 1 hour, 1 minute and 1 second,
        // so the result is "1d, 1h, 1m, 1s". Zero units are skipped except seconds: 0 ms gives
        // "0s" and 3600000 ms gives "1h, 0s". Millis below a whole second are dropped.
        val totalSeconds = (durationMillis / 1000).toInt()
        val days = totalSeconds / (24 * 3600)
        val hours = (totalSeconds % (24 * 3600)) / 3600
        val minutes = (totalSeconds % 3600) / 60
        val seconds = totalSeconds % 60
        val parts = mutableListOf<String>()
        if (days > 0) {
            parts.add("${days}d")
        }
        if (hours > 0) {
            parts.add("${hours}h")
        }
        if (minutes > 0) {
            parts.add("${minutes}m")
        }
        parts.add("${seconds}s")
        return parts.joinToString(", ")
    }

    fun formatShortDate(timestampSeconds: Long): CharSequence {
        // Uses the two-digit-year pattern, not dateFormat.
        return formatShortDateNumeric(timestampSeconds)
    }

    fun formatWeekdayDateTimePublic(timestampSeconds: Long): CharSequence {
        return formatWeekdayDateTime(timestampSeconds)
    }

    fun formatLongDate(timestampSeconds: Long): CharSequence {
        return formatMonthDayYear(timestampSeconds)
    }

    fun formatRelativeTime(timestampSeconds: Long): CharSequence {
        return formatRelativeDate(timestampSeconds)
    }

    fun formatLongDateAlt(timestampSeconds: Long): CharSequence {
        return formatMonthDayYear(timestampSeconds)
    }

    fun formatTime(hour: Int, minute: Int): CharSequence {
        return timeFormat.format(createTime(hour, minute).time)
    }

    fun formatDateTimeFields(day: Int, month: Int, year: Int, hour: Int, minute: Int): CharSequence {
        return dateTimeNewlineFormat.format(createDateTime(day, month, year, hour, minute).time)
    }

    fun formatRelativeDayLabel(timestampSeconds: Long): CharSequence {
        return formatRelativeDay(timestampSeconds)
    }

    fun formatRelativeDayLabelAlt(timestampSeconds: Long): CharSequence {
        return formatRelativeDay(timestampSeconds)
    }

    fun formatTimestamp(timestampSeconds: Long, shouldCapitalize: Boolean = true): CharSequence {
        return formatRelativeDate(timestampSeconds, shouldCapitalize)
    }

    fun formatShortDateNumeric(timestampSeconds: Long): CharSequence {
        return shortDateFormat.format(timestampSeconds * 1000L)
    }

    fun formatMonthDayYearAlt(timestampSeconds: Long): CharSequence {
        return formatMonthDayYear(timestampSeconds)
    }

    fun formatShortDateAlt(timestampSeconds: Long): CharSequence {
        return formatShortDateSlash(timestampSeconds)
    }
}
