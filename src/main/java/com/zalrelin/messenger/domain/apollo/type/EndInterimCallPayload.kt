/*
 * Registers the EndInterimCallPayload schema object type, with no key fields, for Apollo.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.ObjectType

class EndInterimCallPayload {
  companion object {
    val type: ObjectType = ObjectType.Builder("EndInterimCallPayload").build()
  }
}
