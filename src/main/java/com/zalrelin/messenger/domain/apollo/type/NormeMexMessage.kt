package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.ObjectType

class NormeMexMessage {
  companion object {
    /**
     * Descriptor carrying just the schema name "NormeMexMessage".
     */
    val type: ObjectType = ObjectType.Builder("NormeMexMessage").build()
  }
}
