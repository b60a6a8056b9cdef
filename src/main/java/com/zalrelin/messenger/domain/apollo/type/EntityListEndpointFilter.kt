/*
 * Exposes the GraphQL object type EntityListEndpointFilter through its companion object.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.ObjectType

class EntityListEndpointFilter {
  companion object {
    val type: ObjectType = ObjectType.Builder("EntityListEndpointFilter").build()
  }
}
