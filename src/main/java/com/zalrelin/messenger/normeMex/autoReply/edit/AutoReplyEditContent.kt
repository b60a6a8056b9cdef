/*
 * Renders two pieces of an auto-reply editing list: an on/off row for scheduled auto-reply and a
 * card showing the selected schedule. Each class gets its data and its callback through its
 * constructor, and its Content function draws the rows. Neither class keeps mutable state of its
 * own. User input leaves through the callbacks: the toggle sends the new Boolean, and the card
 * sends back the schedule currently shown, or null. The caller decides what happens next.
 */
package com.zalrelin.messenger.normeMex.autoReply.edit

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import com.zalrelin.messenger.R
import com.zalrelin.messenger.normeMex.autoReply.edit.NormeMexEditViewModel.Schedule as ScheduleState
import com.zalrelin.messenger.normeMex.autoReply.edit.NormeMexEditViewModel.ScreenState
import com.zalrelin.messenger.clinic.myPreferences.BasicCard as basicCard
import com.zalrelin.messenger.clinic.myPreferences.preferenceDivider
import app.theme.SpruceColorProvider
import app.theme.SpruceTextStyleProvider
import app.theme.SpruceSwitch as appSwitch

/**
 * Only groups the two nested item classes and holds no state or behavior itself.
 */
class AutoReplyEditContent {
    /**
     * Receives the enabled flag as a Compose State rather than a plain Boolean, so Content can
     * read it during composition and redraw when the owner changes it.
     */
    class ScheduleToggleItem(
        private val onToggle: (Boolean) -> Unit,
        private val isScheduleEnabled: State<Boolean>,
    ) {
        @Composable
        fun Content(item: LazyItemScope) {
            // The heading, the description and the divider do not depend on the flag and render
            // the same in both states.
            Spacer(modifier = Modifier.height(20.dp))
            Text(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                text = stringResource(R.string.manage_auto_reply_with_a_schedule),
                style = SpruceTextStyleProvider.textStyle.titleLarge
                    .copy(color = SpruceColorProvider.colors.textPrimary),
            )
            Spacer(modifier = Modifier.height(2.dp))
            Text(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                text = stringResource(R.string.manage_auto_reply_with_a_schedule_description),
                style = SpruceTextStyleProvider.textStyle.bodySmall
                    .copy(color = SpruceColorProvider.colors.textSecondary),
            )
            Spacer(modifier = Modifier.height(16.dp))
            Divider()

            // Reading through the delegate subscribes this composable to isScheduleEnabled, so the
            // label and the switch below recompose together when the value changes.
            val isEnabled by isScheduleEnabled
            // The whole row toggles; the switch only shows the current state.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .toggleable(
                        value = isEnabled,
                        enabled = true,
                        role = Role.Switch,
                        onValueChange = { onToggle(it) },
                    )
                    .padding(horizontal = 16.dp, vertical = 12.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The label follows the same flag as the switch: true shows the "on" string and
                // false shows the "off" string.
                Text(
                    text = stringResource(
                        if (isEnabled) {
                            R.string.on
                        } else {
                            R.string.off
                        },
                    ),
                    style = SpruceTextStyleProvider.textStyle.bodyLarge
                        .copy(color = SpruceColorProvider.colors.textPrimary),
                )
                // With a null onCheckedChange the switch has no click handling of its own, so a
                // tap anywhere in the row reaches the toggleable. Toggleable passes the negated
                // value, so a row showing off calls onToggle(true).
                appSwitch(
                    checked = isEnabled,
                    onCheckedChange = null,
                    enabled = true,
                )
            }
            // Closes the toggle block so the schedule card below starts visually separate.
            preferenceDivider()
        }
    }

    /**
     * Takes a ScreenState instead of a State wrapper, so the selection text comes from the value
     * that was passed into this section.
     */
    class ScheduleSection(
        private val onSelect: (ScheduleState?) -> Unit,
        private val state: ScreenState,
    ) {
        @Composable
        fun Content(item: LazyItemScope) {
            basicCard {
                // Clicking anywhere on the card passes the current selectedSchedule to onSelect.
                // Before any schedule is chosen that value is null, which the nullable callback
                // parameter accepts.
                Row(
                    modifier = Modifier
                        .clickable { onSelect(state.selectedSchedule) }
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp, vertical = 12.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Weight 1f gives the text column all width left after the spacer and the
                    // "edit" label, so long schedule names cannot push the label out of the row.
                    Column(
                        modifier = Modifier.weight(1f),
                        verticalArrangement = Arrangement.Top,
                    ) {
                        Text(
                            text = stringResource(R.string.schedule),
                            style = SpruceTextStyleProvider.textStyle.labelMedium
                                .copy(color = SpruceColorProvider.colors.textSecondary),
                        )
                        Spacer(modifier = Modifier.height(4.dp))
                        // Text and color both depend on selectedSchedule. Null shows the "select"
                        // string in the tertiary color. A schedule shows its displayName in the
                        // primary text color.
                        Text(
                            text = if (state.selectedSchedule == null) {
                                stringResource(R.string.select)
                            } else {
                                state.selectedSchedule.displayName()
                            },
                            style = SpruceTextStyleProvider.textStyle.bodyLarge.copy(
                                color = if (state.selectedSchedule == null) {
                                    SpruceColorProvider.colors.textTertiary
                                } else {
                                    SpruceColorProvider.colors.textPrimary
                                },
                            ),
                        )
                    }
                    Spacer(modifier = Modifier.width(4.dp))
                    Text(
                        text = stringResource(R.string.edit),
                        style = SpruceTextStyleProvider.textStyle.bodyLarge
                            .copy(color = SpruceColorProvider.colors.primary),
                    )
                }
            }
            // Adds space below the card before whatever item the list places next.
            Spacer(modifier = Modifier.height(16.dp))
        }
    }
}
