package com.zalrelin.messenger.audioCall.ui

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.call.keypad.SignalBars
import com.zalrelin.messenger.audioCall.CallGroup
import com.zalrelin.messenger.audioCall.isTerminal

/**
 * Full width item that shows signal bars; a tap mutes and a long press ends the call.
 */
internal class AudioCallActionsItem(
    private val onMute: () -> Unit,
    private val onEnd: () -> Unit,
    private val callGroup: CallGroup,
) : @Composable (LazyGridItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyGridItemScope) {
        // The end action is passed in; the mute action is read from the class.
        item(onEnd = onEnd, callGroup = callGroup)
    }

    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    private fun item(
        onEnd: () -> Unit,
        callGroup: CallGroup,
    ) {
        // Click mutes; long click ends the call.
        Box(modifier = Modifier.fillMaxWidth().combinedClickable(onLongClick = onEnd, onClick = onMute)) {
            val connectionLevel = rememberConnectionLevel(callGroup)
            SignalBars(
                modifier = Modifier.align(Alignment.CenterEnd),
                isDisabled = callGroup.callData.callGroupStatus.isTerminal(),
                strength = connectionLevel,
            )
        }
    }
}
