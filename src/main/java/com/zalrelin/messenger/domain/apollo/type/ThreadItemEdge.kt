/*
 * Exposes the ThreadItemEdge schema ObjectType, built from its name alone.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.ObjectType

class ThreadItemEdge {
  companion object {
    val type: ObjectType = ObjectType.Builder("ThreadItemEdge").build()
  }
}
