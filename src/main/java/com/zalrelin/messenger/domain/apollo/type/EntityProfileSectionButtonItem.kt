/*
 * Exposes the GraphQL object type EntityProfileSectionButtonItem as a single companion constant,
 * with no instance members.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.ObjectType

class EntityProfileSectionButtonItem {
  companion object {
    val type: ObjectType = ObjectType.Builder("EntityProfileSectionButtonItem").build()
  }
}
