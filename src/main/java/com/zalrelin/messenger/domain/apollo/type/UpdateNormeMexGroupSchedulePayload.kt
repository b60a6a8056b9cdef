/*
 * Holds the Apollo ObjectType descriptor for the GraphQL type UpdateNormeMexGroupSchedulePayload,
 * built once in the companion.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.ObjectType

class UpdateNormeMexGroupSchedulePayload {
  companion object {
    val type: ObjectType = ObjectType.Builder(
        name = "UpdateNormeMexGroupSchedulePayload"
    ).build()
  }
}
