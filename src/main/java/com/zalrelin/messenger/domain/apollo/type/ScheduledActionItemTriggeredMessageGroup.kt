/*
 * Exposes the ObjectType named ScheduledActionItemTriggeredMessageGroup through a companion field,
 * built once when the companion initializes.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.ObjectType

class ScheduledActionItemTriggeredMessageGroup {
  companion object {
    val type: ObjectType =
        ObjectType
            .Builder(name = "ScheduledActionItemTriggeredMessageGroup")
            .build()
  }
}
