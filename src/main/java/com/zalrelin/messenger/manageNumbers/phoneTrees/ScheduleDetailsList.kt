/*
 * Renders the details of one schedule. A headline shows the schedule's period label, and the
 * content below it depends on the schedule's subtype. Business-hours and recurring-exception
 * schedules list one row per entry, each with the day name and a start–end time. After-hours and
 * holiday schedules show a fixed description string, and a custom exception shows its start and
 * end date-times joined by a dash. Formatted strings are cached with remember, keyed on their
 * source values, so they are rebuilt only when those values change.
 */
package com.zalrelin.messenger.manageNumbers.phoneTrees

import app.theme.SpruceColorProvider
import app.theme.SpruceTextStyleProvider
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.b
import androidx.compose.foundation.layout.h
import androidx.compose.foundation.layout.i
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.zalrelin.messenger.R
import com.zalrelin.messenger.utils.DateFormatter
import com.zalrelin.messenger.utils.DialogUtils
import java.util.Locale

internal class ScheduleDetailsList(
    private val schedule: ScheduleState.ScheduleUiModel,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The headline is drawn for every subtype, before the branch.
        Text(
            schedule.periodLabelName,
            style = SpruceTextStyleProvider.textStyle.headlineSmall.copy(color = SpruceColorProvider.colors.textPrimary),
        )
        // Five subtypes are handled here, each with its own spacer above the content that follows
        // the headline.
        when (schedule) {
            is ScheduleState.ScheduleUiModel.BusinessHoursSchedule -> {
                Spacer(Modifier.i(10.dp))
                for (hour in schedule.businessHours) {
                    // Keyed on the whole entry, so a change to any of its hours or minutes
                    // reformats the text. A remember inside a loop is tied to its call position,
                    // and the key keeps each position's cached text in step with the entry now
                    // drawn there.
                    val startTime by remember(hour) {
                        mutableStateOf(DateFormatter.formatTime(hour.startHour, hour.startMinute))
                    }
                    val endTime by remember(hour) {
                        mutableStateOf(DateFormatter.formatTime(hour.endHour, hour.endMinute))
                    }
                    Row(Modifier.h(), Arrangement.f(), Alignment.i()) {
                        // For a dayOfWeek named MONDAY, the name is lowercased with Locale.ROOT to
                        // monday before it goes to DialogUtils.capitalize. Locale.ROOT keeps the
                        // lowercasing the same whatever the device language.
                        val dayName by remember(hour.dayOfWeek) {
                            mutableStateOf(DialogUtils.capitalize(hour.dayOfWeek.name.lowercase(Locale.ROOT)))
                        }
                        // The day name and the time range both take weight 1 with fill, so each
                        // gets half the row width whatever the length of its text.
                        Text(
                            dayName,
                            Modifier.weight(1.0f, true),
                            style = SpruceTextStyleProvider.textStyle.bodyLarge.copy(color = SpruceColorProvider.colors.textPrimary),
                        )
                        Text(
                            "$startTime - $endTime",
                            Modifier.weight(1.0f, true),
                            style = SpruceTextStyleProvider.textStyle.bodyLarge.copy(color = SpruceColorProvider.colors.textPrimary),
                        )
                    }
                }
            }
            is ScheduleState.ScheduleUiModel.AfterHoursSchedule -> {
                // Only a fixed description string follows the headline in this branch; no per-day
                // data is read from the schedule.
                Spacer(Modifier.i(2.dp))
                Text(
                    stringResource(R.string.after_hours_card_description),
                    style = SpruceTextStyleProvider.textStyle.bodyLarge.copy(color = SpruceColorProvider.colors.textPrimary),
                )
            }
            is ScheduleState.ScheduleUiModel.HolidaysSchedule -> {
                // Like the after-hours branch, only a fixed description string is shown.
                Spacer(Modifier.i(2.dp))
                Text(
                    stringResource(R.string.holidays_card_description),
                    style = SpruceTextStyleProvider.textStyle.bodyLarge.copy(color = SpruceColorProvider.colors.textPrimary),
                )
            }
            is ScheduleState.ScheduleUiModel.CustomExceptionSchedule -> {
                val startDateTime = schedule.exceptionPeriod.startDateTime
                // The start and end texts are formatted separately from their day, month, year,
                // hour and minute fields. Each is remembered on its own date-time, so a change to
                // one end reformats only that text.
                val startText by remember(startDateTime) {
                    mutableStateOf(
                        DateFormatter.formatDateTime(
                            startDateTime.dateTime.day,
                            startDateTime.dateTime.month,
                            startDateTime.dateTime.year,
                            startDateTime.dateTime.hour,
                            startDateTime.dateTime.minute,
                        ),
                    )
                }
                val endDateTime = schedule.exceptionPeriod.endDateTime
                val endText by remember(endDateTime) {
                    mutableStateOf(
                        DateFormatter.formatDateTime(
                            endDateTime.dateTime.day,
                            endDateTime.dateTime.month,
                            endDateTime.dateTime.year,
                            endDateTime.dateTime.hour,
                            endDateTime.dateTime.minute,
                        ),
                    )
                }
                Spacer(Modifier.i(10.dp))
                // The start, the dash and the end sit side by side at their natural widths, unlike
                // the weighted halves used in the day rows.
                Row(Modifier.h(), Arrangement.h(), Alignment.i()) {
                    Text(
                        startText.toString(),
                        Modifier,
                        style = SpruceTextStyleProvider.textStyle.bodyLarge.copy(color = SpruceColorProvider.colors.textPrimary),
                    )
                    // The dash is given its own modifier and text alignment, while the texts on
                    // either side keep a plain Modifier.
                    Text(
                        "-",
                        Modifier.b(32.dp),
                        textAlign = TextAlign.a(),
                        style = SpruceTextStyleProvider.textStyle.bodyLarge.copy(color = SpruceColorProvider.colors.textPrimary),
                    )
                    Text(
                        endText.toString(),
                        Modifier,
                        style = SpruceTextStyleProvider.textStyle.bodyLarge.copy(color = SpruceColorProvider.colors.textPrimary),
                    )
                }
            }
            is ScheduleState.ScheduleUiModel.RecurringExceptionSchedule -> {
                Spacer(Modifier.i(10.dp))
                // Uses the same keyed caching and two-column row as the business-hours branch,
                // built from each recurring exception's day and times.
                for (exception in schedule.recurringExceptions) {
                    val startTime by remember(exception) {
                        mutableStateOf(DateFormatter.formatTime(exception.startHour, exception.startMinute))
                    }
                    val endTime by remember(exception) {
                        mutableStateOf(DateFormatter.formatTime(exception.endHour, exception.endMinute))
                    }
                    Row(Modifier.h(), Arrangement.f(), Alignment.i()) {
                        val dayName by remember(exception.dayOfWeek) {
                            mutableStateOf(DialogUtils.capitalize(exception.dayOfWeek.name.lowercase(Locale.ROOT)))
                        }
                        Text(
                            dayName,
                            Modifier.weight(1.0f, true),
                            style = SpruceTextStyleProvider.textStyle.bodyLarge.copy(color = SpruceColorProvider.colors.textPrimary),
                        )
                        Text(
                            "$startTime - $endTime",
                            Modifier.weight(1.0f, true),
                            style = SpruceTextStyleProvider.textStyle.bodyLarge.copy(color = SpruceColorProvider.colors.textPrimary),
                        )
                    }
                }
            }
        }
    }
}
