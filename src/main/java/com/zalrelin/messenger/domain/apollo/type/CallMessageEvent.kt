/*
 * A companion-only descriptor naming the CallMessageEvent GraphQL object type.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.ObjectType

class CallMessageEvent {
  companion object {
    val type: ObjectType = ObjectType.Builder("CallMessageEvent").build()
  }
}
