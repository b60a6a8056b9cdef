/*
 * Provides the Apollo object type descriptor for SchedulePeriodLabel.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.ObjectType

class SchedulePeriodLabel {
  companion object {
    val type: ObjectType = ObjectType.Builder("SchedulePeriodLabel").build()
  }
}
