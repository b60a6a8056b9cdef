/*
 * Holds a calendar date as plain month, day and year ints. It can be turned back into a Calendar
 * and compared with the < and > operators.
 */
package app.date.snapshot

import com.afollestad.date.dayOfMonth
import com.afollestad.date.month
import com.afollestad.date.year
import java.util.Calendar
import java.util.Locale

data class DateSnapshot(
    val month: Int,
    val day: Int,
    val year: Int
) {
    /**
     * Starts from the current instant in the default locale, so the time-of-day fields keep the
     * current time and only year, month and day are overwritten.
     */
    fun toCalendar(): Calendar =
        Calendar.getInstance(Locale.getDefault()).apply {
            this.year = this@DateSnapshot.year
            this.month = this@DateSnapshot.month
            dayOfMonth = day
        }

    // Orders by year, then month, then day.
    operator fun compareTo(other: DateSnapshot): Int {
        // Equal fields give 0, and every remaining greater case falls to the final else. For
        // example, 2024-03-05 against 2024-03-01 returns 1.
        return if (month == other.month && year == other.year && day == other.day) {
            0
        } else if (year < other.year) {
            -1
        } else if (year == other.year && month < other.month) {
            -1
        } else if (year == other.year && month == other.month && day < other.day) {
            -1
        } else {
            1
        }
    }
}
