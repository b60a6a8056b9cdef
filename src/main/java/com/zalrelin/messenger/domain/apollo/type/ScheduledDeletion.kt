/*
 * Declares the ObjectType named ScheduledDeletion, reachable through the companion's type field.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.ObjectType

class ScheduledDeletion {
  companion object {
    val type: ObjectType =
        ObjectType
            .Builder(name = "ScheduledDeletion")
            .build()
  }
}
