/*
 * A companion-only descriptor naming the CallParticipant GraphQL object type.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.ObjectType

class CallParticipant {
  companion object {
    val type: ObjectType = ObjectType.Builder("CallParticipant").build()
  }
}
