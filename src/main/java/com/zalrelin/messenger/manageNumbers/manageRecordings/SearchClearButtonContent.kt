/*
 * Wraps a clear callback as a composable function object that draws NavBackIcon, whose click calls
 * onClear.
 */
package com.zalrelin.messenger.manageNumbers.manageRecordings

import androidx.compose.runtime.Composable
import com.zalrelin.messenger.ui.compose.NavBackIcon

internal class SearchClearButtonContent(
    private val onClear: () -> Unit,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        NavBackIcon(
            onClick = { onClear() },
        )
    }
}
