package com.zalrelin.messenger.audioCall.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.zalrelin.messenger.audioCall.CallGroup
import com.zalrelin.messenger.domain.apollo.type.SignalStrength

/**
 * The call's connection as a number of signal bars, 0 (no signal) to 4 (great), from the signal
 * strength the call reports; an unknown strength counts as full bars, so no warning is shown without
 * a measurement.
 */
@Composable
fun rememberConnectionLevel(callGroup: CallGroup): Int {
    val signalStrength = callGroup.callData.signalStrength
    return remember(signalStrength) {
        when (signalStrength) {
            SignalStrength.NO_SIGNAL -> 0
            SignalStrength.POOR -> 1
            SignalStrength.MODERATE -> 2
            SignalStrength.GOOD -> 3
            SignalStrength.GREAT, SignalStrength.UNKNOWN, SignalStrength.UNKNOWN__ -> 4
        }
    }
}
