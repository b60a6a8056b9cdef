/*
 * Maps the GraphQL Int scalar to kotlin.Int through a descriptor held in the companion.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.CustomScalarType

class GraphQLInt {
  companion object {
    val type: CustomScalarType = CustomScalarType(
      "Int",
      "kotlin.Int"
    )
  }
}
