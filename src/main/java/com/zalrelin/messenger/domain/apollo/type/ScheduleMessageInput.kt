/*
 * Input for scheduling a message in a thread; optional fields left Absent are omitted from the
 * request rather than sent as null.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.Optional

data class ScheduleMessageInput(
  val actingEntityID: String,
  val clientMutationId: Optional<String?> = Optional.Absent,
  val message: MessageInput,
  val outboundEndpoints: Optional<List<EndpointInput>?> = Optional.Absent,
  val scheduledForTimestamp: Int,
  val threadID: String,
)
