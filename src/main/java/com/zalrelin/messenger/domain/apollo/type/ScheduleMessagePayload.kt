/*
 * Holds the Apollo object type descriptor for the GraphQL ScheduleMessagePayload type.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.ObjectType

class ScheduleMessagePayload {
  companion object {
    val type: ObjectType = ObjectType.Builder("ScheduleMessagePayload").build()
  }
}
