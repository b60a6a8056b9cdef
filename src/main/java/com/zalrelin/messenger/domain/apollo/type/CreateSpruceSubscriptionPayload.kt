/*
 * Exposes a GraphQL object type descriptor for CreateSpruceSubscriptionPayload as a companion
 * constant.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.ObjectType

class CreateSpruceSubscriptionPayload {
  companion object {
    val type: ObjectType =
        ObjectType.Builder("CreateSpruceSubscriptionPayload").build()
  }
}
