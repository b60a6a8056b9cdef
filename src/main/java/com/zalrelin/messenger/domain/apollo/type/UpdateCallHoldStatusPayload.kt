package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.ObjectType

/**
 * Payload containing no data.
 */
class UpdateCallHoldStatusPayload {
  /**
   * No fields are declared, so the companion holds just the type name.
   */
  companion object {
    /**
     * The GraphQL type corresponding to this object.
     */
    val type = ObjectType.Builder("UpdateCallHoldStatusPayload").build()
  }
}
