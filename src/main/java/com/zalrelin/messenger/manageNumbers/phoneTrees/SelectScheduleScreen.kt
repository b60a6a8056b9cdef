/*
 * Builds the schedule picker. It filters the state's schedules by the search query, groups the
 * matches into three fixed sections by schedule type, and renders each section as a radio group.
 * Selection is held in local state seeded from selectedScheduleId, so a tap marks the row at once,
 * clears the search and reports the schedule to the caller. A loading bar overlays the top while
 * the state is loading, and a centered no-results text appears only during an active search that
 * matches nothing.
 */
package com.zalrelin.messenger.manageNumbers.phoneTrees

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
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
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.material.Text
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.ScaffoldWithInsets as AppScaffold
import app.theme.SpruceColorProvider
import app.theme.SpruceTextStyleProvider
import app.theme.SpruceTheme as AppTheme
import com.zalrelin.messenger.R
import com.zalrelin.messenger.composeables.SearchTopBar
import com.zalrelin.messenger.composeables.SelectableRow
import com.zalrelin.messenger.composeables.rememberSearchFieldState
import com.zalrelin.messenger.domain.apollo.type.SelfServiceScheduleType
import com.zalrelin.messenger.manageNumbers.configuration.ListDivider

/**
 * Lists the schedules in three sections (personal, organization, teammate), filtered by the search
 * query; the schedule whose id is [selectedScheduleId] shows as picked. A section with no match is
 * left out, and "no results" shows while a search finds nothing.
 */
@Composable
fun SelectScheduleScreen(
    screenState: PhoneTreeViewModel.ScreenState,
    selectedScheduleId: String?,
    onScheduleSelected: (PhoneTreeViewModel.Schedule) -> Unit,
) {
    // The search state is shared: the top bar edits it, the list filter and the no-results check
    // read it, and a row click clears it.
    val searchState = rememberSearchFieldState()
    AppTheme {
        AppScaffold(
            modifier = Modifier.fillMaxSize(),
            scaffoldState = rememberScaffoldState(),
            topBar = { SearchTopBar(searchFieldState = searchState, title = stringResource(R.string.select_schedule)) },
        ) { padding ->
            Box(modifier = Modifier.padding(padding).fillMaxSize()) {
                // Seeded once from selectedScheduleId. remember has no key here, so a later change
                // of that parameter does not reset it. A tap updates it immediately without
                // waiting for the caller.
                var selectedId by remember { mutableStateOf(selectedScheduleId) }
                // An empty query keeps every schedule. Otherwise a name matches when it contains
                // the query, ignoring case; for example, the query "wee" keeps "Weekend hours".
                val filtered = screenState.getSchedules2().filter {
                    searchState.query.isEmpty() || it.getScheduleName().contains(searchState.query, ignoreCase = true)
                }
                // Sections keep this fixed order whatever order getSchedules2 returns. A schedule
                // whose type is none of the three is dropped. Sections with no match are removed,
                // so no empty header is drawn.
                val sections = listOf(
                    R.string.your_schedules to SelfServiceScheduleType.PERSONAL,
                    R.string.organization_schedules to SelfServiceScheduleType.ORGANIZATION,
                    R.string.teammate_schedules to SelfServiceScheduleType.TEAMMATE,
                ).map { (title, type) -> title to filtered.filter { it.getScheduleType() == type } }
                    .filter { it.second.isNotEmpty() }

                // The text is suppressed while loading and when no search is active. An empty
                // schedule list with no search therefore shows a blank area, plus only the
                // progress bar while loading.
                if (!screenState.isLoading() && searchState.isActive && sections.isEmpty()) {
                    Text(
                        text = stringResource(R.string.no_results),
                        modifier = Modifier.align(Alignment.Center),
                        style = SpruceTextStyleProvider.textStyle.bodyLarge.copy(color = SpruceColorProvider.colors.textPrimary)
                    )
                }
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .fillMaxHeight()
                        .verticalScroll(rememberScrollState())
                        .windowInsetsPadding(WindowInsets.navigationBars.only(WindowInsetsSides.Bottom)),
                    verticalArrangement = Arrangement.Top
                ) {
                    // index decides the section divider. sections has already lost its empty
                    // entries, so lastIndex points at the last section that actually has rows.
                    sections.forEachIndexed { index, (title, schedules) ->
                        Spacer(Modifier.height(20.dp))
                        Text(
                            modifier = Modifier.padding(horizontal = 16.dp),
                            text = stringResource(title),
                            style = SpruceTextStyleProvider.textStyle.titleMedium.copy(color = SpruceColorProvider.colors.textPrimary)
                        )
                        Spacer(Modifier.height(8.dp))
                        // Selection is compared by id, so one tap checks one row across all three
                        // sections, not one per section. The exception is two schedules that share
                        // an id, which would both be checked.
                        Column(modifier = Modifier.selectableGroup()) {
                            // The whole row is the click target. Clearing the search first means
                            // the list shows every schedule again after the pick. Then the local
                            // id is set and the caller is told.
                            schedules.forEach { schedule ->
                                SelectableRow(
                                    modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 16.dp),
                                    selected = selectedId == schedule.getScheduledActionId(),
                                    onClick = {
                                        searchState.clear()
                                        selectedId = schedule.getScheduledActionId()
                                        onScheduleSelected(schedule)
                                    },
                                ) {
                                    // onClick is null, so taps on the radio button reach the row
                                    // and the row's handler runs once.
                                    RadioButton(
                                        selected = selectedId == schedule.getScheduledActionId(),
                                        onClick = null,
                                        colors = RadioButtonDefaults.colors(selectedColor = SpruceColorProvider.colors.primary)
                                    )
                                    Text(
                                        text = schedule.getScheduleName(),
                                        modifier = Modifier.padding(start = 16.dp),
                                        style = SpruceTextStyleProvider.textStyle.bodyLarge.copy(color = SpruceColorProvider.colors.textPrimary)
                                    )
                                }
                                Divider()
                            }
                        }
                        // The last section ends without the section divider.
                        if (index < sections.lastIndex) ListDivider()
                    }
                }
                // Drawn after the column inside the Box, so it sits over the top edge of the list
                // rather than pushing it down.
                if (screenState.isLoading()) {
                    LinearProgressIndicator(modifier = Modifier.fillMaxWidth().align(Alignment.TopCenter))
                }
            }
        }
    }
}
