/*
 * Builds a lazy list entry that shows whether the active auto-reply action is on or off and until
 * when, then a divider and a tappable row that calls onRowClick. Three remembered states feed each
 * other: the label and the until value are each recomputed only when their key changes. The
 * combined text is rebuilt from their current values and handed to EnabledStatusText, which reads
 * it when it draws.
 */
package com.zalrelin.messenger.normeMex.autoReply.view

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.zalrelin.messenger.R
import com.zalrelin.messenger.composeables.RowIcon
import com.zalrelin.messenger.composeables.RowItem
import com.zalrelin.messenger.manageNumbers.phoneTrees.ManagePhoneTreeFragmentCompose

internal fun AutoReplyStatusItem(
    actionData: AutoReplyViewModel.ActiveActionData,
    context: Context,
    onRowClick: () -> Unit,
): @Composable LazyItemScope.() -> Unit = {
        val enabled = actionData.activeAction?.enabled ?: false
        val label = remember(actionData) {
            // Keyed on the whole actionData, so an unequal new value refreshes the label; a
            // missing activeAction counts as off.
            mutableStateOf(context.getString(if (enabled) R.string.on else R.string.off))
        }
        val until = remember(actionData.overrideAction) {
            mutableStateOf(
                ManagePhoneTreeFragmentCompose.untilTime(
                    actionData.overrideAction.action,
                    actionData.overrideAction.activeUntil,
                    actionData.overrideAction.nextScheduleStartTime,
                    actionData.overrideAction.updating,
                ),
            )
        }

        val endText = remember(label.value, until.value) {
            // Joins the label and the short form of the until time through the on_off_until_time
            // format resource, so a change to either remembered value rebuilds the text.
            mutableStateOf(context.getString(R.string.on_off_until_time, label.value, until.value.shortTime))
        }

        Column(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
        ) {
            RowItem(
                modifier =
                    Modifier
                        .padding(16.dp),
                content = EnabledStatusText(enabled, endText),
            )

            Divider()
            // clickable comes before padding, so the 16dp padding is part of the tap area.
            RowIcon(
                modifier =
                    Modifier
                        .clickable { onRowClick() }
                        .padding(16.dp),
                icon = RowIcons.Trailing.disclosure(),
            )
        }

        Spacer(modifier = Modifier.height(16.dp))
    }
