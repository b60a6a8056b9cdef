/*
 * Declares the ObjectType named ScheduledMessage, reachable through the companion's type field.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.ObjectType

class ScheduledMessage {
  companion object {
    val type: ObjectType =
        ObjectType
            .Builder(name = "ScheduledMessage")
            .build()
  }
}
