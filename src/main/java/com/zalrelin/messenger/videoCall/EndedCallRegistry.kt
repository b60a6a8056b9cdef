/*
 * Keeps an in-memory set of call IDs recorded in a terminal state, so later checks can recognise
 * finished calls.
 */
package com.zalrelin.messenger.videoCall

import com.zalrelin.messenger.communication.network.responses.CallState

/**
 * Tracks video call IDs that already reached a terminal state.
 */
object EndedCallRegistry {
    private val endedCallIds = HashSet<String>()

    private fun CallState.isTerminal(): Boolean =
        this == CallState.COMPLETED || this == CallState.DECLINED || this == CallState.FAILED

    fun isEnded(callId: String): Boolean = callId in endedCallIds

    fun recordEnded(callState: CallState, callId: String) {
        // Non-terminal states are ignored, and recording the same ID twice has no extra effect.
        if (callState.isTerminal()) {
            endedCallIds.add(callId)
        }
    }
}
