/*
 * Renders the fixed text of the non-admin call recording dialog as one Compose Text, styled as
 * large body text in the theme's primary text color.
 */
package com.zalrelin.messenger.manageNumbers.configuration

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.zalrelin.messenger.R
import app.theme.SpruceColorProvider
import app.theme.SpruceTextStyleProvider

/**
 * Message text of the call recording dialog shown to non-admin users.
 */
object NonAdminCallRecordingDialogMessage {

    @Composable
    fun renderDialog() {
        Text(
            text = stringResource(id = R.string.call_recording_non_admin_dialog_message),
            style = SpruceTextStyleProvider.textStyle.bodyLarge.copy(
                color = SpruceColorProvider.colors.textPrimary
            )
        )
    }
}
