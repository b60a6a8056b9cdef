/*
 * Maps the GraphQL Float scalar to kotlin.Double, not kotlin.Float, through a companion
 * descriptor.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.CustomScalarType

class GraphQLFloat {
  companion object {
    val type: CustomScalarType = CustomScalarType(
      "Float",
      "kotlin.Double"
    )
  }
}
