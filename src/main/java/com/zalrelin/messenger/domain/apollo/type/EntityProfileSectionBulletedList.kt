/*
 * Holds only a companion constant describing the GraphQL object type
 * EntityProfileSectionBulletedList, built once when the companion is first used.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.ObjectType

class EntityProfileSectionBulletedList {
  companion object {
    val type: ObjectType = ObjectType.Builder("EntityProfileSectionBulletedList").build()
  }
}
