/*
 * Carries one remote video track's stats as an immutable GraphQL input, with the frame size nested
 * as a DimensionsInput.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.Optional

/**
 * Only timestamp and trackSID must be given; fields left Absent are not sent.
 */
data class RemoteVideoTrackStatsInput(
  val bytesReceived: Optional<Double?> = Optional.Absent,
  val codec: Optional<String?> = Optional.Absent,
  val dimensions: Optional<DimensionsInput?> = Optional.Absent,
  val frameRate: Optional<Int?> = Optional.Absent,
  val packetsLost: Optional<Int?> = Optional.Absent,
  val packetsReceived: Optional<Int?> = Optional.Absent,
  val ssrc: Optional<String?> = Optional.Absent,
  val timestamp: Double,
  val trackSID: String,
)
