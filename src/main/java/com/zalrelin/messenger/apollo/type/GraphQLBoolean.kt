/*
 * Maps the GraphQL Boolean scalar to kotlin.Boolean through a shared Apollo CustomScalarType
 * descriptor.
 */
package com.zalrelin.messenger.apollo.type

import com.apollographql.apollo3.api.CustomScalarType

@Suppress("RedundantVisibilityModifier")
public class GraphQLBoolean {
  public companion object {
    public val type: CustomScalarType = CustomScalarType("Boolean", "kotlin.Boolean")
  }
}
