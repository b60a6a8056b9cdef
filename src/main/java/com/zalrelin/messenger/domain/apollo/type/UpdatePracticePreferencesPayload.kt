/*
 * Describes the GraphQL object type UpdatePracticePreferencesPayload as an ObjectType held in a
 * companion object.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.ObjectType

class UpdatePracticePreferencesPayload {
  companion object {
    val type: ObjectType = ObjectType.Builder("UpdatePracticePreferencesPayload").build()
  }
}
