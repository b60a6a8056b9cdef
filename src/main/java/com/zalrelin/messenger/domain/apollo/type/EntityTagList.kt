/*
 * Holds only a companion constant describing the GraphQL object type named EntityTagList.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.ObjectType

class EntityTagList {
  companion object {
    val type: ObjectType = ObjectType.Builder("EntityTagList").build()
  }
}
