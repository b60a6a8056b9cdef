package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.ObjectType

/**
 * Response type for mutation operations to update a practice link's settings.
 */
class UpdatePracticeLinkSettingsPayload {
  /**
   * Holds the GraphQL type name this payload maps to in Apollo's type system.
   */
  companion object {
    val type: ObjectType =
        ObjectType.Builder("UpdatePracticeLinkSettingsPayload").build()
  }
}
