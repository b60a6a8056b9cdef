/*
 * Declares the EntityEdge object type, without key fields, for Apollo.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.ObjectType

class EntityEdge {
  companion object {
    val type: ObjectType = ObjectType.Builder("EntityEdge").build()
  }
}
