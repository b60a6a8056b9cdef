/*
 * Builds the caller-ID row: a divider, then a shared title/body holder whose content is the
 * current caller-ID label and whose footer reads Edit. Clicking the holder runs the supplied
 * action.
 */
package com.zalrelin.messenger.clinic.myCallSettings.mobilePhones

import app.theme.SpruceColorProvider
import app.theme.SpruceTextStyleProvider
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.zalrelin.messenger.R
import com.zalrelin.messenger.clinic.myCallSettings.callerIdLabelRes
import com.zalrelin.messenger.clinic.myPreferences.TitleBodyWithContentHolder as titleBodyWithContentHolder
import com.zalrelin.messenger.domain.apollo.fragment.MobilePhonePreferences

internal class EditActionButton(
    private val action: () -> Unit,
    private val preferences: MobilePhonePreferences?
) : @Composable () -> Unit {
    /**
     * Shows the string resource mapped from the caller ID. If the preferences, the caller ID or
     * its mapped resource is null, it shows an empty string.
     */
    private class CallerIdTextContent(private val preferences: MobilePhonePreferences?) : @Composable () -> Unit {
        @Composable
        override fun invoke() {
            Text(
            preferences?.softphoneCallerID?.callerIdLabelRes()?.let { stringResource(it) } ?: "",
            style = SpruceTextStyleProvider.textStyle
                .bodyLarge
                .copy(color = SpruceColorProvider.colors
                    .textPrimary))
        }
    }

    @Composable
    override fun invoke() {
        Divider()
        titleBodyWithContentHolder(
            footer = stringResource(R.string.edit),
            content = { CallerIdTextContent(preferences)() },
            onClick = { action() }
        )
    }
}
