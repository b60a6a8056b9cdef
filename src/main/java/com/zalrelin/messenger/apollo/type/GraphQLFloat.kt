/*
 * Maps the GraphQL Float scalar to kotlin.Double through a shared Apollo CustomScalarType
 * descriptor.
 */
package com.zalrelin.messenger.apollo.type

import com.apollographql.apollo3.api.CustomScalarType

@Suppress("RedundantVisibilityModifier")
public class GraphQLFloat {
  public companion object {
    public val type: CustomScalarType = CustomScalarType("Float", "kotlin.Double")
  }
}
