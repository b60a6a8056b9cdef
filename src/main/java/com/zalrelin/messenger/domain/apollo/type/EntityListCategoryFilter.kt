/*
 * Exposes the GraphQL object type EntityListCategoryFilter through its companion object.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.ObjectType

class EntityListCategoryFilter {
  companion object {
    val type: ObjectType = ObjectType.Builder("EntityListCategoryFilter").build()
  }
}
