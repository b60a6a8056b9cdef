/*
 * Exposes the ThreadConnection schema ObjectType, built from its name alone with no interfaces.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.ObjectType

class ThreadConnection {
  companion object {
    val type: ObjectType = ObjectType.Builder("ThreadConnection").build()
  }
}
