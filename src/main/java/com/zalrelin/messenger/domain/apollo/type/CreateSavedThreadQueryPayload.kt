/*
 * Exposes a GraphQL object type descriptor for CreateSavedThreadQueryPayload as a companion
 * constant.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.ObjectType

class CreateSavedThreadQueryPayload {
  companion object {
    val type: ObjectType =
        ObjectType.Builder("CreateSavedThreadQueryPayload").build()
  }
}
