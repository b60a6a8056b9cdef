package com.zalrelin.messenger.normeMex.autoReply.edit

import app.theme.SpruceColorProvider
import app.theme.SpruceTextStyleProvider
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.zalrelin.messenger.R
import com.zalrelin.messenger.audioCall.ui.GeneralRadioButtonNew
import com.zalrelin.messenger.composeables.SearchTopBar
import com.zalrelin.messenger.composeables.rememberSearchState
import app.theme.SpruceTheme as appTheme
import app.theme.ScaffoldWithInsets as scaffoldWithInsets

@Composable
fun SelectScheduleScreen(
    screenState: NormeMexEditViewModel.ScreenState,
    title: String? = null,
    onScheduleSelected: (NormeMexEditViewModel.ScheduleState) -> Unit
) {
    // The search query read below comes from this state and refilters all three sections as the
    // user types.
    val searchState = rememberSearchState()
    val scaffoldState = rememberScaffoldState()

    appTheme {
        scaffoldWithInsets(
            modifier = Modifier.fillMaxHeight().fillMaxWidth(),
            scaffoldState = scaffoldState,
            topBar = {
                SearchTopBar(
                    searchState,
                    stringResource(id = R.string.select_schedule)
                )
            },
            content = {
                // Only drives the radio button state; a click is reported to the caller
                val selectedScheduleId by remember { mutableStateOf(title) }
                val query = searchState.query
                val defaultSchedules = rememberFilteredSchedules(
                    selectedScheduleId.orEmpty(), query, screenState.defaultSchedules
                )
                val customSchedules = rememberFilteredSchedules(
                    selectedScheduleId.orEmpty(), query, screenState.customSchedules
                )
                val otherSchedules = rememberFilteredSchedules(
                    selectedScheduleId.orEmpty(), query, screenState.otherSchedules
                )

                LazyColumn {
                    // All three sections share one LazyColumn, so a scheduleId must be unique
                    // across the default, custom and other lists. A repeated key makes the
                    // LazyColumn fail at runtime.
                    itemsIndexed(
                        items = defaultSchedules,
                        key = { _, schedule -> schedule.scheduleId },
                        contentType = { _, _ -> "schedule" }
                    ) { _, schedule ->
                        GeneralRadioButtonNew(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = 16.dp, vertical = 16.dp),
                            isSelected = selectedScheduleId == schedule.scheduleId,
                            onSelected = { onScheduleSelected(schedule) },
                        ) {
                            Text(
                                modifier = Modifier.fillMaxWidth(),
                                text = schedule.scheduleName,
                                style = SpruceTextStyleProvider.textStyle.bodyLarge.copy(
                                    color = SpruceColorProvider.colors.textPrimary
                                )
                            )
                        }
                        // Each row is followed by a divider, including the last row of each
                        // section.
                        Divider()
                    }
                    itemsIndexed(
                        items = customSchedules,
                        key = { _, schedule -> schedule.scheduleId },
                        contentType = { _, _ -> "schedule" }
                    ) { _, schedule ->
                        GeneralRadioButtonNew(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = 16.dp, vertical = 16.dp),
                            isSelected = selectedScheduleId == schedule.scheduleId,
                            onSelected = { onScheduleSelected(schedule) },
                        ) {
                            Text(
                                modifier = Modifier.fillMaxWidth(),
                                text = schedule.scheduleName,
                                style = SpruceTextStyleProvider.textStyle.bodyLarge.copy(
                                    color = SpruceColorProvider.colors.textPrimary
                                )
                            )
                        }
                        Divider()
                    }
                    itemsIndexed(
                        items = otherSchedules,
                        key = { _, schedule -> schedule.scheduleId },
                        contentType = { _, _ -> "schedule" }
                    ) { _, schedule ->
                        GeneralRadioButtonNew(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = 16.dp, vertical = 16.dp),
                            isSelected = selectedScheduleId == schedule.scheduleId,
                            onSelected = { onScheduleSelected(schedule) },
                        ) {
                            Text(
                                modifier = Modifier.fillMaxWidth(),
                                text = schedule.scheduleName,
                                style = SpruceTextStyleProvider.textStyle.bodyLarge.copy(
                                    color = SpruceColorProvider.colors.textPrimary
                                )
                            )
                        }
                        Divider()
                    }
                }
            }
        )
    }
}

@Composable
fun rememberFilteredSchedules(
    selectedOptionId: String,
    query: String,
    schedules: List<NormeMexEditViewModel.ScheduleState>
): SnapshotStateList<NormeMexEditViewModel.ScheduleState> {
    // The list is rebuilt only when query or schedules changes. selectedOptionId is not a key, so
    // a change to it alone returns the list built earlier.
    return remember(query, schedules) {
        mutableStateListOf<NormeMexEditViewModel.ScheduleState>().also { list ->
            schedules.forEach {
                // && binds tighter than ||, so a schedule is kept when the query is empty or its
                // name contains the query in any case. For example, "week" keeps "Weekend Hours",
                // and "" keeps every schedule.
                if (
                    query.isNotEmpty() && it.scheduleName.contains(
                        query, ignoreCase = true
                    ) || query.isEmpty()
                ) {
                    // Order follows the input list. The query is not trimmed, so " " keeps only
                    // names that contain a space.
                    list.add(it)
                }
            }
        }
    }
}
