/*
 * Declares the Call GraphQL object type, registered as implementing Node.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.ObjectType

class Call {
  companion object {
    val type: ObjectType = ObjectType.Builder("Call").interfaces(listOf(Node.type)).build()
  }
}
