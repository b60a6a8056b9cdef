/*
 * Declares the ThreadItemData union type, whose possible members are the five object types passed
 * to UnionType, from Message through MessageDelete.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.UnionType

class ThreadItemData {
  companion object {
    val type: UnionType = UnionType("ThreadItemData", Message.type, MessageUpdate.type, RedactedMessage.type,
        DeletedMessage.type, MessageDelete.type)
  }
}
