/*
 * A companion-only descriptor naming the ButtonItem GraphQL object type.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.ObjectType

class ButtonItem {
  companion object {
    val type: ObjectType = ObjectType.Builder("ButtonItem").build()
  }
}
