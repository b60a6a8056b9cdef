/*
 * Builds one AudioPlayerState for this call site from the current context, lifecycle owner and
 * preview flag.
 */
package com.zalrelin.messenger.ui.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.lifecycle.compose.LocalLifecycleOwner

@Composable
internal fun rememberAudioPlayerState(): AudioPlayerState {
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    val inspectionMode = LocalInspectionMode.current
    // remember has no keys, so later changes to any of these three values do not rebuild the
    // state.
    return remember {
        AudioPlayerState(
            context,
            lifecycleOwner,
            inspectionMode,
        )
    }
}
