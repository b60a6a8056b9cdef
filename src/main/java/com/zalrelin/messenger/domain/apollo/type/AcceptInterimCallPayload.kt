/*
 * Exposes only a schema object type descriptor named AcceptInterimCallPayload, with no fields or
 * instances.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.ObjectType

class AcceptInterimCallPayload {
  companion object {
    val type: ObjectType = ObjectType.Builder("AcceptInterimCallPayload").build()
  }
}
