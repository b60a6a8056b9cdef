/*
 * Exposes the GraphQL object type descriptor EntityListInviteFilter, built from its name alone.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.ObjectType

class EntityListInviteFilter {
  companion object {
    val type: ObjectType = ObjectType.Builder("EntityListInviteFilter").build()
  }
}
