/*
 * Exposes the ObjectType named ScheduledActionItemSendAllCallsToVoicemail through a companion
 * field, built once when the companion initializes.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.ObjectType

class ScheduledActionItemSendAllCallsToVoicemail {
  companion object {
    val type: ObjectType =
        ObjectType
            .Builder(name = "ScheduledActionItemSendAllCallsToVoicemail")
            .build()
  }
}
