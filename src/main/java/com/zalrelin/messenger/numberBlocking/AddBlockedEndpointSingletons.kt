/*
 * Holds one shared composable lambda that draws only the back navigation icon.
 */
package com.zalrelin.messenger.numberBlocking

import androidx.compose.runtime.Composable
import com.zalrelin.messenger.ui.compose.NavBackIcon

internal object AddBlockedEndpointSingletons {
    val screenLambda: @Composable () -> Unit = {
        NavBackIcon()
    }
}
