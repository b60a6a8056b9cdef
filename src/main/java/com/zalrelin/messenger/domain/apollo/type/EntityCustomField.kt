/*
 * Declares EntityCustomField, which the cache identifies by id, name and value together.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.ObjectType

class EntityCustomField {
  companion object {
    val type: ObjectType = ObjectType.Builder("EntityCustomField").keyFields(listOf("id", "name",
        "value")).build()
  }
}
