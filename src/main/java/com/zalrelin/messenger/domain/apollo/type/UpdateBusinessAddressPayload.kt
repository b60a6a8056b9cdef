package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.ObjectType

/**
 * Payload containing no data.
 */
class UpdateBusinessAddressPayload {
  /**
   * Carries no fields, so only the GraphQL type name is exposed for cache and type checks.
   */
  companion object {
    /**
     * The GraphQL type corresponding to this object.
     */
    val type = ObjectType.Builder("UpdateBusinessAddressPayload").build()
  }
}
