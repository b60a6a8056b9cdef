/*
 * Holds the primary view's sid, the call and whether remote participant video is awaited, compared
 * by value. equals and hashCode cover all three fields, so two instances with equal contents are
 * equal.
 */
package com.zalrelin.messenger.videoCall

import com.zalrelin.messenger.communication.network.responses.Call

class CallState2(
    val primaryViewSid: String?, val call: Call?, val waitingForRemoteParticipantVideo: Boolean
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CallState2) return false
        if (primaryViewSid != other.primaryViewSid) return false
        if (call != other.call) return false
        if (waitingForRemoteParticipantVideo != other.waitingForRemoteParticipantVideo) return false
        return true
    }

    override fun hashCode(): Int {
        // A null sid or call contributes 0, and each step multiplies by 31 before adding the next
        // field's hash.
        var result = primaryViewSid?.hashCode() ?: 0
        result = 31 * result + (call?.hashCode() ?: 0)
        result = 31 * result + waitingForRemoteParticipantVideo.hashCode()
        return result
    }

    override fun toString(): String {
        return "RendererState(primaryViewSid=$primaryViewSid, call=$call, waitingForRemoteParticipantVideo=$waitingForRemoteParticipantVideo)"
    }
}
