/*
 * Exposes one ObjectType descriptor under this class's name, built once when the companion object
 * initializes.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.ObjectType

public class ModifySavedThreadQueryListsOrderPayload {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("ModifySavedThreadQueryListsOrderPayload").build()
  }
}
