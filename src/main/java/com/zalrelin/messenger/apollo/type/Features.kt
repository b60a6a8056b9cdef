/*
 * Holds the Apollo ObjectType descriptor for the GraphQL object type named Features.
 */
package com.zalrelin.messenger.apollo.type

import com.apollographql.apollo3.api.ObjectType

@Suppress("RedundantVisibilityModifier")
public class Features {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("Features").build()
  }
}
