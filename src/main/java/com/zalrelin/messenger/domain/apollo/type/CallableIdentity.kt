package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.ObjectType

/**
 * An addressable identifier for an endpoint
 */
class CallableIdentity {
  /**
   * Carries only the schema type name; no fields are declared here.
   */
  companion object {
    val type: ObjectType = ObjectType.Builder(
        name = "CallableIdentity"
    ).build()
  }
}
