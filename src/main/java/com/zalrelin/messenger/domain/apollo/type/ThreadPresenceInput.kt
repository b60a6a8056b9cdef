/*
 * Presence input for a thread; status defaults to Optional.Absent, so only threadID must be given.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.Optional

data class ThreadPresenceInput(
  val status: Optional<PresenceStatus?> = Optional.Absent,
  val threadID: String
)
