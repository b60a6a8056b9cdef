package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.ObjectType

class AwayMessageNormeMexTrigger {
  companion object {
    /**
     * Descriptor for one member of the NormeMexTrigger union.
     */
    val type: ObjectType = ObjectType.Builder("AwayMessageNormeMexTrigger").build()
  }
}
