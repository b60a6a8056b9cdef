/*
 * Shows the current-schedule card in its unselected form: a select-schedule prompt in the tertiary
 * text color, with an edit action.
 */
package com.zalrelin.messenger.manageNumbers.phoneTrees

import app.theme.SpruceColorProvider
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.zalrelin.messenger.R
import com.zalrelin.messenger.manageNumbers.configuration.TitleBodyWithContentHolder

internal class ScheduleEditAction(
    private val onEdit: (ScheduleState.ScheduleSelection?) -> Unit,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The trailing lambda is the card's action. onEdit takes a nullable selection so that this
        // card can report that no selection exists.
        TitleBodyWithContentHolder(
            stringResource(R.string.current_schedule),
            stringResource(R.string.select_schedule),
            SpruceColorProvider.colors.textTertiary,
            stringResource(R.string.edit),
        ) {
            // No schedule is selected yet
            onEdit(null)
        }
    }
}
