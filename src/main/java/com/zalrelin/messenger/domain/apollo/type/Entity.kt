/*
 * Declares the Entity object type, keyed by id alone and implementing Node.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.ObjectType

class Entity {
  companion object {
    val type: ObjectType = ObjectType.Builder("Entity").keyFields(listOf("id")).interfaces(listOf(Node.type)).build()
  }
}
