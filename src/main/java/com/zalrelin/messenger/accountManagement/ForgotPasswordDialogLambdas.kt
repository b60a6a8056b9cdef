/*
 * Holds composable lambdas that render the text of a password-reset dialog: two button labels, a
 * title and a message, each styled through the Spruce theme providers. The button labels take a
 * RowScope receiver, so they fit slots that supply one, such as a button's content. The title and
 * message are plain composables.
 */
package com.zalrelin.messenger.accountManagement

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.zalrelin.messenger.R
import app.theme.SpruceColorProvider
import app.theme.SpruceTextStyleProvider

/**
 * As vals in a singleton, each lambda is created once and the same instance is returned on every
 * read.
 */
internal object ForgotPasswordDialogLambdas {
    // Shows the dialog with no-op callbacks.
    private val previewDialog: @Composable () -> Unit = {
        ForgotPasswordDialogMain(onCancel = {}, onResetPassword = {})
    }

    /**
     * Uses the same labelSmall style as cancelButton.
     */
    val logoutAndResetButton: @Composable RowScope.() -> Unit = {
        Text(
            stringResource(R.string.logout_and_reset),
            style = SpruceTextStyleProvider.textStyle.labelSmall,
        )
    }

    val cancelButton: @Composable RowScope.() -> Unit = {
        Text(
            stringResource(R.string.cancel),
            style = SpruceTextStyleProvider.textStyle.labelSmall,
        )
    }

    /**
     * Copies headlineSmallBold with only the color replaced by the theme's primary text color.
     */
    val resetTitle: @Composable () -> Unit = {
        Text(
            stringResource(R.string.reset_your_password),
            style = SpruceTextStyleProvider.textStyle.headlineSmallBold.copy(
                color = SpruceColorProvider.colors.textPrimary,
            ),
        )
    }

    /**
     * Uses secondary text color to keep the message visually below the title.
     */
    val resetMessage: @Composable () -> Unit = {
        Text(
            stringResource(R.string.reset_password_dialog_message),
            style = SpruceTextStyleProvider.textStyle.bodyLarge.copy(
                color = SpruceColorProvider.colors.textSecondary,
            ),
        )
    }
}
