/*
 * Exposes the GraphQL object type EntityListAgeFilter through its companion object.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.ObjectType

class EntityListAgeFilter {
  companion object {
    val type: ObjectType = ObjectType.Builder("EntityListAgeFilter").build()
  }
}
