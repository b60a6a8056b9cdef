/*
 * Wraps a required local stats object with an optional remote one, which is omitted by default.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.Optional

data class NetworkQualityStatsReportInput(
  val localNetworkQualityStats: NetworkQualityStatsInput,
  val remoteNetworkQualityStats: Optional<NetworkQualityStatsInput?> = Optional.Absent,
)
