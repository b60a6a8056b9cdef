/*
 * A companion-only descriptor naming the BusinessHoursPeriod GraphQL object type.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.ObjectType

class BusinessHoursPeriod {
  companion object {
    val type: ObjectType = ObjectType.Builder("BusinessHoursPeriod").build()
  }
}
