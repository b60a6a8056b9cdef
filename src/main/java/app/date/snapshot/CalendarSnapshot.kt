/*
 * Captures a Calendar's month, day of month and year into a DateSnapshot.
 */
package app.date.snapshot

import com.afollestad.date.dayOfMonth
import com.afollestad.date.month
import com.afollestad.date.year
import java.util.Calendar

fun Calendar.snapshot() =
    DateSnapshot(
        month,
        dayOfMonth,
        year
    )
