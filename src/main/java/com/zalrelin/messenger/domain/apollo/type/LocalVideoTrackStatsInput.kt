/*
 * Carries one sample of outgoing video track statistics as a GraphQL input object; only timestamp
 * and trackSID are required, and every other field defaults to Optional.Absent.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.Optional

/**
 * Absent fields are left out of the request entirely, while Optional.Present(null) sends an
 * explicit null.
 */
data class LocalVideoTrackStatsInput(
  val bytesSent: Optional<Double?> = Optional.Absent,
  val captureDimensions: Optional<DimensionsInput?> = Optional.Absent,
  val captureFrameRate: Optional<Int?> = Optional.Absent,
  val codec: Optional<String?> = Optional.Absent,
  val dimensions: Optional<DimensionsInput?> = Optional.Absent,
  val frameRate: Optional<Int?> = Optional.Absent,
  val framesEncoded: Optional<Int?> = Optional.Absent,
  val packetsLost: Optional<Int?> = Optional.Absent,
  val packetsSent: Optional<Int?> = Optional.Absent,
  val roundTripTime: Optional<Double?> = Optional.Absent,
  val ssrc: Optional<String?> = Optional.Absent,
  val timestamp: Double,
  val trackSID: String,
)
