/*
 * Holds a composable that renders only a NavBackIcon with its default arguments.
 */
package com.zalrelin.messenger.contacts.invitePatient

import androidx.compose.runtime.Composable
import com.zalrelin.messenger.ui.compose.NavBackIcon

internal val PlaceholderLambda: @Composable () -> Unit = {
    NavBackIcon()
}
