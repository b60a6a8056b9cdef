/*
 * Holds a composable that renders the invite label in the theme's labelLarge style, tinted with
 * the theme's primary color.
 */
package com.zalrelin.messenger.contacts.invitePatient

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.zalrelin.messenger.R
import app.theme.SpruceColorProvider
import app.theme.SpruceTextStyleProvider

internal val InviteButtonLambda: @Composable () -> Unit = {
    Text(
        stringResource(R.string.invite),
        style = SpruceTextStyleProvider.textStyle.labelLarge.copy(color = SpruceColorProvider.colors.primary),
    )
}
