/*
 * Shows a dialog with a fixed title and description from string resources and a single OK button,
 * coloured from the theme providers. It keeps no state, so the caller shows or hides it by
 * including or leaving out the call.
 */
package com.zalrelin.messenger.ui.compose

import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.theme.SpruceAlertDialog
import app.theme.SpruceColorProvider
import app.theme.SpruceTextStyleProvider
import com.zalrelin.messenger.R

/**
 * Asks the user to verify their account; OK and a tap outside both call [onDismiss].
 */
@Composable
fun VerificationPrompt(onDismiss: () -> Unit) {
    SpruceAlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onClick = onDismiss) {
                // The OK label takes the primary colour while the title and body use textPrimary,
                // which sets the button apart from the text.
                Text(
                    stringResource(R.string.ok),
                    style = SpruceTextStyleProvider.textStyle.labelLarge.copy(color = SpruceColorProvider.colors.primary)
                )
            }
        },
        title = {
            Text(
                stringResource(R.string.verify_account),
                style = SpruceTextStyleProvider.textStyle.titleSmall.copy(color = SpruceColorProvider.colors.textPrimary)
            )
        },
        text = {
            Text(
                stringResource(R.string.verify_account_description),
                style = SpruceTextStyleProvider.textStyle.bodyLarge.copy(color = SpruceColorProvider.colors.textPrimary)
            )
        },
    )
}
