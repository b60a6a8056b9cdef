/*
 * Exposes only an ObjectType descriptor named ForeignEntityTypeFilter, built from the name alone,
 * with no instance state.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.ObjectType

public class ForeignEntityTypeFilter {
  public companion object {
    public val type: ObjectType = ObjectType
        .Builder("ForeignEntityTypeFilter")
        .build()
  }
}
