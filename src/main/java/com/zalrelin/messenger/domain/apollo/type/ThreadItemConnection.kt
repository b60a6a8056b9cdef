/*
 * Exposes the ThreadItemConnection schema ObjectType, built from the type name with no interfaces
 * declared.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.ObjectType

class ThreadItemConnection {
  companion object {
    val type: ObjectType = ObjectType.Builder("ThreadItemConnection").build()
  }
}
