/*
 * Exposes the GraphQL object type descriptor EntityListGenderFilter, built from its name alone.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.ObjectType

class EntityListGenderFilter {
  companion object {
    val type: ObjectType = ObjectType.Builder("EntityListGenderFilter").build()
  }
}
