package com.zalrelin.messenger.audioCall

/**
 * Receives each new call group, the removal of a group, a request to re-read a group's state from
 * the backend, and the Twilio call SID once it is known.
 */
interface CallStateListener {
    fun onCallGroupUpdated(newCallGroup: CallGroup)
    fun onCallGroupRemoved(localGroupId: String)
    fun updateState(localGroupId: String)
    fun onCallSidReceived(twilioCallSid: String)
}
