/*
 * Declares the GraphQL union ScheduledActionItem, whose possible members are the phone tree,
 * voicemail and triggered message group action item object types.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.UnionType

class ScheduledActionItem {
  companion object {
    val type: UnionType = UnionType(
         "ScheduledActionItem",
        ScheduledActionItemPhoneTree.type,
              ScheduledActionItemSendAllCallsToVoicemail.type,
              ScheduledActionItemTriggeredMessageGroup.type,
    )
  }
}
