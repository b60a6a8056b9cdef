/*
 * Holds the Apollo ObjectType descriptor for the GraphQL type UnassociateThreadsWithEntityPayload,
 * built once in the companion.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.ObjectType

class UnassociateThreadsWithEntityPayload {
  companion object {
    val type: ObjectType = ObjectType.Builder(
        name = "UnassociateThreadsWithEntityPayload"
    ).build()
  }
}
