package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.Optional

/**
 * Network conditions at one moment of a call: collectedTime in seconds, with the cellular data or
 * Wi-Fi details that were available then.
 */
data class NetworkStatsInput(
  val collectedTime: Double,
  val `data`: Optional<DataNetworkInfoInput?> = Optional.Absent,
  val wifi: Optional<WifiInfoInput?> = Optional.Absent,
)
