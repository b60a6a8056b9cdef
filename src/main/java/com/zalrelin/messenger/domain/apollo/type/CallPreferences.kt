/*
 * A companion-only descriptor naming the CallPreferences GraphQL object type.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.ObjectType

class CallPreferences {
  companion object {
    val type: ObjectType = ObjectType.Builder("CallPreferences").build()
  }
}
