/*
 * Holds only a companion constant describing the GraphQL object type named FilterAge.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.ObjectType

class FilterAge {
  companion object {
    val type: ObjectType = ObjectType.Builder("FilterAge").build()
  }
}
