/*
 * Exposes the GraphQL object type descriptor for EntityListFilter, built from its name alone.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.ObjectType

class EntityListFilter {
  companion object {
    val type: ObjectType = ObjectType.Builder("EntityListFilter").build()
  }
}
