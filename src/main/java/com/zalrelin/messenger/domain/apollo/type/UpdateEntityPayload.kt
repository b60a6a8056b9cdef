/*
 * Exposes the GraphQL object type UpdateEntityPayload as an Apollo ObjectType descriptor.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.ObjectType

class UpdateEntityPayload {
  companion object {
    val type: ObjectType = ObjectType.Builder("UpdateEntityPayload").build()
  }
}
