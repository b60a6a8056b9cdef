/*
 * Exposes the ObjectType named ScheduledActionItemPhoneTree through a companion field, built
 * without extra metadata.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.ObjectType

class ScheduledActionItemPhoneTree {
  companion object {
    val type: ObjectType =
        ObjectType
            .Builder(name = "ScheduledActionItemPhoneTree")
            .build()
  }
}
