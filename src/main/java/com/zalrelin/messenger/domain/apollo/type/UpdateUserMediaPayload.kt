/*
 * Names the UpdateUserMediaPayload GraphQL object type through a companion ObjectType descriptor.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.ObjectType

class UpdateUserMediaPayload {
  companion object {
    val type: ObjectType = ObjectType.Builder("UpdateUserMediaPayload").build()
  }
}
