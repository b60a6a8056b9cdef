/*
 * Shows the current-schedule card for a schedule that has already been chosen, with that
 * schedule's name as the body and an edit action.
 */
package com.zalrelin.messenger.manageNumbers.phoneTrees

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.zalrelin.messenger.R
import com.zalrelin.messenger.manageNumbers.configuration.TitleBodyWithContentHolder

internal class ScheduleSummaryCard(
    private val item: ScheduleState.ScheduleItem,
    private val onSelect: (ScheduleState.ScheduleSelection) -> Unit,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        TitleBodyWithContentHolder(
            stringResource(R.string.current_schedule),
            item.selectedSchedule.scheduleName,
            actionText = stringResource(R.string.edit),
        ) {
            // Passes back the same selection the card displays, unlike ScheduleEditAction, which
            // passes null.
            onSelect(item.selectedSchedule)
        }
    }
}
