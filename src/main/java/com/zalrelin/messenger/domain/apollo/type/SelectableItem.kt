/*
 * Declares the ObjectType named SelectableItem, reachable through the companion's type field.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.ObjectType

class SelectableItem {
  companion object {
    val type: ObjectType =
        ObjectType
            .Builder(name = "SelectableItem")
            .build()
  }
}
