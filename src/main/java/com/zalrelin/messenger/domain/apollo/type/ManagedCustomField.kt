/*
 * Describes the ManagedCustomField GraphQL object type, whose id field serves as its cache key.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.ObjectType

class ManagedCustomField {
  companion object {
    val type: ObjectType = ObjectType.Builder("ManagedCustomField")
        .keyFields(listOf("id"))
        .build()
  }
}
