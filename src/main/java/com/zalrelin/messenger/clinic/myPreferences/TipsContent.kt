/*
 * Composable holding only NavBackIcon, which AppBarTitle passes into the top app bar.
 */
package com.zalrelin.messenger.clinic.myPreferences

import androidx.compose.runtime.Composable

import com.zalrelin.messenger.ui.compose.NavBackIcon

internal val TipsContent: @Composable () -> Unit = {
    NavBackIcon()
}
