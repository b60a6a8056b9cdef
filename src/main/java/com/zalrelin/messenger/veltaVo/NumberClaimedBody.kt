package com.zalrelin.messenger.veltaVo

import androidx.compose.runtime.Composable
import com.zalrelin.messenger.ui.compose.NavBackIcon

/**
 * Icon slot of the number-claimed top app bar, showing [NavBackIcon] with its defaults.
 */
internal val NumberClaimedBody: @Composable () -> Unit = {
    NavBackIcon()
}
