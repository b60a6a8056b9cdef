/*
 * Holds only a companion constant describing the GraphQL object type named EntityPreferences.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.ObjectType

class EntityPreferences {
  companion object {
    val type: ObjectType = ObjectType.Builder("EntityPreferences").build()
  }
}
