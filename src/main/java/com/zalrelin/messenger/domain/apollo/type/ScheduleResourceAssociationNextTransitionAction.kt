/*
 * Exposes the Apollo object type descriptor for the GraphQL
 * ScheduleResourceAssociationNextTransitionAction type.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.ObjectType

class ScheduleResourceAssociationNextTransitionAction {
  companion object {
    val type: ObjectType = ObjectType.Builder("ScheduleResourceAssociationNextTransitionAction").build()
  }
}
