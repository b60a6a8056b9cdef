/*
 * Exposes the ThreadParticipants schema ObjectType, built by name with no interfaces.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.ObjectType

class ThreadParticipants {
  companion object {
    val type: ObjectType = ObjectType.Builder("ThreadParticipants").build()
  }
}
