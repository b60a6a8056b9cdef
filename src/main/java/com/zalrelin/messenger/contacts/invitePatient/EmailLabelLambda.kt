/*
 * Holds a composable, with no RowScope receiver, that shows the localized email string as unstyled
 * text.
 */
package com.zalrelin.messenger.contacts.invitePatient

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.zalrelin.messenger.R

internal val EmailLabelLambda: @Composable () -> Unit = {
    Text(stringResource(R.string.email))
}
