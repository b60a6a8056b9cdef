/*
 * Exposes the GraphQL object type, by name, for the patient preferences update payload.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.ObjectType

class UpdatePatientPreferencesPayload {
  companion object {
    val type: ObjectType = ObjectType.Builder("UpdatePatientPreferencesPayload").build()
  }
}
