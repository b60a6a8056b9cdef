/*
 * Holds the CancelSpruceSubscriptionPayload GraphQL object type, built once in its companion
 * object.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.ObjectType

class CancelSpruceSubscriptionPayload {
  companion object {
    val type = ObjectType.Builder("CancelSpruceSubscriptionPayload").build()
  }
}
