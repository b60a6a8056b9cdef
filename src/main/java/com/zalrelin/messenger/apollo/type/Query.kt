/*
 * Holds the shared Apollo ObjectType descriptor for the GraphQL object type named Query.
 */
package com.zalrelin.messenger.apollo.type

import com.apollographql.apollo3.api.ObjectType

@Suppress("RedundantVisibilityModifier")
public class Query {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("Query").build()
  }
}
