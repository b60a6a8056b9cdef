/*
 * Lets the user pick an auto-reply schedule from the schedules held by the shared
 * NormeMexEditViewModel. The fragment reads the current selection id from its
 * "selected_schedule_id" argument, collects the view model state, and hands both to
 * SelectScheduleScreen. A click stores the schedule in the view model and pops this fragment off
 * the back stack. The screen splits schedules by type into organization, personal and teammate
 * lists, filters each by the search query, and shows them in that order as radio rows with a
 * divider after each.
 */
package com.zalrelin.messenger.normeMex.autoReply.edit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.activityViewModels
import com.zalrelin.messenger.base.BaseFragment
import dagger.hilt.android.AndroidEntryPoint
import app.binding.ComposeFragmentBinding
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
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.zalrelin.messenger.R
import com.zalrelin.messenger.domain.apollo.type.SelfServiceScheduleType
import com.zalrelin.messenger.audioCall.ui.GeneralRadioButtonNew
import com.zalrelin.messenger.composeables.SearchTopBar
import com.zalrelin.messenger.composeables.rememberSearchFieldState as rememberSearchState
import app.theme.SpruceTheme as appTheme
import app.theme.ScaffoldWithInsets as scaffoldWithInsets

@AndroidEntryPoint
class SelectScheduleFragmentCompose : Hilt_SelectScheduleFragmentCompose() {
    /**
     * This is activity-scoped, so the schedule stored through setSelectedSchedule lands in the
     * same instance that other fragments of the activity get for this type.
     */
    private val viewModel by activityViewModels<NormeMexEditViewModel>()

    companion object {}

    override fun getTransitionType(): BaseFragment.TransitionType {
        return BaseFragment.TransitionType.SHARED_AXIS_X
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = ComposeFragmentBinding.inflate(inflater, container, false)
        binding.composeView.apply {
            // The composition lives until the fragment's view lifecycle is destroyed, and a
            // recreated view builds a new one.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                val state by viewModel.screenState.collectAsState()
                // title carries the selected schedule id from the arguments. It is null when the
                // arguments bundle or that key is missing.
                SelectScheduleScreen(
                    screenState = state,
                    title = arguments?.getString("selected_schedule_id"),
                    onScheduleSelected = { schedule ->
                        viewModel.setSelectedSchedule(schedule)
                        parentFragmentManager.popBackStack()
                    }
                )
            }
        }
        return binding.root
    }
}

/**
 * Wraps its own content in the app theme. The screen never changes its own selection: a click only
 * reports the schedule to onScheduleSelected, and the caller decides what follows.
 */
@Composable
fun SelectScheduleScreen(
    screenState: NormeMexEditViewModel.ScreenState,
    title: String? = null,
    onScheduleSelected: (NormeMexEditViewModel.Schedule) -> Unit
) {
    // The search and scaffold states are remembered here, so they reset whenever this screen
    // leaves composition.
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
                    selectedScheduleId.orEmpty(), query, screenState.schedules.filter { it.scheduleType == SelfServiceScheduleType.ORGANIZATION }
                )
                val customSchedules = rememberFilteredSchedules(
                    selectedScheduleId.orEmpty(), query, screenState.schedules.filter { it.scheduleType == SelfServiceScheduleType.PERSONAL }
                )
                val otherSchedules = rememberFilteredSchedules(
                    selectedScheduleId.orEmpty(), query, screenState.schedules.filter { it.scheduleType == SelfServiceScheduleType.TEAMMATE }
                )

                LazyColumn {
                    // Each section's source list is rebuilt by filter on every recomposition.
                    // rememberFilteredSchedules compares its keys by equals, so an unchanged set
                    // of schedules reuses its remembered result. Schedules whose type is none of
                    // the three listed appear in no section.
                    itemsIndexed(
                        items = defaultSchedules,
                        key = { _, schedule -> schedule.scheduleId },
                        contentType = { _, _ -> "schedule" }
                    ) { _, schedule ->
                        GeneralRadioButtonNew(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = 16.dp, vertical = 16.dp),
                            selected = selectedScheduleId == schedule.scheduleId,
                            onClick = { onScheduleSelected(schedule) },
                        ) {
                            // The row shows only the schedule name, and its radio mark comes from
                            // comparing the remembered selected id with scheduleId.
                            Text(
                                modifier = Modifier.fillMaxWidth(),
                                text = schedule.scheduleName,
                                style = SpruceTextStyleProvider.textStyle.bodyLarge.copy(
                                    color = SpruceColorProvider.colors.textPrimary
                                )
                            )
                        }
                        // A divider follows every row, including the last row of each section,
                        // since the sections have no headers.
                        Divider()
                    }
                    // All three sections share one LazyColumn, so a scheduleId must be unique
                    // across them, because duplicate keys are rejected.
                    itemsIndexed(
                        items = customSchedules,
                        key = { _, schedule -> schedule.scheduleId },
                        contentType = { _, _ -> "schedule" }
                    ) { _, schedule ->
                        GeneralRadioButtonNew(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = 16.dp, vertical = 16.dp),
                            selected = selectedScheduleId == schedule.scheduleId,
                            onClick = { onScheduleSelected(schedule) },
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
                    // Teammate schedules come last, after the personal ones.
                    itemsIndexed(
                        items = otherSchedules,
                        key = { _, schedule -> schedule.scheduleId },
                        contentType = { _, _ -> "schedule" }
                    ) { _, schedule ->
                        GeneralRadioButtonNew(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = 16.dp, vertical = 16.dp),
                            selected = selectedScheduleId == schedule.scheduleId,
                            onClick = { onScheduleSelected(schedule) },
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

/**
 * Keeps a schedule when the query is empty or its scheduleName contains the query, ignoring case.
 * For example, "day" keeps "Weekday hours" and "DAYTIME". Only the query and the schedules key the
 * remembered list, so it is rebuilt when either changes.
 */
@Composable
fun rememberFilteredSchedules(
    selectedOptionId: String,
    query: String,
    schedules: List<NormeMexEditViewModel.Schedule>
): SnapshotStateList<NormeMexEditViewModel.Schedule> {
    return remember(query, schedules) {
        mutableStateListOf<NormeMexEditViewModel.Schedule>().also { list ->
            schedules.forEach {
                // && binds tighter than ||, so the condition reads as (a non-empty query that
                // matches) or (an empty query). An empty query therefore keeps every schedule.
                if (
                    query.isNotEmpty() && it.scheduleName.contains(
                        query, ignoreCase = true
                    ) || query.isEmpty()
                ) {
                    // Kept schedules stay in their source order.
                    list.add(it)
                }
            }
        }
    }
}
