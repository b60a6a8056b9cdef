/*
 * Exposes the GraphQL object type, by name, for the patient entity-info update payload.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.ObjectType

class UpdatePatientEntityInfoPayload {
  companion object {
    val type: ObjectType = ObjectType.Builder("UpdatePatientEntityInfoPayload").build()
  }
}
