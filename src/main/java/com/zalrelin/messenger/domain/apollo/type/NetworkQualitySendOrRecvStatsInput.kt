/*
 * Groups bandwidth, loss and latency details for one direction; each defaults to Absent, so unset
 * parts are left out when serialized.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.Optional

data class NetworkQualitySendOrRecvStatsInput(
  val bandwidth: Optional<NetworkQualityBandwidthStatsInput?> = Optional.Absent,
  val fractionLost: Optional<NetworkQualityFractionLostStatsInput?> = Optional.Absent,
  val latency: Optional<NetworkQualityLatencyStatsInput?> = Optional.Absent,
)
