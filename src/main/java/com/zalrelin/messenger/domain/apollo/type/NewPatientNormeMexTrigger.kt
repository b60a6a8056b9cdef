package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.ObjectType

/**
 * Member of the NormeMexTrigger union: the trigger that fires for a new patient's first message to an address.
 */
class NewPatientNormeMexTrigger {
  companion object {
    val type: ObjectType = ObjectType.Builder("NewPatientNormeMexTrigger").build()
  }
}
