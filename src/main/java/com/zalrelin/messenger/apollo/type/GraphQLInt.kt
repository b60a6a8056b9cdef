/*
 * Maps the GraphQL Int scalar to kotlin.Int through a shared Apollo CustomScalarType descriptor.
 */
package com.zalrelin.messenger.apollo.type

import com.apollographql.apollo3.api.CustomScalarType

@Suppress("RedundantVisibilityModifier")
public class GraphQLInt {
  public companion object {
    public val type: CustomScalarType = CustomScalarType("Int", "kotlin.Int")
  }
}
