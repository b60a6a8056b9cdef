/*
 * Renders a screen on which the user turns the periods of the selected auto-reply schedule on or
 * off and then saves. SelectSchedulePeriodFragmentScreen passes the screen state and two callbacks
 * to a private content composable. That composable builds a scaffold with a back arrow and a save
 * action, and fills a lazy list with the cards of the selected schedule. ScheduleMenuPickerItem
 * draws each card as a switch row whose body depends on the card's subtype. Toggles go up through
 * enableDisablePeriod, and the switch shows the checked value it is given, so a new position
 * appears only when the caller supplies an updated screenState.
 */
package com.zalrelin.messenger.normeMex.autoReply.edit

import app.theme.SpruceColorProvider
import app.theme.SpruceTextStyleProvider
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import app.theme.SpruceTopAppBar as AppTopBar
import app.theme.LazyColumnWithInsets
import app.theme.ScaffoldWithInsets

import com.zalrelin.messenger.R
import app.theme.SpruceSwitch as AppSwitch
import com.zalrelin.messenger.composeables.CheckableItemHolder as SwitchRow
import com.zalrelin.messenger.utils.DateFormatter
import com.zalrelin.messenger.utils.capitalized

import java.util.Locale

/**
 * Shows one schedule card as a padded switch row with a title and a subtype-specific body. The
 * item keeps no toggle state of its own and only remembers formatted strings, keyed on the data
 * they come from.
 */
@Composable
internal fun ScheduleMenuPickerItem(
    modifier: Modifier = Modifier,
    card: NormeMexEditViewModel.Card,
    checked: Boolean = false,
    onCheckedChange: (Boolean) -> Unit,
) {
    // The same checked value and callback go both to the row and to the trailing AppSwitch, so
    // both report changes through one handler and show the same state.
    SwitchRow(
        modifier
            .padding(
                horizontal = 16.dp,
                vertical = 16.dp,
            ),
        checked,
        onCheckedChange,
        { AppSwitch(checked = checked, onCheckedChange = onCheckedChange) },
    ) {
        Column(
            Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Every subtype shares the periodLabelName title, and what follows it depends on which
            // Card subtype is matched below.
            Text(
                card.periodLabelName,
                style = SpruceTextStyleProvider.textStyle.bodyMedium.copy(color = SpruceColorProvider.colors.textPrimary),
            )
            when (card) {
                is NormeMexEditViewModel.Card.BusinessHoursCard -> {
                    // A 10dp gap separates the title from the list of daily rows, while the
                    // description-only cards further down use a 2dp gap.
                    Spacer(Modifier.height(10.dp))
                    for (hour in card.businessHours) {
                        // The key is the whole business-hours entry, so both time strings are
                        // formatted again whenever the entry changes, for example when startHour 9
                        // and startMinute 0 become 10 and 30. If the entry stays the same, the
                        // strings are reused.
                        val startTime by remember(hour) {
                            mutableStateOf(DateFormatter.formatTime(hour.startHour, hour.startMinute))
                        }
                        val endTime by remember(hour) {
                            mutableStateOf(DateFormatter.formatTime(hour.endHour, hour.endMinute))
                        }
                        Row(
                            Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.SpaceBetween,
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            // The day label uses the enum constant's name rather than a localized
                            // day name. For example, MONDAY is lowercased to "monday" with
                            // Locale.ROOT, so the result does not depend on the device locale, and
                            // is then passed to capitalized.
                            val day by remember(hour.dayOfWeek) {
                                mutableStateOf(hour.dayOfWeek.name.lowercase(Locale.ROOT).capitalized())
                            }
                            // The day and the time range each take weight 1f, so they split the
                            // row width equally and the time column lines up across all days.
                            Text(
                                day,
                                Modifier.weight(1f),
                                style = SpruceTextStyleProvider.textStyle.bodyMedium.copy(color = SpruceColorProvider.colors.textSecondary),
                            )
                            Text(
                                "$startTime - $endTime",
                                Modifier.weight(1f),
                                style = SpruceTextStyleProvider.textStyle.bodyMedium.copy(color = SpruceColorProvider.colors.textSecondary),
                            )
                        }
                    }
                }
                is NormeMexEditViewModel.Card.AfterHoursCard -> {
                    Spacer(Modifier.height(2.dp))
                    // After-hours cards show only a fixed description under the title and list no
                    // times.
                    Text(
                        stringResource(R.string.after_hours_card_description),
                        style = SpruceTextStyleProvider.textStyle.bodyMedium.copy(color = SpruceColorProvider.colors.textSecondary),
                    )
                }
                is NormeMexEditViewModel.Card.HolidaysCard -> {
                    Spacer(Modifier.height(2.dp))
                    Text(
                        stringResource(R.string.holidays_card_description),
                        style = SpruceTextStyleProvider.textStyle.bodyMedium.copy(color = SpruceColorProvider.colors.textSecondary),
                    )
                    // Only the first two holidays are listed on the card.
                    for (holiday in card.holidays.take(2)) {
                        // Each listed holiday starts with its own 10dp gap, which separates it
                        // from the description or from the previous holiday.
                        Spacer(Modifier.height(10.dp))
                        Text(
                            holiday.name,
                            Modifier.fillMaxWidth(),
                            style = SpruceTextStyleProvider.textStyle.bodyMedium.copy(color = SpruceColorProvider.colors.textSecondary),
                        )
                        // The start value is built from the day, month, year, hour and minute
                        // fields of the holiday's exception period. It is remembered per start
                        // value, so a changed holiday period is formatted again.
                        val startDateTime = holiday.customExceptionPeriod.startDateTime
                        val start by remember(startDateTime) {
                            mutableStateOf(
                                DateFormatter.formatDateTimeFields(
                                    startDateTime.dateTime.day,
                                    startDateTime.dateTime.month,
                                    startDateTime.dateTime.year,
                                    startDateTime.dateTime.hour,
                                    startDateTime.dateTime.minute,
                                )
                            )
                        }
                        val endDateTime = holiday.customExceptionPeriod.endDateTime
                        val end by remember(endDateTime) {
                            mutableStateOf(
                                DateFormatter.formatDateTimeFields(
                                    endDateTime.dateTime.day,
                                    endDateTime.dateTime.month,
                                    endDateTime.dateTime.year,
                                    endDateTime.dateTime.hour,
                                    endDateTime.dateTime.minute,
                                )
                            )
                        }
                        // Unlike the daily rows, this row packs start, dash and end to the left
                        // instead of spreading them across the width.
                        Row(
                            Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            // toString turns whatever formatDateTimeFields returned into the
                            // displayed text.
                            Text(
                                start.toString(),
                                Modifier,
                                style = SpruceTextStyleProvider.textStyle.bodyMedium.copy(color = SpruceColorProvider.colors.textSecondary),
                            )
                            // The dash gets a minimum width of 32dp and centered text, which
                            // leaves a gap on both sides between the start and end values.
                            Text(
                                "-",
                                Modifier.defaultMinSize(minWidth = 32.dp),
                                textAlign = TextAlign.Center,
                                style = SpruceTextStyleProvider.textStyle.bodyMedium.copy(color = SpruceColorProvider.colors.textSecondary),
                            )
                            Text(
                                end.toString(),
                                Modifier,
                                style = SpruceTextStyleProvider.textStyle.bodyMedium.copy(color = SpruceColorProvider.colors.textSecondary),
                            )
                        }
                    }
                }
                is NormeMexEditViewModel.Card.OneTimeExceptionCard -> {
                    // A one-time exception holds a single period on the card itself, so exactly
                    // one start and end line is shown, with no per-item name.
                    val startDateTime = card.customExceptionPeriod.startDateTime
                    val start by remember(startDateTime) {
                        mutableStateOf(
                            DateFormatter.formatDateTimeFields(
                                startDateTime.dateTime.day,
                                startDateTime.dateTime.month,
                                startDateTime.dateTime.year,
                                startDateTime.dateTime.hour,
                                startDateTime.dateTime.minute,
                            )
                        )
                    }
                    val endDateTime = card.customExceptionPeriod.endDateTime
                    val end by remember(endDateTime) {
                        mutableStateOf(
                            DateFormatter.formatDateTimeFields(
                                endDateTime.dateTime.day,
                                endDateTime.dateTime.month,
                                endDateTime.dateTime.year,
                                endDateTime.dateTime.hour,
                                endDateTime.dateTime.minute,
                            )
                        )
                    }
                    // The spacer comes after the remembered values, but only layout calls affect
                    // what is drawn, so it still sits between the title and the date row.
                    Spacer(Modifier.height(10.dp))
                    Row(
                        Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Text(
                            start.toString(),
                            Modifier,
                            style = SpruceTextStyleProvider.textStyle.bodyMedium.copy(color = SpruceColorProvider.colors.textSecondary),
                        )
                        Text(
                            "-",
                            Modifier.defaultMinSize(minWidth = 32.dp),
                            textAlign = TextAlign.Center,
                            style = SpruceTextStyleProvider.textStyle.bodyMedium.copy(color = SpruceColorProvider.colors.textSecondary),
                        )
                        Text(
                            end.toString(),
                            Modifier,
                            style = SpruceTextStyleProvider.textStyle.bodyMedium.copy(color = SpruceColorProvider.colors.textSecondary),
                        )
                    }
                }
                is NormeMexEditViewModel.Card.RecurringExceptionCard -> {
                    // Recurring exceptions use the same layout as business hours: one gap, then a
                    // day name and a time range per entry, with the strings remembered per
                    // exception.
                    Spacer(Modifier.height(10.dp))
                    for (exception in card.recurringExceptions) {
                        val startTime by remember(exception) {
                            mutableStateOf(DateFormatter.formatTime(exception.startHour, exception.startMinute))
                        }
                        val endTime by remember(exception) {
                            mutableStateOf(DateFormatter.formatTime(exception.endHour, exception.endMinute))
                        }
                        Row(
                            Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.SpaceBetween,
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            // As with business hours, the lowercased enum name, such as TUESDAY
                            // turned into "tuesday", is passed to capitalized and is not
                            // localized.
                            val day by remember(exception.dayOfWeek) {
                                mutableStateOf(exception.dayOfWeek.name.lowercase(Locale.ROOT).capitalized())
                            }
                            Text(
                                day,
                                Modifier.weight(1f),
                                style = SpruceTextStyleProvider.textStyle.bodyMedium.copy(color = SpruceColorProvider.colors.textSecondary),
                            )
                            Text(
                                "$startTime - $endTime",
                                Modifier.weight(1f),
                                style = SpruceTextStyleProvider.textStyle.bodyMedium.copy(color = SpruceColorProvider.colors.textSecondary),
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * Builds the full screen from the ScreenState and makes no decisions of its own beyond choosing
 * which cards to list.
 */
@Composable
private fun SelectSchedulePeriodFragmentContent(
    screenState: AutoReplyEditViewModel.ScreenState,
    enableDisablePeriod: (NormeMexEditViewModel.Card, enabled: Boolean) -> Unit,
    save: () -> Unit,
) {
    // The scaffold state is remembered so that it survives recomposition, and it is used only by
    // the scaffold below.
    val scaffoldState = rememberScaffoldState()

    ScaffoldWithInsets(
        modifier = Modifier
            .fillMaxHeight()
            .fillMaxWidth(),
        scaffoldState = scaffoldState,
        topBar = {
            AppTopBar(
                title = { Text(stringResource(R.string.Edit_Schedule_Select_When)) },
                modifier = Modifier,
                navigationIcon = {
                    val dispatcher = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher
                    IconButton(onClick = { dispatcher?.onBackPressed() }) {
                        // If no back-press dispatcher owner is present in the composition, the
                        // dispatcher is null and tapping the arrow does nothing.
                        Icon(Icons.Default.ArrowBack, contentDescription = null)
                    }
                },
                actions = {
                    TextButton(onClick = save) {
                        // Save calls the caller's save callback directly, and no check on the card
                        // states happens on this screen.
                        Text(stringResource(R.string.save))
                    }
                },
            )
        },
    ) { padding ->
        LazyColumnWithInsets(
            Modifier
                .padding(padding)
                .fillMaxWidth()
                .fillMaxHeight(),
        ) {
            // If no schedule is selected, the list is empty: only the top bar with back and save
            // is shown, and no rows appear.
            val cards = screenState.selectedSchedule?.cards ?: emptyList()
            // Each card becomes one row. Toggling the row or its switch calls enableDisablePeriod
            // with that card and the new Boolean value.
            items(cards) { card ->
                ScheduleMenuPickerItem(
                    card = card,
                    checked = card.enabled,
                    onCheckedChange = { enableDisablePeriod(card, it) },
                )
            }
        }
    }
}

/**
 * Public entry point that forwards the state and both callbacks unchanged to the private content
 * composable.
 */
@Composable
fun SelectSchedulePeriodFragmentScreen(
    screenState: AutoReplyEditViewModel.ScreenState,
    enableDisablePeriod: (NormeMexEditViewModel.Card, enabled: Boolean) -> Unit,
    save: () -> Unit,
) {
    SelectSchedulePeriodFragmentContent(
        screenState,
        enableDisablePeriod,
        save,
    )
}
