/*
 * Exposes the ThreadParticipant schema ObjectType, built from its name alone.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.ObjectType

class ThreadParticipant {
  companion object {
    val type: ObjectType = ObjectType.Builder("ThreadParticipant").build()
  }
}
