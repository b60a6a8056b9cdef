/*
 * Carries a loss fraction and a level; fields left Absent stay out of the serialized input.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.Optional

data class NetworkQualityFractionLostStatsInput(
  val fractionLost: Optional<Int?> = Optional.Absent,
  val level: Optional<Int?> = Optional.Absent,
)
