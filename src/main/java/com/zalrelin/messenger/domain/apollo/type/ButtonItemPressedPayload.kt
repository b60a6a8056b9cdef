/*
 * A companion-only descriptor naming the ButtonItemPressedPayload GraphQL object type.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.ObjectType

class ButtonItemPressedPayload {
  companion object {
    val type: ObjectType = ObjectType.Builder("ButtonItemPressedPayload").build()
  }
}
