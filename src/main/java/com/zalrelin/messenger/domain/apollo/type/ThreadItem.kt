/*
 * Exposes the ThreadItem schema ObjectType, declared as implementing the Node interface type.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.ObjectType

class ThreadItem {
  companion object {
    val type: ObjectType = ObjectType.Builder("ThreadItem").interfaces(listOf(Node.type)).build()
  }
}
