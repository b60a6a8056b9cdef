/*
 * Fragment data for one voice call participant: an active flag, a call SID, a call status and a
 * participant type.
 */
package com.zalrelin.messenger.domain.apollo.fragment

import com.apollographql.apollo3.api.Fragment
import com.zalrelin.messenger.domain.apollo.type.VoiceCallParticipantType
import com.zalrelin.messenger.domain.apollo.type.VoiceCallStatus

data class Participant(
  val active: Boolean,
  val callSID: String,
  val status: VoiceCallStatus,
  val type: VoiceCallParticipantType
) : Fragment.Data
