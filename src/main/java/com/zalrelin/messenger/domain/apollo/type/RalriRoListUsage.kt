package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.ObjectType

/**
 * One place a ring list is used, named with the id of the resource that uses it.
 */
class RalriRoListUsage {
  companion object {
    val type: ObjectType = ObjectType.Builder("RalriRoListUsage").build()
  }
}
