/*
 * GraphQL input carrying one ICE candidate's stats: the Boolean and Int fields are required, and
 * each Optional field stays Absent and is left out unless set.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.Optional

data class IceCandidateStatsInput(
  val candidateType: Optional<String?> = Optional.Absent,
  val deleted: Boolean,
  val ip: Optional<String?> = Optional.Absent,
  val isRemote: Boolean,
  val port: Int,
  val priority: Int,
  val protocol: Optional<String?> = Optional.Absent,
  val transportId: Optional<String?> = Optional.Absent,
  val url: Optional<String?> = Optional.Absent,
)
