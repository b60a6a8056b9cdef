/*
 * Carries one remote audio track's stats as an immutable GraphQL input value.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.Optional

/**
 * Only timestamp and trackSID are required; other fields default to Optional.Absent, which Apollo
 * leaves out of the request, unlike Present(null).
 */
data class RemoteAudioTrackStatsInput(
  val audioLevel: Optional<Int?> = Optional.Absent,
  val bytesReceived: Optional<Double?> = Optional.Absent,
  val codec: Optional<String?> = Optional.Absent,
  val jitter: Optional<Int?> = Optional.Absent,
  val mos: Optional<Double?> = Optional.Absent,
  val packetsLost: Optional<Int?> = Optional.Absent,
  val packetsReceived: Optional<Int?> = Optional.Absent,
  val ssrc: Optional<String?> = Optional.Absent,
  val timestamp: Double,
  val trackSID: String,
)
