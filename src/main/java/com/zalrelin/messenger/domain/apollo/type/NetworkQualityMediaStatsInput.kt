/*
 * Requires send and recv integers; the detail objects for each direction are optional and are
 * omitted by default.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.Optional

data class NetworkQualityMediaStatsInput(
  val recv: Int,
  val recvStats: Optional<NetworkQualitySendOrRecvStatsInput?> = Optional.Absent,
  val send: Int,
  val sendStats: Optional<NetworkQualitySendOrRecvStatsInput?> = Optional.Absent,
)
