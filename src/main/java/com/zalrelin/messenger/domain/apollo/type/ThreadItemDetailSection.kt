/*
 * Exposes the ThreadItemDetailSection schema ObjectType, built by name with no interfaces.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.ObjectType

class ThreadItemDetailSection {
  companion object {
    val type: ObjectType = ObjectType.Builder("ThreadItemDetailSection").build()
  }
}
