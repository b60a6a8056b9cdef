/*
 * Holds the CancelScheduledDeletionPayload GraphQL object type, built once in its companion
 * object.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.ObjectType

class CancelScheduledDeletionPayload {
  companion object {
    val type = ObjectType.Builder("CancelScheduledDeletionPayload").build()
  }
}
