/*
 * Carries the required thread ID and message; any optional field left as Optional.Absent is not
 * sent.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.Optional

data class PostMessageInput(
  val buttonItemID: Optional<String?> = Optional.Absent,
  val clientMutationId: Optional<String?> = Optional.Absent,
  val msg: MessageInput,
  val outboundEndpoints: Optional<List<EndpointInput>?> = Optional.Absent,
  val threadID: String
)
