/*
 * Holds the Apollo ObjectType descriptor for the GraphQL type
 * UnapplySelfServiceScheduleToResourcePayload, created once in the companion.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.ObjectType

class UnapplySelfServiceScheduleToResourcePayload {
  companion object {
    val type: ObjectType = ObjectType.Builder(
        name = "UnapplySelfServiceScheduleToResourcePayload"
    ).build()
  }
}
