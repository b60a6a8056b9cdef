/*
 * Holds only a companion constant describing the GraphQL object type
 * EntityProfileSectionSubsectionItem, built once when the companion is first used.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.ObjectType

class EntityProfileSectionSubsectionItem {
  companion object {
    val type: ObjectType = ObjectType.Builder("EntityProfileSectionSubsectionItem").build()
  }
}
