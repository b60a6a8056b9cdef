package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.ObjectType

/**
 * RateResourcePayload is the response for the rate resource request.
 */
class RateResourcePayload {
  companion object {
    /**
     * Holds only the schema name; the name must match exactly.
     */
    val type: ObjectType = ObjectType.Builder("RateResourcePayload").build()
  }
}
