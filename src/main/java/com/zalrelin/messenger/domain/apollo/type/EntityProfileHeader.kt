/*
 * Holds only a companion constant describing the GraphQL object type named EntityProfileHeader.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.ObjectType

class EntityProfileHeader {
  companion object {
    val type: ObjectType = ObjectType.Builder("EntityProfileHeader").build()
  }
}
