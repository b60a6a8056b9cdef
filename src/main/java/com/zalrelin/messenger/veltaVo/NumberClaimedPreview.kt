package com.zalrelin.messenger.veltaVo

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.zalrelin.messenger.communication.network.responses.OutboundSMSStatus

/**
 * Preview content: the number-claimed screen with a sample number, an allowed
 * SMS status and a no-op callback.
 */
internal val NumberClaimedPreview: @Composable () -> Unit = {
    val status = OutboundSMSStatus.ALLOWED
    NumberClaimedScreen(
        "+1234567890",
        status,
        remember { {} },
    )
}
