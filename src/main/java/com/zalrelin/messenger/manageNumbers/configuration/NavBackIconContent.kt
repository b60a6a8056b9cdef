package com.zalrelin.messenger.manageNumbers.configuration

import androidx.compose.runtime.Composable
import com.zalrelin.messenger.ui.compose.NavBackIcon

/**
 * Navigation back icon with its default parameters.
 */
object NavBackIconContent {

    @Composable
    fun renderContent() {
        // Passes no arguments, so all behaviour comes from NavBackIcon's defaults.
        NavBackIcon()
    }
}
