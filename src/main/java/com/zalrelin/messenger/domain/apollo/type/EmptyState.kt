/*
 * Holds just a companion GraphQL object type descriptor named EmptyState.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.ObjectType

class EmptyState {
  companion object {
    val type: ObjectType = ObjectType.Builder("EmptyState").build()
  }
}
