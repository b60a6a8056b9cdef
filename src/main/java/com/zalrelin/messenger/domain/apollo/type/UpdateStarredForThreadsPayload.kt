/*
 * Holds the schema object type for the starred-threads update payload.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.ObjectType

class UpdateStarredForThreadsPayload {
  companion object {
    val type = ObjectType.Builder("UpdateStarredForThreadsPayload").build()
  }
}
