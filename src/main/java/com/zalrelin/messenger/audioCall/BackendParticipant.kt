/*
 * Parcelable value holding a call SID, a VoiceCallStatus and an active flag, with toString
 * printing all three under the label Participant.
 */
package com.zalrelin.messenger.audioCall

import android.os.Parcelable
import com.zalrelin.messenger.domain.apollo.type.VoiceCallStatus
import kotlinx.parcelize.Parcelize

@Parcelize
data class BackendParticipant(
    val callSID: String,
    val status: VoiceCallStatus,
    val active: Boolean
) : Parcelable {
    override fun toString() = "Participant(callSID=$callSID, status=$status, active=$active)"
}
