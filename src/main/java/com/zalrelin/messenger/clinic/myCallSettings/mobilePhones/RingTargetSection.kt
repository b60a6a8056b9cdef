/*
 * Lays out the mobile-phone-to-ring section: a secondary caption, a surface card describing the
 * device that will ring, spacing, a divider and a tappable Edit line. The card's body comes from a
 * nested content class that reads the device name and last-seen time from the preferences. The
 * outer section only passes the preferences into that class and the click action to the Edit line.
 */
package com.zalrelin.messenger.clinic.myCallSettings.mobilePhones

import app.theme.SpruceColorProvider
import app.theme.SpruceTextStyleProvider
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.zalrelin.messenger.R
import com.zalrelin.messenger.clinic.myPreferences.BasicCard as basicCard
import com.zalrelin.messenger.domain.apollo.fragment.MobilePhonePreferences
import com.zalrelin.messenger.utils.DateFormatter

internal class RingTargetSection(
    private val action: () -> Unit,
    private val preferences: MobilePhonePreferences?
) : @Composable () -> Unit {
    /**
     * Shows the device name, or the empty string resource when there is no device or name, above a
     * smaller last-seen line.
     */
    private class DeviceNameContent(private val preferences: MobilePhonePreferences?) : @Composable () -> Unit {
        @Composable
        override fun invoke() {
            Column(modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp,
                    vertical = 16.dp)) {
                Text(preferences?.softphoneDevice?.name ?: stringResource(R.string.empty),
                    style = SpruceTextStyleProvider.textStyle
                        .bodyLarge
                        .copy(color = SpruceColorProvider.colors
                            .textPrimary))
                // A missing device or timestamp becomes 0.0f and then 0L, so the formatter always
                // receives a value. toLong truncates the float, so 1.5f becomes 1.
                Text("Last seen " + DateFormatter.formatLongDateAlt((preferences?.softphoneDevice?.lastSeenTimestamp ?: 0.0f).toLong()),
                    style = SpruceTextStyleProvider.textStyle
                        .bodySmall
                        .copy(color = SpruceColorProvider.colors
                            .textSecondary))
            }
        }
    }

    @Composable
    override fun invoke() {
        Text(stringResource(R.string.mobile_phone_to_ring),
            modifier = Modifier.padding(horizontal = 16.dp),
            style = SpruceTextStyleProvider.textStyle
                .bodyLarge
                .copy(color = SpruceColorProvider.colors
                    .textSecondary))
        Spacer(Modifier.height(4.dp))
        // The content lambda builds a DeviceNameContent and invokes it, so the card draws the
        // device details from the current preferences.
        basicCard(SpruceColorProvider.colors.surface,
            null,
            { DeviceNameContent(preferences)() })
        Spacer(Modifier.height(16.dp))
        Divider()
        // Same pattern as the Edit line elsewhere: clickable comes before padding, so the whole
        // padded full-width line is the tap target for action.
        Text(stringResource(R.string.edit),
            modifier = Modifier
                .fillMaxWidth()
                .clickable(onClick = { action() })
                .padding(horizontal = 16.dp, vertical = 16.dp),
            style = SpruceTextStyleProvider.textStyle
                .bodyLarge
                .copy(color = SpruceColorProvider.colors
                    .primary))
    }
}
