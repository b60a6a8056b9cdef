/*
 * A grid item that fills the row width and shows the call's status in the centre, along with a
 * connection level obtained for the given call group. Tapping anywhere in the row calls onClick.
 */
package com.zalrelin.messenger.audioCall.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.zalrelin.messenger.audioCall.CallGroup

internal class AudioCallHeaderItem (
    private val onClick: () -> Unit,
    private val callGroup: CallGroup,
) : @Composable (LazyGridItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyGridItemScope) {
        // The grid scope is ignored. The values from the constructor are passed to item, so each
        // instance always renders the same call group.
        item(onClick = onClick, callGroup = callGroup)
    }

    @Composable
    private fun item(
        onClick: () -> Unit,
        callGroup: CallGroup,
    ) {
        Box(modifier = Modifier.fillMaxWidth().clickable(onClick = onClick)) {
            // The status is read from callData each time this item recomposes, while the level
            // comes from rememberConnectionLevel.
            val connectionLevel = rememberConnectionLevel(callGroup)
            CallStatus(
                modifier = Modifier.align(Alignment.Center),
                status = callGroup.callData.callGroupStatus,
                connectionLevel = connectionLevel,
            )
        }
    }
}
