/*
 * Static Apollo ObjectType descriptor for the SetPresencePayload GraphQL type, without key fields.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.ObjectType

class SetPresencePayload {
  companion object {
    val type: ObjectType = ObjectType.Builder("SetPresencePayload").build()
  }
}
