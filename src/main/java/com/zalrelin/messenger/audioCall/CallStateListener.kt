package com.zalrelin.messenger.audioCall

/**
 * Receives each new call group, and the Twilio call SID once it is known.
 */
interface CallStateListener {
    fun onCallEvent(newCallGroup: CallGroup)
    fun onCallSidReceived(twilioCallSid: String)
}
