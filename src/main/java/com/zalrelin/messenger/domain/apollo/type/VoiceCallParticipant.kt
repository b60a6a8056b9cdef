/*
 * Declares the Apollo object type descriptor for the GraphQL type VoiceCallParticipant.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.ObjectType

class VoiceCallParticipant {
  companion object {
    val type: ObjectType = ObjectType.Builder("VoiceCallParticipant").build()
  }
}
