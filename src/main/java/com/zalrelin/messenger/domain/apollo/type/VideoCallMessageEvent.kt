/*
 * Exposes the schema descriptor for the VideoCallMessageEvent object type, declaring no
 * interfaces.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.ObjectType

class VideoCallMessageEvent {
  companion object {
    val type: ObjectType = ObjectType.Builder("VideoCallMessageEvent").build()
  }
}
