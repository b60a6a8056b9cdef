/*
 * Exposes only a GraphQL object type named DateTime, with no instance state.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.ObjectType

class DateTime {
  companion object {
    val type: ObjectType = ObjectType.Builder("DateTime").build()
  }
}
