/*
 * Describes the RestoreDeletedMessagePayload schema object type, with no key fields or interfaces.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.ObjectType

class RestoreDeletedMessagePayload {
  companion object {
    val type = ObjectType.Builder("RestoreDeletedMessagePayload").build()
  }
}
