package com.zalrelin.messenger.veltaVo

import androidx.compose.runtime.Composable
import com.zalrelin.messenger.ui.compose.NavBackIcon

/**
 * Icon slot of the voice greeting screen, showing [NavBackIcon] with its defaults.
 */
internal val VoiceGreetingNewBody: @Composable () -> Unit = {
    NavBackIcon()
}
