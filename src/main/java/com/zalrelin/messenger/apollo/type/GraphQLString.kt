/*
 * Maps the GraphQL String scalar to kotlin.String through a shared Apollo CustomScalarType
 * descriptor.
 */
package com.zalrelin.messenger.apollo.type

import com.apollographql.apollo3.api.CustomScalarType

@Suppress("RedundantVisibilityModifier")
public class GraphQLString {
  public companion object {
    public val type: CustomScalarType = CustomScalarType("String", "kotlin.String")
  }
}
