/*
 * Holds the Apollo ObjectType descriptor for the GraphQL type TypedStringListSettingItem, created
 * once in the companion with only a name.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.ObjectType

class TypedStringListSettingItem {
  companion object {
    val type: ObjectType = ObjectType.Builder(
        name = "TypedStringListSettingItem"
    ).build()
  }
}
