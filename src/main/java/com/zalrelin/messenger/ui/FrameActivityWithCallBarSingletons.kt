/*
 * Exposes one shared composable lambda that draws GlobalCallGroups.TopCallBar inside SpruceTheme,
 * so hosts get the themed call bar.
 */
package com.zalrelin.messenger.ui

import androidx.compose.runtime.Composable
import app.theme.SpruceTheme
import com.zalrelin.messenger.audioCall.GlobalCallGroups

// Composable content for the call bar.
object FrameActivityWithCallBarSingletons {
    val composable: @Composable () -> Unit = {
        SpruceTheme { GlobalCallGroups.TopCallBar() }
    }
}
