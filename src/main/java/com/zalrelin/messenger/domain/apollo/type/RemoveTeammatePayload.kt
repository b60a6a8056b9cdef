/*
 * Holds the RemoveTeammatePayload schema object type descriptor, created once in the companion
 * object.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.ObjectType

class RemoveTeammatePayload {
  companion object {
    val type: ObjectType = ObjectType.Builder("RemoveTeammatePayload").build()
  }
}
