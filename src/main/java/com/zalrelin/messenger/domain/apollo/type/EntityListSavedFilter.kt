/*
 * Exposes the GraphQL object type descriptor EntityListSavedFilter, built from its name alone.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.ObjectType

class EntityListSavedFilter {
  companion object {
    val type: ObjectType = ObjectType.Builder("EntityListSavedFilter").build()
  }
}
