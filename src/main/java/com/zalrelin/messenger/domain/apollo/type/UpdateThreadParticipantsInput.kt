/*
 * Names a thread by threadID, plus optional lists of participants to add and remove.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.Optional

data class UpdateThreadParticipantsInput(
  val addParticipants: Optional<List<String>?> = Optional.Absent,
  val removeParticipants: Optional<List<String>?> = Optional.Absent,
  val threadID: String,
)
