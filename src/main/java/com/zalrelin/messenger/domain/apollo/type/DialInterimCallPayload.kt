/*
 * Exposes only a GraphQL object type descriptor named DialInterimCallPayload, without fields.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.ObjectType

class DialInterimCallPayload {
  companion object {
    val type: ObjectType = ObjectType.Builder("DialInterimCallPayload").build()
  }
}
