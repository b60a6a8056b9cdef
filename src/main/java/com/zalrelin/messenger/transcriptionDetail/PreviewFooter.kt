/*
 * A stateless composable object whose invoke draws only NavBackIcon, by way of renderFooter, and
 * takes no parameters.
 */
package com.zalrelin.messenger.transcriptionDetail

import androidx.compose.runtime.Composable
import com.zalrelin.messenger.ui.compose.NavBackIcon

internal object PreviewFooter : @Composable () -> Unit {
    @Composable
    private fun renderFooter() {
        NavBackIcon()
    }

    @Composable
    override fun invoke() {
        renderFooter()
    }
}
