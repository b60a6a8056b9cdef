/*
 * Exposes the GraphQL object type for this payload, built with no fields.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.ObjectType

class UpdateThreadAssignmentsPayload {
  companion object {
    val type: ObjectType = ObjectType.Builder("UpdateThreadAssignmentsPayload").build()
  }
}
