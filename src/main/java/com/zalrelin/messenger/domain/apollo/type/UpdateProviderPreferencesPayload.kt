/*
 * Records the GraphQL object type name for the preferences-update result as Apollo ObjectType
 * metadata.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.ObjectType

class UpdateProviderPreferencesPayload {
  companion object {
    val type: ObjectType = ObjectType.Builder("UpdateProviderPreferencesPayload").build()
  }
}
