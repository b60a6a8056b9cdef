/*
 * Exposes the ThreadOpenedPayload schema ObjectType, built by name with no interfaces.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.ObjectType

class ThreadOpenedPayload {
  companion object {
    val type: ObjectType = ObjectType.Builder("ThreadOpenedPayload").build()
  }
}
