/*
 * Registers the GraphQL object type descriptor named "Avatar" for Apollo.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.ObjectType

class Avatar {
  companion object {
    val type: ObjectType = ObjectType.Builder("Avatar").build()
  }
}
