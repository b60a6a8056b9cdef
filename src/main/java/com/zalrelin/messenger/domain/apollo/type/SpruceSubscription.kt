/*
 * Static Apollo ObjectType descriptor for the GraphQL object type named after this class, without
 * key fields.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.ObjectType

class SpruceSubscription {
  companion object {
    val type: ObjectType = ObjectType.Builder("SpruceSubscription")
      .build()
  }
}
