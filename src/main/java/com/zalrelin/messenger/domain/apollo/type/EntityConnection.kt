/*
 * Declares the EntityConnection object type with no key fields for Apollo.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.ObjectType

class EntityConnection {
  companion object {
    val type: ObjectType = ObjectType.Builder("EntityConnection").build()
  }
}
