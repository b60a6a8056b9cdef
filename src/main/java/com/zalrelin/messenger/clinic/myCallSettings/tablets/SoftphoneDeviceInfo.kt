/*
 * Shows a full-width, padded column with a softphone device's name and a "Last seen" line
 * formatted by DateFormatter. It takes two preference objects: the name comes from the first and
 * the timestamp from the second. The tablet call settings screen passes the same object for both.
 * Like the caller ID action, the class is a composable function type and is invoked after it is
 * constructed.
 */
package com.zalrelin.messenger.clinic.myCallSettings.tablets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.zalrelin.messenger.domain.apollo.fragment.SoftphonePreferences
import com.zalrelin.messenger.utils.DateFormatter
import app.theme.SpruceColorProvider
import app.theme.SpruceTextStyleProvider

internal class SoftphoneDeviceInfo(
    private val devicePreferences: SoftphonePreferences,
    private val lastSeenPreferences: SoftphonePreferences
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 16.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start,
        ) {
            // If there is no device, the name shows as empty instead of failing.
            Text(
                text = devicePreferences.device?.name ?: "",
                style = SpruceTextStyleProvider.textStyle.bodyLarge.copy(
                    color = SpruceColorProvider.colors.textPrimary
                )
            )
            // If there is no device or no timestamp, the value falls back to 0f. Declaring it as
            // Number lets either the stored timestamp or that float go through toLong, so in that
            // case the line is formatted from 0.
            val lastSeen: Number = lastSeenPreferences.device?.lastSeenTimestamp ?: 0f
            Text(
                text = "Last seen " + DateFormatter.formatTimestamp(lastSeen.toLong()),
                style = SpruceTextStyleProvider.textStyle.bodySmall.copy(
                    color = SpruceColorProvider.colors.textSecondary
                )
            )
        }
    }
}
