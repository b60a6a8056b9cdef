/*
 * Holds the shared Apollo ObjectType descriptor for the GraphQL object type
 * PracticeProfilesListItem.
 */
package com.zalrelin.messenger.apollo.type

import com.apollographql.apollo3.api.ObjectType

@Suppress("RedundantVisibilityModifier")
public class PracticeProfilesListItem {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("PracticeProfilesListItem").build()
  }
}
