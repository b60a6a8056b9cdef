/*
 * Declares ActivePeriodActionOverridePhoneTree as a GraphQL object type, one of the two
 * ActivePeriodActionOverride union members.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.ObjectType

class ActivePeriodActionOverridePhoneTree {
  companion object {
    val type: ObjectType =
        ObjectType.Builder("ActivePeriodActionOverridePhoneTree").build()
  }
}
