/*
 * Renders the schedule picker body as a composable lambda. The loaded schedules are split into
 * personal, organization and teammate groups, and each group is narrowed by the current search.
 * Every non-empty group appears as a titled section in one vertically scrolling column. A click on
 * any row goes through one shared handler, which updates the local search text before calling the
 * caller's callback. The Box stacks a no-results message, the list and a top progress bar in that
 * order, so the bar draws over the list while state.isLoading is true.
 */
package com.zalrelin.messenger.manageNumbers.phoneTrees

import app.theme.SpruceColorProvider
import app.theme.SpruceTextStyleProvider
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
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
import com.zalrelin.messenger.composeables.SearchFieldState
import com.zalrelin.messenger.domain.apollo.type.SelfServiceScheduleType
import com.zalrelin.messenger.manageNumbers.configuration.ListDivider
import com.zalrelin.messenger.manageNumbers.phoneTrees.PhoneTreeScheduleModels.ScheduleSelection
import com.zalrelin.messenger.manageNumbers.phoneTrees.PhoneTreeScheduleModels.UiState

/**
 * Implements the (PaddingValues) -> Unit composable function type, so an instance can be passed
 * wherever such a content lambda is expected; the constructor values are fixed per instance, while
 * the search text lives in composition state.
 */
class SelectScheduleSectionsContent(
    private val state: UiState,
    private val searchFieldState: SearchFieldState,
    private val initialSearchText: String,
    private val onScheduleClicked: (ScheduleSelection) -> Unit,
) : @Composable (PaddingValues) -> Unit {
    @Composable
    override fun invoke(padding: PaddingValues) {
        // The given padding is applied before fillMaxSize, so the Box fills only the space left
        // inside that padding.
        Box(
            modifier = Modifier
                .padding(padding)
                .fillMaxSize()
        ) {
            val allSchedules = state.schedules
            // A schedule whose scheduleType is none of PERSONAL, ORGANIZATION or TEAMMATE lands in
            // no list and is never shown. For example, two PERSONAL schedules and one TEAMMATE
            // schedule give lists of sizes 2, 0 and 1, and only two sections render.
            val personalSchedules = allSchedules.filter { it.scheduleType == SelfServiceScheduleType.PERSONAL }
            val organizationSchedules = allSchedules.filter { it.scheduleType == SelfServiceScheduleType.ORGANIZATION }
            val teammateSchedules = allSchedules.filter { it.scheduleType == SelfServiceScheduleType.TEAMMATE }

            // Seeded from initialSearchText on first composition only, so a later change to that
            // constructor argument does not reset it. A null value is read as an empty query
            // everywhere below.
            var searchText by remember { mutableStateOf<String?>(initialSearchText) }
            // Picking a schedule clears the search field and remembers the picked schedule's id
            val onScheduleClickedAction: (ScheduleSelection) -> Unit = remember {
                { schedule ->
                    searchFieldState.clear()
                    // The enclosing remember has no keys. This lambda, and the searchFieldState
                    // and onScheduleClicked it captures, therefore stay those of the first
                    // composition, and the same instance reaches every SchedulesGroup.
                    searchText = schedule.scheduleId
                    onScheduleClicked(schedule)
                }
            }

            // All three groups are fed the same two inputs, the local searchText and the field's
            // live query, so the sections are filtered by one shared search.
            val filteredPersonalSchedules = rememberFilteredSchedules(
                query = searchText ?: "",
                searchQuery = searchFieldState.query,
                items = personalSchedules
            )
            val filteredOrgSchedules = rememberFilteredSchedules(
                query = searchText ?: "",
                searchQuery = searchFieldState.query,
                items = organizationSchedules
            )
            val filteredTeammateSchedules = rememberFilteredSchedules(
                query = searchText ?: "",
                searchQuery = searchFieldState.query,
                items = teammateSchedules
            )

            // The message shows only when loading has finished, the search field is active and all
            // three filtered lists are empty. With the search inactive and no schedules, the area
            // stays blank. During loading, only the progress bar shows.
            if (!state.isLoading && searchFieldState.isActive
                && filteredPersonalSchedules.isEmpty()
                && filteredOrgSchedules.isEmpty()
                && filteredTeammateSchedules.isEmpty()
            ) {
                // Centered in the Box and drawn beneath the Column, which has no sections in this
                // case.
                Text(
                    text = stringResource(R.string.no_results),
                    modifier = Modifier.align(Alignment.Center),
                    style = SpruceTextStyleProvider.textStyle.bodyLarge
                        .copy(color = SpruceColorProvider.colors.textPrimary)
                )
            }

            // The bottom navigation-bar inset is padded inside the scrolling content, so the last
            // rows can scroll clear of the system bar.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .fillMaxHeight()
                    .verticalScroll(rememberScrollState())
                    .windowInsetsPadding(WindowInsets.navigationBars.only(WindowInsetsSides.Bottom)),
                horizontalAlignment = Alignment.Start,
                verticalArrangement = Arrangement.Top
            ) {
                // Each section is emitted only if its filtered list has items, so an empty group
                // leaves no header, spacing or divider behind.
                if (filteredPersonalSchedules.isNotEmpty()) {
                    Spacer(Modifier.height(20.dp))
                    Text(
                        modifier = Modifier.padding(horizontal = 16.dp),
                        text = stringResource(R.string.your_schedules),
                        style = SpruceTextStyleProvider.textStyle.titleMedium
                            .copy(color = SpruceColorProvider.colors.textPrimary)
                    )
                    Spacer(Modifier.height(8.dp))
                    SchedulesGroup(
                        query = searchText ?: "",
                        items = filteredPersonalSchedules,
                        onClicked = onScheduleClickedAction
                    )
                    // Dividers follow the personal and organization sections; the teammate
                    // section, always placed last, has none.
                    ListDivider()
                }

                if (filteredOrgSchedules.isNotEmpty()) {
                    Spacer(Modifier.height(20.dp))
                    Text(
                        modifier = Modifier.padding(horizontal = 16.dp),
                        text = stringResource(R.string.organization_schedules),
                        style = SpruceTextStyleProvider.textStyle.titleMedium
                            .copy(color = SpruceColorProvider.colors.textPrimary)
                    )
                    Spacer(Modifier.height(8.dp))
                    SchedulesGroup(
                        query = searchText ?: "",
                        items = filteredOrgSchedules,
                        onClicked = onScheduleClickedAction
                    )
                    ListDivider()
                }

                if (filteredTeammateSchedules.isNotEmpty()) {
                    Spacer(Modifier.height(20.dp))
                    Text(
                        modifier = Modifier.padding(horizontal = 16.dp),
                        text = stringResource(R.string.teammate_schedules),
                        style = SpruceTextStyleProvider.textStyle.titleMedium
                            .copy(color = SpruceColorProvider.colors.textPrimary)
                    )
                    Spacer(Modifier.height(8.dp))
                    SchedulesGroup(
                        query = searchText ?: "",
                        items = filteredTeammateSchedules,
                        onClicked = onScheduleClickedAction
                    )
                }
            }

            // Declared after the Column, so the Box draws the bar over the top edge of the list
            // while loading.
            if (state.isLoading) {
                LinearProgressIndicator(
                    modifier = Modifier
                        .fillMaxWidth()
                        .align(Alignment.TopCenter)
                )
            }
        }
    }
}
