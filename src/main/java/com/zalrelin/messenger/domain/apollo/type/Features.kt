/*
 * Holds only a companion constant describing the GraphQL object type named Features.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.ObjectType

class Features {
  companion object {
    val type: ObjectType = ObjectType.Builder("Features").build()
  }
}
