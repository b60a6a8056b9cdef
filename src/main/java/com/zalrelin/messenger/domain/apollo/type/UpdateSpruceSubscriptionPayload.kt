package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.ObjectType

/**
 * Carries no data; the companion only names the schema object type.
 */
class UpdateSpruceSubscriptionPayload {
  companion object {
    val type = ObjectType.Builder("UpdateSpruceSubscriptionPayload").build()
  }
}
