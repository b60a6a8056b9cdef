/*
 * Draws a divider and then a full-width row that shows and flips the always-show setting held by
 * UserEducationManager. The whole row is the toggle target, and the text and switch inside only
 * reflect the local checked state, which is written back to the manager on each tap.
 */
package com.zalrelin.messenger.clinic.myPreferences

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp

import com.zalrelin.messenger.R
import com.zalrelin.messenger.userEducation.UserEducationManager

import app.theme.SpruceColorProvider
import app.theme.SpruceTextStyleProvider
import app.theme.SpruceSwitch as spruceSwitch

/**
 * checked is seeded from the manager and keyed on the value read in this composition, so a later
 * recomposition that reads a different value resets the local state to it; onValueChange saves to
 * the manager before updating checked.
 */
internal val HelpTipsSwitchRow: @Composable () -> Unit = {
    Divider()
    // Row toggling the always-show flag of the user education help tips
    val alwaysShow = UserEducationManager.isAlwaysShow()
    var checked by remember(alwaysShow) { mutableStateOf(UserEducationManager.isAlwaysShow()) }
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .toggleable(
                value = checked,
                enabled = true,
                role = Role.Switch,
                onValueChange = {
                    UserEducationManager.setAlwaysShow(it)
                    checked = it
                },
            )
            .padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // Shows the on string while checked is true and the off string otherwise, so after a tap
        // to true the label switches to on at once.
        Text(
            text = if (checked) stringResource(R.string.on) else stringResource(R.string.off),
            style = SpruceTextStyleProvider.textStyle.bodyLarge.copy(
                color = SpruceColorProvider.colors.textPrimary,
            ),
        )
        // The switch only mirrors checked; the only shown path that changes the value is the row's
        // toggleable modifier.
        spruceSwitch(
            checked,
            null,
            enabled = true,
        )
    }
}
