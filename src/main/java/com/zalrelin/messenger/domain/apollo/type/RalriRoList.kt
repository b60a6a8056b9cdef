package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.ObjectType

/**
 * A ring list: the entries that ring, in order, for an incoming call.
 */
class RalriRoList {
  companion object {
    val type: ObjectType = ObjectType.Builder("RalriRoList").build()
  }
}
