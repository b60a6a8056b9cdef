package com.zalrelin.messenger.audioCall.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import app.theme.CRIMSON
import app.theme.GREEN_600
import app.theme.ORANGE_RED
import com.zalrelin.messenger.audioCall.AudioCallService
import com.zalrelin.messenger.audioCall.CallGroup
import com.zalrelin.messenger.audioCall.CallStatus
import com.zalrelin.messenger.audioCall.isTerminal
import kotlinx.coroutines.delay

/**
 * The bar over other screens while a call goes on: tapping it opens the call screen. A call that
 * has ended shows its final status for a moment, then stopService ends the call service.
 */
@Composable
fun ActiveCallBar(callData: CallGroup, stopService: () -> Unit) {
    val context = LocalContext.current
    val status = callData.callData.callGroupStatus
    val color = when {
        status.isTerminal() -> CRIMSON
        status == CallStatus.ON_HOLD -> ORANGE_RED
        else -> GREEN_600
    }
    if (status.isTerminal()) {
        LaunchedEffect(callData.localGroupId, status) {
            delay(1500)
            stopService()
        }
    }
    Surface(modifier = Modifier.fillMaxWidth(), color = color) {
        ActiveCallBarContent(
            onClick = { AudioCallService.showCallUi(context) },
            status = status,
            callGroup = callData,
        )()
    }
}
