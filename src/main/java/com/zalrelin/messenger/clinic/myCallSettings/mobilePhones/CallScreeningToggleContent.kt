/*
 * Renders the mobile call-screening row: an On/Off label followed by a switch, both driven by a
 * local state seeded from the stored preference. Tapping anywhere on the row flips that state at
 * once and sends the new value to the view model as a call-preferences update. The switch only
 * mirrors the state and never handles input itself.
 */
package com.zalrelin.messenger.clinic.myCallSettings.mobilePhones

import app.theme.SpruceColorProvider
import app.theme.SpruceTextStyleProvider
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import com.apollographql.apollo3.api.Optional
import com.zalrelin.messenger.R
import com.zalrelin.messenger.clinic.myCallSettings.ViewModel
import com.zalrelin.messenger.domain.apollo.fragment.MobilePhonePreferences
import com.zalrelin.messenger.domain.apollo.type.BooleanInput
import com.zalrelin.messenger.domain.apollo.type.CallPreferencesInput
import app.theme.SpruceSwitch as appSwitch

internal class CallScreeningToggleContent(
    private val preferences: MobilePhonePreferences?,
    private val viewModel: ViewModel
) : @Composable () -> Unit {

    /**
     * Sets the local state before calling the view model, so the row shows the new value without
     * waiting for the stored preference to change. The input passes only callScreeningMobile,
     * wrapped as present.
     */
    private fun onScreeningToggled(viewModel: ViewModel, state: MutableState<Boolean?>, newValue: Boolean) {
        state.value = newValue

        viewModel.updateCallPreferences(
            CallPreferencesInput(
                callScreeningMobile = Optional.present(BooleanInput(newValue))
            )
        )
    }

    @Composable
    override fun invoke() {
        Divider()
        // Local toggle state, recreated whenever the stored preference changes
        val state = remember(preferences?.softphoneCallScreening) {
            // A null value (no preferences, or the field unset) is kept as null and is shown as
            // Off and unchecked through the == true and ?: false checks below.
            val softphoneCallScreening = preferences?.softphoneCallScreening
            mutableStateOf(softphoneCallScreening)
        }
        // Toggle behaviour sits on the whole Row with Role.Switch, so taps and accessibility
        // actions anywhere on it reach onScreeningToggled with the flipped value; for example,
        // state false or null gives it = true.
        Row(modifier = Modifier
            .fillMaxWidth()
            .toggleable(
                value = state.value ?: false,
                enabled = true,
                role = Role.Switch,
                onValueChange = { onScreeningToggled(viewModel, state, it) }
            )
            .padding(
                horizontal = 16.dp,
                vertical = 12.dp
            ),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start) {
            Text(
            if (state.value == true) stringResource(R.string.on) else stringResource(R.string.off),
            style = SpruceTextStyleProvider.textStyle
                .bodyLarge
                .copy(color = SpruceColorProvider.colors
                    .textPrimary))
            // onCheckedChange is null, so the switch does not take clicks of its own and a tap on
            // it is handled by the Row's toggleable.
            appSwitch(checked = state.value ?: false, onCheckedChange = null, enabled = true)
        }
    }
}
