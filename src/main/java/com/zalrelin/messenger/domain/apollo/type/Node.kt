package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.InterfaceType

/**
 * Interface of the objects that can be fetched by id through the node field; Entity, Thread, Call and others implement it.
 */
class Node {
  companion object {
    val type: InterfaceType = InterfaceType.Builder("Node").build()
  }
}
