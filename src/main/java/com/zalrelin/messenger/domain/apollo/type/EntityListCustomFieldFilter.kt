/*
 * Exposes the GraphQL object type EntityListCustomFieldFilter through its companion object.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.ObjectType

class EntityListCustomFieldFilter {
  companion object {
    val type: ObjectType = ObjectType.Builder("EntityListCustomFieldFilter").build()
  }
}
