/*
 * Holds only the GraphQL object type descriptor named FilteredEntityList and has no instance
 * fields.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.ObjectType

public class FilteredEntityList {
  public companion object {
    public val type: ObjectType = ObjectType
        .Builder("FilteredEntityList")
        .build()
  }
}
