/*
 * Lays out the auto-reply editor as one lazy column built from screenState.normeMexData and the
 * state's schedules and teams. Most rows are EditRow, a text row that runs its callback on tap and
 * ends with a divider. The schedule rows appear only while schedulesEnabled is true, and each
 * filter rule and endpoint becomes one item. The callbacks only report which part to edit, passing
 * the schedule or sender where one applies; nothing here changes the data itself.
 */
package com.zalrelin.messenger.normeMex.autoReply.edit

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.LazyColumnWithInsets
import app.theme.SpruceColorProvider
import app.theme.SpruceSwitch
import app.theme.SpruceTextStyleProvider
import com.zalrelin.messenger.R
import com.zalrelin.messenger.domain.apollo.fragment.PlainEntity

/**
 * The body of the auto-reply editor, written back in source form from its pieces (the compiled
 * form is EditAutoReplyFragmentSingletons): the name, the schedule (its switch, the chosen
 * schedule and its periods), the tag conditions, the channels, the sender and the message. Each
 * row hands its part to the callback that opens the matching sub-screen.
 */
@Composable
internal fun EditAutoReplyList(
    paddingValues: PaddingValues,
    screenState: NormeMexEditViewModel.ScreenState,
    editLabel: () -> Unit,
    onEnabledChange: (Boolean) -> Unit,
    selectSchedule: (NormeMexEditViewModel.Schedule) -> Unit,
    selectSchedulePeriod: (NormeMexEditViewModel.Schedule) -> Unit,
    ediCommunicationChannels: () -> Unit,
    editFilterRule: (String) -> Unit,
    context: Context,
    addFilterRule: () -> Unit,
    selectSender: (PlainEntity) -> Unit,
    editMessage: () -> Unit,
    save: () -> Unit,
) {
    val data = screenState.normeMexData
    LazyColumnWithInsets(Modifier.padding(paddingValues).fillMaxSize()) {
        item(content = AutoReplyNameSection(editLabel, screenState))
        item(content = ScheduleHeaderContent)
        item {
            Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
                EditRowText(stringResource(R.string.manage_auto_reply_with_a_schedule), Modifier.weight(1f))
                // The switch is controlled: it shows data.schedulesEnabled and changes only when
                // onEnabledChange leads to a new state.
                SpruceSwitch(checked = data.schedulesEnabled, onCheckedChange = onEnabledChange)
            }
        }
        if (data.schedulesEnabled) {
            // The chosen schedule opens the schedule picker; with none chosen yet the first one
            // offered is handed over.
            val schedule = screenState.selectedSchedule ?: screenState.schedules.firstOrNull()
            item {
                // The label shows only the selected schedule's name. With none selected it reads
                // Select schedule, yet a tap still passes the first offered schedule. With no
                // schedules at all, the tap does nothing.
                EditRow(screenState.selectedSchedule?.scheduleName ?: stringResource(R.string.select_schedule)) {
                    schedule?.let(selectSchedule)
                }
            }
            // The periods row needs a schedule that has actually been selected; the fallback
            // schedule above does not count.
            screenState.selectedSchedule?.let { selected ->
                item {
                    EditRow(stringResource(R.string.schedule_periods)) { selectSchedulePeriod(selected) }
                }
            }
        }
        item { Divider() }
        item {
            Spacer(Modifier.height(16.dp))
            SectionHeader(stringResource(R.string.auto_reply_conditions), stringResource(R.string.auto_reply_conditions_description))
            Spacer(Modifier.height(16.dp))
        }
        // A null rule or endpoint list becomes empty, so its section shows only its add or edit
        // row.
        val rules = data.filterRules.orEmpty()
        items(rules.size, itemContent = { FilterRuleItemContent(rules, editFilterRule, context)(this, it) })
        item(content = { AddConditionItem(addFilterRule)(this) })
        item { CategoryTitle(R.string.communication_channels) }
        val endpoints = data.endpoints.orEmpty()
        items(endpoints.size, itemContent = { EndpointItemContent(endpoints)(this, it) })
        item { EditRow(stringResource(R.string.edit), onClick = ediCommunicationChannels) }
        item { CategoryTitle(R.string.sender) }
        item {
            // The sender is the team whose id matches actorEntityId, or else the first team. With
            // no teams, the row reads Select sender and a tap does nothing.
            val sender = screenState.teams.firstOrNull { it.id == data.actorEntityId } ?: screenState.teams.firstOrNull()
            EditRow(sender?.displayName ?: stringResource(R.string.select_sender)) { sender?.let(selectSender) }
        }
        item { CategoryTitle(R.string.message) }
        item { with(EditAutoReplyItemContent(screenState, context)) { Content() } }
        item { with(EditAutoReplyActionItem(editMessage, screenState, context)) { Content() } }
    }
}

@Composable
private fun EditRow(text: String, onClick: () -> Unit) {
    // clickable comes before padding, so the whole padded row takes taps. A divider is drawn under
    // every EditRow.
    EditRowText(text, Modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = 16.dp, vertical = 16.dp))
    Divider()
}

@Composable
private fun EditRowText(text: String, modifier: Modifier) {
    Text(text, modifier, style = SpruceTextStyleProvider.textStyle.bodyLarge.copy(color = SpruceColorProvider.colors.textPrimary))
}
