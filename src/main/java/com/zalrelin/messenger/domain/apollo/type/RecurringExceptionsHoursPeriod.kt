/*
 * Holds only the RecurringExceptionsHoursPeriod schema object type descriptor, built once in the
 * companion.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.ObjectType

class RecurringExceptionsHoursPeriod {
  companion object {
    val type: ObjectType = ObjectType.Builder("RecurringExceptionsHoursPeriod").build()
  }
}
