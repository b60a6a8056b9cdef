/*
 * Input for saving a titled message in an organization; clientMutationId and messageID are omitted
 * while left Absent.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.Optional

data class SaveMessageInput(
  val clientMutationId: Optional<String?> = Optional.Absent,
  val message: MessageInput,
  val messageID: Optional<String?> = Optional.Absent,
  val organizationID: String,
  val shared: Boolean,
  val title: String,
)
