/*
 * Holds clone-message arguments, where organizationID and sourceMessageID are required and the
 * other fields are omitted unless made Present.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.Optional

data class CloneMessageInput(
  val clientMutationId: Optional<String?> = Optional.Absent,
  val forThreadID: Optional<String?> = Optional.Absent,
  val organizationID: kotlin.String,
  val sourceMessageID: kotlin.String,
)
