/*
 * Holds only a companion constant describing the GraphQL object type named EntityProfile.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.ObjectType

class EntityProfile {
  companion object {
    val type: ObjectType = ObjectType.Builder("EntityProfile").build()
  }
}
