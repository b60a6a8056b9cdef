/*
 * Has three optional integer fields, each defaulting to Optional.Absent, so any unset field is
 * left out of the input.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.Optional

public data class NetworkQualityBandwidthStatsInput(
  public val actual: Optional<Int?> = Optional.Absent,
  public val available: Optional<Int?> = Optional.Absent,
  public val level: Optional<Int?> = Optional.Absent,
)
