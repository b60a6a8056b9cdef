package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.ObjectType

class NormeMexGroup {
  companion object {
    /**
     * Type descriptor carrying only the GraphQL typename "NormeMexGroup".
     */
    val type: ObjectType = ObjectType.Builder("NormeMexGroup").build()
  }
}
