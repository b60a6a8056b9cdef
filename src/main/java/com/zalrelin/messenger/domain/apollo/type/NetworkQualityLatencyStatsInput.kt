/*
 * Carries optional jitter, level and rtt integers; each may be omitted, sent as null, or given a
 * value.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.Optional

data class NetworkQualityLatencyStatsInput(
  val jitter: Optional<Int?> = Optional.Absent,
  val level: Optional<Int?> = Optional.Absent,
  val rtt: Optional<Int?> = Optional.Absent,
)
