/*
 * Session state of a call group: connected, on hold, or finished.
 */
package com.zalrelin.messenger.audioCall

enum class CallConnectionState {
    CONNECTED,
    HOLD,
    FINISHED,
}
