/*
 * Exposes the GraphQL object type EntityProfileSection as a single companion constant, with no
 * instance members.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.ObjectType

class EntityProfileSection {
  companion object {
    val type: ObjectType = ObjectType.Builder("EntityProfileSection").build()
  }
}
