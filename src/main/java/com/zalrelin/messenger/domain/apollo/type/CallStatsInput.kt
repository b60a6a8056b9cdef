package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.Optional

/**
 * The inputs required for a call stats input type.
 */
data class CallStatsInput(
  val callID: String,
  val currentTime: Optional<Double?> = Optional.Absent,
  /**
   * The user's entity ID.
   */
  val entityID: String,
  val networkQualityStatsReport: Optional<NetworkQualityStatsReportInput?> =
      Optional.Absent,
  val statsReports: List<CallStatsReportInput>
)
