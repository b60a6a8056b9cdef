/*
 * Declares the CloneMessagePayload GraphQL object type, and the class carries only this
 * descriptor.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.ObjectType

class CloneMessagePayload {
  companion object {
    public val type: ObjectType = ObjectType.Builder("CloneMessagePayload").build()
  }
}
