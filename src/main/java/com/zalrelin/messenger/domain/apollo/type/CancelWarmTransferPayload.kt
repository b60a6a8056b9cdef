/*
 * Holds the CancelWarmTransferPayload GraphQL object type, built once in its companion.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.ObjectType

class CancelWarmTransferPayload {
  companion object {
    val type = ObjectType.Builder("CancelWarmTransferPayload").build()
  }
}
