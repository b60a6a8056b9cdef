/*
 * Exposes the GraphQL object type EntityProfileComponents as a single companion constant, with no
 * instance members.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.ObjectType

class EntityProfileComponents {
  companion object {
    val type: ObjectType = ObjectType.Builder("EntityProfileComponents").build()
  }
}
