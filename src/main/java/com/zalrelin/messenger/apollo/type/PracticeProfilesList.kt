/*
 * Holds the shared Apollo ObjectType descriptor for the GraphQL object type PracticeProfilesList.
 */
package com.zalrelin.messenger.apollo.type

import com.apollographql.apollo3.api.ObjectType

@Suppress("RedundantVisibilityModifier")
public class PracticeProfilesList {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("PracticeProfilesList").build()
  }
}
