/*
 * Draws a full-width on/off row for the screen state's normeMex group, with a text label and a
 * switch both driven by the group's enabled flag. The row itself takes the taps and reports them
 * through onToggle with the requested value and the group id. The row keeps no state of its own,
 * so the display changes only when a new screen state arrives.
 */
package com.zalrelin.messenger.normeMex.autoReply.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import com.zalrelin.messenger.R
import app.theme.SpruceColorProvider
import app.theme.SpruceTextStyleProvider
import app.theme.SpruceSwitch as spruceSwitch

internal class GroupToggleRow(
    private val screenState: AutoReplyViewModel.ScreenState,
    private val onToggle: (Boolean, String) -> Unit,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // With normeMexGroup null, enabled is false: the row shows the off string in the inactive
        // colour and the switch is unchecked.
        val enabled = screenState.normeMexGroup?.enabled ?: false
        // toggleable with Role.Switch marks the whole row as a switch, and a tap calls
        // onValueChange with the opposite of enabled. If the group or its id is null, that tap
        // calls nothing. The row is kept at least 56dp tall.
        Row(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .heightIn(min = 56.dp)
                    .toggleable(
                        value = enabled,
                        enabled = true,
                        role = Role.Switch,
                        onValueChange = { checked ->
                            screenState.normeMexGroup?.id?.let { id ->
                                onToggle(checked, id)
                            }
                        },
                    ).padding(horizontal = 16.dp, vertical = 12.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text =
                    if (enabled) {
                        stringResource(R.string.on)
                    } else {
                        stringResource(R.string.off)
                    },
                style =
                    SpruceTextStyleProvider.textStyle
                        .bodySmall
                        .copy(
                            color =
                                if (enabled) {
                                    SpruceColorProvider.colors.primary
                                } else {
                                    SpruceColorProvider.colors.inactive
                                },
                        ),
            )
            // onCheckedChange is null, so the switch takes no taps of its own and only the row's
            // toggleable handles them.
            spruceSwitch(
                checked = enabled,
                onCheckedChange = null,
                enabled = true,
            )
        }
    }
}
