/*
 * Exposes the ThreadEdge schema ObjectType, built from its name with no interfaces.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.ObjectType

class ThreadEdge {
  companion object {
    val type: ObjectType = ObjectType.Builder("ThreadEdge").build()
  }
}
