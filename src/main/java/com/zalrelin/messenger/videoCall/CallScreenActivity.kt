package com.zalrelin.messenger.videoCall

import com.zalrelin.messenger.communication.network.responses.Call

/**
 * The incoming call screen as IncomingCallService sees it: the service closes it when the call
 * moves on, and tells it when the call can't be taken on the current network.
 */
interface CallScreenActivity {
    fun finish()

    fun onCallFailed(call: Call)
}
