/*
 * Payload with no fields; its companion exposes an ObjectType named
 * UpdateThreadParticipantsPayload.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.ObjectType

class UpdateThreadParticipantsPayload(

) {
  companion object {
    val type: ObjectType = ObjectType.Builder("UpdateThreadParticipantsPayload").build()
  }
}
