/*
 * A companion-only descriptor naming the CallEndpoint GraphQL object type.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.ObjectType

class CallEndpoint {
  companion object {
    val type: ObjectType = ObjectType.Builder("CallEndpoint").build()
  }
}
