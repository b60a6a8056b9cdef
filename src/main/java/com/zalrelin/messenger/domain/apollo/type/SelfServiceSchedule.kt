/*
 * Declares the ObjectType named SelfServiceSchedule, reachable through the companion's type field.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.ObjectType

class SelfServiceSchedule {
  companion object {
    val type: ObjectType =
        ObjectType
            .Builder(name = "SelfServiceSchedule")
            .build()
  }
}
