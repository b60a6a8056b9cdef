package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.Optional

/**
 * The watermark of a thread.
 * 
 * Properties:
 *   - [lastMessageTimestamp]: last message timestamp of the watermark on the thread
 *   - [markAsUnread]: mark the thread as read / unread
 *   - [threadID]: the thread ID of the watermark
 */
data class ThreadWatermark(
  val lastMessageTimestamp: Int,
  val markAsUnread: Optional<Boolean?> = Optional.Absent,
  val threadID: String,
)
