/*
 * Shows a pickable list of schedules in up to three sections (personal, organization and
 * teammate). It shows a "no results" message when a search matches nothing and a progress bar
 * while loading. The composable splits screenState.schedules by type and runs each group through
 * rememberFilteredSchedules with the same search text and selected id. It then adds each non-empty
 * group to one lazy column as a header, optional separator and one SelectableRow per schedule.
 * Tapping a row clears the search, stores that schedule's id locally as the selection and passes
 * the schedule to onScheduleSelected.
 */
package com.zalrelin.messenger.normeMex.autoReply.edit

import app.theme.SpruceColorProvider
import app.theme.SpruceTextStyleProvider
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.Divider
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.zalrelin.messenger.R
import com.zalrelin.messenger.composeables.SelectableRow
import com.zalrelin.messenger.normeMex.autoReply.edit.NormeMexEditViewModel.Schedule as ScheduleState
import com.zalrelin.messenger.normeMex.autoReply.edit.NormeMexEditViewModel.ScreenState
import com.zalrelin.messenger.composeables.SearchFieldState
import com.zalrelin.messenger.domain.apollo.type.SelfServiceScheduleType
import app.theme.LazyColumnWithInsets

/**
 * initialQuery seeds the selected schedule id that rows are compared against; null means no row
 * starts selected.
 */
@Composable
internal fun SelectScheduleContent(
    padding: PaddingValues,
    screenState: ScreenState,
    searchFieldState: SearchFieldState,
    onScheduleSelected: (ScheduleState) -> Unit,
    initialQuery: String?,
) {
    Box(modifier = Modifier.padding(padding).fillMaxSize()) {
        // Schedules are split into sections by their type
        val schedulesByType = screenState.schedules.groupBy { it.scheduleType }
        // Only these three types are read from the grouped map, so schedules of any other type are
        // not shown; a type with no schedules yields an empty list, and its section is skipped.
        val personalSchedules = schedulesByType[SelfServiceScheduleType.PERSONAL] ?: emptyList()
        val organizationSchedules = schedulesByType[SelfServiceScheduleType.ORGANIZATION] ?: emptyList()
        val teammateSchedules = schedulesByType[SelfServiceScheduleType.TEAMMATE] ?: emptyList()
        // query holds the selected schedule's id, checked against scheduleId below, not search
        // text; being remembered, it keeps its value even if a later call passes a different
        // initialQuery.
        var query by remember { mutableStateOf(initialQuery) }
        // The click handler is built once and kept across recompositions; it clears the search
        // field state first, then sets the selection, then notifies the caller.
        val onScheduleClicked = remember {
            { schedule: ScheduleState ->
                searchFieldState.clear()
                query = schedule.scheduleId
                onScheduleSelected(schedule)
            }
        }
        // A null selection is passed on as an empty string; all three sections use the same
        // selection and search text, so they filter consistently.
        val filteredPersonalSchedules = rememberFilteredSchedules(
            selectedOptionId = query ?: "",
            query = searchFieldState.query,
            schedules = personalSchedules,
        )
        val filteredOrganizationSchedules = rememberFilteredSchedules(
            selectedOptionId = query ?: "",
            query = searchFieldState.query,
            schedules = organizationSchedules,
        )
        val filteredTeammateSchedules = rememberFilteredSchedules(
            selectedOptionId = query ?: "",
            query = searchFieldState.query,
            schedules = teammateSchedules,
        )
        // The message needs all of: loading finished, an active search, and every section filtered
        // to nothing; e.g. section sizes 0, 0, 0 show it, while 0, 1, 0 hide it; the empty list is
        // still composed behind it.
        val empty = screenState.loading.not() &&
            searchFieldState.isActive &&
            filteredPersonalSchedules.isEmpty() &&
            filteredOrganizationSchedules.isEmpty() &&
            filteredTeammateSchedules.isEmpty()
        if (empty) {
            Text(
                modifier = Modifier.align(Alignment.Center),
                text = stringResource(R.string.no_results),
                style = SpruceTextStyleProvider.textStyle.bodyMedium.copy(color = SpruceColorProvider.colors.textSecondary),
            )
        }
        // All sections share one lazy column, so scheduleId keys must be unique across all three
        // groups, as Compose rejects duplicate keys in one list; the shared "schedule" content
        // type lets row layouts be reused between sections.
        LazyColumnWithInsets(
            modifier = Modifier.fillMaxWidth().fillMaxHeight(),
        ) {
            if (!filteredPersonalSchedules.isEmpty()) {
                item(content = SelectScheduleComposableSingletons.yourSchedulesHeader)
                // A row is marked selected when its id equals query; clicking it sets query, so
                // the selection mark moves to that row.
                itemsIndexed(
                    items = filteredPersonalSchedules,
                    key = { _, item -> item.scheduleId },
                    contentType = { _, _ -> "schedule" },
                ) { _, item ->
                    SelectableRow(
                        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 16.dp),
                        selected = query == item.scheduleId,
                        onClick = { onScheduleClicked(item) },
                    ) {
                        ScheduleRadioButton(schedule = item)
                    }
                    Divider()
                }
            }
            if (!filteredOrganizationSchedules.isEmpty()) {
                // The organization and teammate sections each get a separator before their header,
                // added whenever the section itself is non-empty, regardless of whether a section
                // above it is shown.
                item(content = SelectScheduleComposableSingletons.organizationSchedulesSeparator)
                item(content = SelectScheduleComposableSingletons.organizationSchedulesHeader)
                itemsIndexed(
                    items = filteredOrganizationSchedules,
                    key = { _, item -> item.scheduleId },
                    contentType = { _, _ -> "schedule" },
                ) { _, item ->
                    SelectableRow(
                        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 16.dp),
                        selected = query == item.scheduleId,
                        onClick = { onScheduleClicked(item) },
                    ) {
                        ScheduleRadioButton(schedule = item)
                    }
                    Divider()
                }
            }
            if (!filteredTeammateSchedules.isEmpty()) {
                item(content = SelectScheduleComposableSingletons.teammateSchedulesSeparator)
                item(content = SelectScheduleComposableSingletons.teammateSchedulesHeader)
                itemsIndexed(
                    items = filteredTeammateSchedules,
                    key = { _, item -> item.scheduleId },
                    contentType = { _, _ -> "schedule" },
                ) { _, item ->
                    SelectableRow(
                        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 16.dp),
                        selected = query == item.scheduleId,
                        onClick = { onScheduleClicked(item) },
                    ) {
                        ScheduleRadioButton(schedule = item)
                    }
                    Divider()
                }
            }
        }
        // Placed after the list inside the Box, so the bar is drawn over the top edge of the list
        // while loading.
        if (screenState.loading) {
            LinearProgressIndicator(modifier = Modifier.fillMaxWidth().align(Alignment.TopCenter))
        }
    }
}

/** The schedule's name as the text of its selectable row. */
@Composable
private fun ScheduleRadioButton(schedule: ScheduleState) {
    Text(
        modifier = Modifier.fillMaxWidth(),
        text = schedule.scheduleName,
        style = SpruceTextStyleProvider.textStyle.bodyLarge.copy(color = SpruceColorProvider.colors.textPrimary),
    )
}
