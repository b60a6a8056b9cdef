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
 * Tells the user that the number they entered is already used by an account; OK and a tap outside
 * both call [onDismiss].
 */
@Composable
fun phoneNumberUsedDialog(onDismiss: () -> Unit) {
    SpruceAlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onClick = onDismiss) {
                Text(
                    stringResource(R.string.ok),
                    style = SpruceTextStyleProvider.textStyle.labelLarge.copy(color = SpruceColorProvider.colors.primary)
                )
            }
        },
        title = {
            Text(
                stringResource(R.string.phone_match_dialogue_title),
                style = SpruceTextStyleProvider.textStyle.titleSmall.copy(color = SpruceColorProvider.colors.textPrimary)
            )
        },
        text = {
            Text(
                stringResource(R.string.phone_match_dialogue_body),
                style = SpruceTextStyleProvider.textStyle.bodyLarge.copy(color = SpruceColorProvider.colors.textPrimary)
            )
        },
    )
}
