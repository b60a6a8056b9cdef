/*
 * Stats for one side: networkQualityLevel is required, while audio and video media stats are
 * omitted by default.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.Optional

data class NetworkQualityStatsInput(
  val networkQualityAudioStats: Optional<NetworkQualityMediaStatsInput?> = Optional.Absent,
  val networkQualityLevel: Int,
  val networkQualityVideoStats: Optional<NetworkQualityMediaStatsInput?> = Optional.Absent,
)
