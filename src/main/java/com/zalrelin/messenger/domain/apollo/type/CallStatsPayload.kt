package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.ObjectType

/**
 * Stats for a call or call fragment.
 */
class CallStatsPayload {
  /**
   * Carries only the schema type name; no fields are declared here.
   */
  companion object {
    val type: ObjectType = ObjectType.Builder(
        name = "CallStatsPayload"
    ).build()
  }
}
