/*
 * Holds the Apollo object type descriptor for the GraphQL ScheduleResourceAssociation type.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.ObjectType

class ScheduleResourceAssociation {
  companion object {
    val type: ObjectType = ObjectType.Builder("ScheduleResourceAssociation").build()
  }
}
