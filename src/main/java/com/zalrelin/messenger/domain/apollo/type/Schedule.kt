/*
 * Exposes the Apollo object type descriptor for the GraphQL type Schedule.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.ObjectType

class Schedule {
  companion object {
    val type: ObjectType = ObjectType.Builder("Schedule").build()
  }
}
