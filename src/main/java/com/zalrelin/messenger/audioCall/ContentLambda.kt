package com.zalrelin.messenger.audioCall

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.zalrelin.messenger.audioCall.ui.SoftphonePIPScreen

// Shows the picture-in-picture screen for the current call group.
val ContentLambda: @Composable () -> Unit = {
    val callGroups = GlobalCallGroups.rememberState()
    val currentCallGroup = callGroups.value
    SoftphonePIPScreen(Modifier, currentCallGroup)
}
