/*
 * Holds only a companion constant describing the GraphQL object type
 * EntityProfileSectionFullWidthImage, built once when the companion is first used.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.ObjectType

class EntityProfileSectionFullWidthImage {
  companion object {
    val type: ObjectType = ObjectType.Builder("EntityProfileSectionFullWidthImage").build()
  }
}
