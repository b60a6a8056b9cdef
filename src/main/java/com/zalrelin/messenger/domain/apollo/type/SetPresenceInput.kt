/*
 * The thread presence list defaults to Absent, so it is left out of the request unless set.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.Optional

data class SetPresenceInput(
  val threadPresence: Optional<List<ThreadPresenceInput>?> = Optional.Absent,
)
