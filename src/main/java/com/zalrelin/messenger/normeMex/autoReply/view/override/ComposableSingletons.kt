/*
 * Keeps the manage-override screen's composable lambdas in stored values, so each slot gets the
 * same lambda object on every use instead of a new one. A private preview lambda builds sample
 * state and renders Fragment with it. The public values supply the whole top bar, its title and
 * back icon as separate pieces, and the labels for two buttons. Each one reads string resources
 * and theme colors only when it is composed.
 */
package com.zalrelin.messenger.normeMex.autoReply.view.override

import app.theme.SpruceColorProvider
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.zalrelin.messenger.R
import com.zalrelin.messenger.normeMex.autoReply.AutoReplySampleData
import com.zalrelin.messenger.normeMex.autoReply.NormeMexGroupList
import com.zalrelin.messenger.normeMex.autoReply.view.AutoReplyViewModel
import com.zalrelin.messenger.ui.compose.NavBackIcon
import app.theme.SpruceTopAppBar as AppTopBar
import lists.listOfItems
import lists.toItemList
import mapping.toActiveActionData

/**
 * The private preview keeps only groups whose first trigger has an away-message trigger, so a
 * group with no triggers makes first() throw. It then takes index 5 of the resulting item list,
 * which needs at least six such groups. Fragment gets the resulting UiState and two no-op
 * callbacks.
 */
object ComposableSingletons {
    // Preview content built from sample data.
    private val fragmentPreview: @Composable () -> Unit = {
        val screenState = ManageOverrideViewModel.ScreenState(isSaving = false, error = null)
        val activeAction = AutoReplySampleData()
        val overrideState = NormeMexGroupList().groups.filter { it.triggers.first().onAwayMessageNormeMexTrigger != null }
        val overriddenAction = overrideState.toItemList().get(5)

        val schedules = AutoReplyViewModel.ScheduleData(
            selectedAutoReplyLabel = "Dana's Schedule",
            nextSchedules = listOfItems("After Hours", "Holidays")
        )

        val uiState = AutoReplyViewModel.UiState(
            isLoading = false,
            false,
            null,
            selectedAutoReply = overriddenAction,
            activeAction = activeAction.samples.toActiveActionData(),
            scheduleData = schedules
        )

        Fragment(state = screenState, uiState = uiState, {}, {})
    }
    /**
     * Repeats the title column and the back icon, so a change to the heading style must be made
     * here and in title.
     */
    val textField: @Composable () -> Unit = {
        AppTopBar(
            title = {
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                    content = {
                        Text(
                            text = stringResource(id = R.string.manage_override),
                            color = SpruceColorProvider.colors.textPrimary,
                            fontSize = 20.sp,
                            fontWeight = FontWeight.Bold
                        )
                    }
                )
            },
            modifier = Modifier,
            content = {
                NavBackIcon()
            }
        )
    }
    /**
     * Bold 20sp heading in the theme's primary text color, aligned to the start and filling the
     * width.
     */
    val title: @Composable () -> Unit = {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            content = {
                Text(
                    text = stringResource(id = R.string.manage_override),
                    color = SpruceColorProvider.colors.textPrimary,
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Bold
                )
            }
        )
    }
    val content: @Composable () -> Unit = {
        NavBackIcon()
    }
    /**
     * The RowScope receiver lets this fit a Row-based slot; it draws only the label and has no
     * click handling of its own.
     */
    val okButton: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(id = R.string.ok),
        )
    }
    /**
     * Labelled with the cancel_override string rather than a generic cancel text.
     */
    val cancelButton: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(id = R.string.cancel_override),
        )
    }
}
