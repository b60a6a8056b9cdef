/*
 * Declares the ObjectType named SelectableItemValue, reachable through the companion's type field.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.ObjectType

class SelectableItemValue {
  companion object {
    val type: ObjectType =
        ObjectType
            .Builder(name = "SelectableItemValue")
            .build()
  }
}
