/*
 * Describes the SavedThreadQuery object type, identified in the cache by its id key field and
 * implementing Node.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.ObjectType

class SavedThreadQuery {
  companion object {
    val type = ObjectType.Builder("SavedThreadQuery").keyFields(listOf("id")).interfaces(listOf(Node.type)).build()
  }
}
