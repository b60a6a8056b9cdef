/*
 * Exposes the payload's schema object type, built once in the companion, for generated operations.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.ObjectType

class UpdateSelfServiceScheduledActionsPayload {
  companion object {
    val type = ObjectType.Builder("UpdateSelfServiceScheduledActionsPayload").build()
  }
}
