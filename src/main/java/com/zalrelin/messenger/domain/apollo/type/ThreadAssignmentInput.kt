/*
 * Input for assigning a thread: threadID is required, while both entity IDs default to
 * Optional.Absent so callers can leave them out.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.Optional

data class ThreadAssignmentInput(
  val assignToEntityID: Optional<String?> = Optional.Absent,
  val expectedAssignedEntityID: Optional<String?> = Optional.Absent,
  val threadID: String
)
