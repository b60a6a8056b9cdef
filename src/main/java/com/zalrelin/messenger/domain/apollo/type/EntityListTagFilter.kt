/*
 * Exposes the GraphQL object type descriptor EntityListTagFilter, built from its name alone.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.ObjectType

class EntityListTagFilter {
  companion object {
    val type: ObjectType = ObjectType.Builder("EntityListTagFilter").build()
  }
}
